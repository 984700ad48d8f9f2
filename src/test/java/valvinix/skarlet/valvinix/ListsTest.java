/*
 * Opens the full selected-goods and discounted-goods lists the way the home rows' more labels do:
 * it builds a row object on act_home's activityBA and calls its click handler. It then changes
 * cart counts with the list rows' buttons and quantity dialogs. Each change is checked in the cart
 * through App.sabad, read as units/cartons, in the top panel's cart badge, and in the toasts for
 * the stock and maximum limits. The last test restarts without the server and expects both lists
 * from the copies stored on the first start.
 */
package valvinix.skarlet.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valvinix.skarlet.valvinix.App.answer;
import static valvinix.skarlet.valvinix.App.click;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The selected-goods and discounted-goods lists that the home rows' "more" labels open. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	/** The app started against the server stand-in, on its home screen. */
	private static App home() throws Exception {
		App app = new App().withServer();
		app.startHome(15000);
		return app;
	}

	private static cls_reclistkaladefault row(ListView lv, int i) {
		// Idles first so the list has laid out its rows; each row object is its child's tag.
		App.idle(100);
		return (cls_reclistkaladefault) lv.getChildAt(i).getTag();
	}

	private static String title(cls_reclistkaladefault r) {
		return r._lbl_title.getText();
	}


	@Test
	public void moreOnTheSelectedRowOpensAllSelectedGoods() throws Exception {
		try (App app = home()) {
			// A new row object initialized on act_home's context; only its more-label click
			// handler is used.
			cls_kalamontakhabrow more = new cls_kalamontakhabrow();
			more._initialize(act_home.mostCurrent.activityBA);
			more._lblmore_click();
			Activity a = app.follow();
			assertTrue(a instanceof act_listkalamontakhab);
			assertEquals("KalaMontakhab", mcode._page);
			ListView lv = (ListView) act_listkalamontakhab.mostCurrent._hlv.getObject();
			assertEquals(8, lv.getCount());
			cls_reclistkaladefault fish = row(lv, 0);
			assertEquals("کنسرو تن ماهی ۱۸۰ گرمی", title(fish));
			click(fish._btnupjoz.getObject());
			// One unit of fish reads 1/0, and the badge counts the goods in the cart.
			assertEquals("1/0", App.sabad("1002004"));
			assertEquals("1", act_listkalamontakhab.mostCurrent._top._lbl_vsabad.getText());
			click(row(lv, 2)._lbltedadjoz.getObject()); // tea: 35 in stock
			// 40 units of tea against 35 in stock are refused with the stock toast.
			answer(act_listkalamontakhab.mostCurrent._dialog, "40");
			assertEquals("سفارش شما بیشتر از موجودی می باشد", ShadowToast.getTextOfLatestToast());
			click(row(lv, 2)._lbltedadjoz.getObject());
			answer(act_listkalamontakhab.mostCurrent._dialog, "3");
			assertEquals("3/0", App.sabad("2003005"));
			// The row's own count label follows the dialog's answer.
			assertEquals(3, Double.parseDouble(row(lv, 2)._lbltedadjoz.getText()), 0);
			assertEquals("2", act_listkalamontakhab.mostCurrent._top._lbl_vsabad.getText());
		}
	}

	@Test
	public void moreOnTheDiscountRowOpensAllDiscountedGoods() throws Exception {
		try (App app = home()) {
			cls_takhfifat_row more = new cls_takhfifat_row();
			more._initialize(act_home.mostCurrent.activityBA);
			more._lblmore_click();
			Activity a = app.follow();
			assertTrue(a instanceof act_listkalastakhfifdar);
			assertEquals("KalaTakhfifdar", mcode._page);
			ListView lv = (ListView) act_listkalastakhfifdar.mostCurrent._hlv.getObject();
			assertEquals(4, lv.getCount());
			cls_reclistkaladefault paste = row(lv, 0);
			assertEquals("رب گوجه‌فرنگی ۸۰۰ گرمی", title(paste));
			click(paste._btnupjoz.getObject());
			// The up button on the paste row is refused with the stock toast.
			assertEquals("سفارش شما بیشتر از موجودی می باشد", ShadowToast.getTextOfLatestToast());
			click(row(lv, 1)._lbltedadkol.getObject()); // tea, cartons of 20
			answer(act_listkalastakhfifdar.mostCurrent._dialog, "1");
			// One carton of tea reads 0/1.
			assertEquals("0/1", App.sabad("2003005"));
			assertEquals(1, Double.parseDouble(row(lv, 1)._lbltedadkol.getText()), 0);
			assertEquals("1", act_listkalastakhfifdar.mostCurrent._top._lbl_vsabad.getText());
			click(row(lv, 2)._lbltedadkol.getObject()); // rice: cartons of 4, at most 10
			answer(act_listkalastakhfifdar.mostCurrent._dialog, "3");
			// 3 cartons of 4 make 12 units, above the maximum of 10, so the maximum toast shows
			// and rice never enters the cart.
			assertEquals("مقدار انتخابی شما بیشتر از حد مجاز است.", ShadowToast.getTextOfLatestToast());
			assertEquals(null, App.sabad("1001001"));
		}
	}

	@Test
	public void afterARestartWithoutTheServerTheListsComeFromTheStoredCopies() throws Exception {
		// The first start, with the server, stores the lists and is closed at once; the second App
		// has no server.
		home().close();
		try (App app = new App()) {
			app.start(main.class);
			// The idle lets main finish its start before the lists open.
			App.idle(500);
			app.start(act_listkalamontakhab.class);
			assertEquals(8, ((ListView) act_listkalamontakhab.mostCurrent._hlv.getObject()).getCount());
			app.start(act_listkalastakhfifdar.class);
			assertEquals(4, ((ListView) act_listkalastakhfifdar.mostCurrent._hlv.getObject()).getCount());
		}
	}
}
