/*
 * Tests act_search, act_listkaladefault and the shared top frame against three goods written
 * straight into TblKala after main has started without the server. Rows are read as the tags of
 * the list's laid-out children, so their order is the shown order: milk, sugar, tea. Cart changes
 * are read through App.sabad as units/cartons and through the top panel's badge, and refusals show
 * as the STOCK or MAX toast. Each search idles after typing before rows are read. The barcode test
 * writes a CODE_128 image that the scanner library reads from scanFile.
 */
package valvinix.skarlet.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvinix.skarlet.valvinix.App.answer;
import static valvinix.skarlet.valvinix.App.click;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search, the product list of a group, the frame and its side menu. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/**
	 * The two refusal toasts: one for beyond stock, one for beyond the item's maximum.
	 */
	private static final String STOCK = "سفارش شما بیشتر از موجودی می باشد", MAX = "مقدار انتخابی شما بیشتر از حد مجاز است.";

	/** The app started, with three goods: discounted tea (35 in stock, cartons of 10), sugar with a gift and no stock, milk with a maximum of 2. */
	private static App app() throws Exception {
		App app = new App();
		app.start(main.class);
		// main runs its start before the goods table is replaced.
		App.idle(500);
		// Clears whatever goods main stored, so only the three below exist.
		mcode._sql1.ExecNonQuery("Delete From TblKala");
		kala("1001", "A111", "چای سیاه", "1000", "750", "35", "10", "0", "0,0");
		// Sugar's barcode is the one the scanner test encodes, and its eshan value differs from
		// the others' 0,0; the gift switch keeps only sugar.
		kala("1002", "6260100100028", "قند", "500", "0", "0", "0", "0", "2,1");
		kala("2001", "A211", "شیر", "300", "0", "3", "0", "2", "0,0");
		return app;
	}

	private static void kala(String code, String acode, String name, String fee, String feeBadAzTakhfif, String mande, String karton, String max, String eshan) {
		// Unit names, minimum 0, shown 'true' and the other fixed columns are the same for all
		// three goods.
		mcode._sql1.ExecNonQuery("Insert Into TblKala (fldC_Kala, fldACode_C, fldN_Kala, fldN_Vahed, fldN_Vahed_Kol, fldFee, fldFeeBadAzTakhfif, fldFeeCall, fldTozihat, fldMande, "
				+ "fldTedadKarton, fldShow, fldLink, fldMin, fldMax, eshan, fldEsh_C_Kala, fldEsh_N_Kala, fldPorForoosh) Values ('" + code + "', '" + acode + "', '" + name + "', 'عدد', 'کارتن', '"
				+ fee + "', '" + feeBadAzTakhfif + "', '0', '', '" + mande + "', '" + karton + "', 'true', '', '0', '" + max + "', '" + eshan + "', '', 'x', '0')");
	}

	private static ArrayList<cls_recsearchitem> rows() {
		// Idles so the list has bound its rows before the tags are read.
		App.idle(100);
		ListView lv = (ListView) act_search.mostCurrent._hlv.getObject();
		ArrayList<cls_recsearchitem> r = new ArrayList<>();
		for (int i = 0; i < lv.getChildCount(); i++)
			r.add((cls_recsearchitem) lv.getChildAt(i).getTag());
		return r;
	}

	private static String text(Object view) {
		return ((TextView) view).getText().toString();
	}

	private static String titles() {
		StringBuilder sb = new StringBuilder();
		for (cls_recsearchitem r : rows())
			sb.append(text(r._lbl_title.getObject())).append(';');
		return sb.toString();
	}


	private static void search(String s) {
		act_search.mostCurrent._txtsearch.setText(s);
		// Setting the text starts the filter; the idle lets it run before rows are read.
		App.idle(1600);
	}

	/** Opens the list of group 1-0 (tea and sugar), as a group row of the category screens does. */
	private static void openGroup(App app) {
		// act_listkaladefault reads the chosen group from its static _group, so the group is set
		// before the start.
		act_listkaladefault._group.FldC_M_GroohKala = "1";
		act_listkaladefault._group.FldC_S_GroohKala = "0";
		act_listkaladefault._group.FldN_S_GroohKala = "نوشیدنی";
		app.start(act_listkaladefault.class);
	}

	@Test
	public void searchWithTextAndSwitches() throws Exception {
		try (App app = app()) {
			app.start(act_search.class);
			// All three goods, ordered milk, sugar, tea.
			assertEquals("شیر;قند;چای سیاه;", titles());
			search("چاي"); // Arabic yeh
			assertEquals("چای سیاه;", titles());
			cls_recsearchitem tea = rows().get(0);
			// 750 after discount against a fee of 1,000 gives 25 in the percent label.
			assertEquals("750", text(tea._lbl_price.getObject()));
			assertEquals("1,000", text(tea._lbl_fee.getObject()));
			assertTrue(text(tea._lbl_darsad.getObject()).contains("25"));
			search("۲۱"); // Persian digits of milk's code
			assertEquals("شیر;", titles());
			search("x"); // one letter: no text filter
			// Each switch is turned off again before the next one is tried, so their filters are
			// checked one at a time.
			click(act_search.mostCurrent._swgift.getObject());
			assertEquals("قند;", titles());
			assertTrue(rows().get(0)._pnl_gift.getObject().getVisibility() == View.VISIBLE);
			click(act_search.mostCurrent._swgift.getObject());
			click(act_search.mostCurrent._swtakhfif.getObject());
			assertEquals("چای سیاه;", titles());
			click(act_search.mostCurrent._swtakhfif.getObject());
			// The in-stock switch drops sugar, which has 0 in stock.
			click(act_search.mostCurrent._swmojod.getObject());
			assertEquals("شیر;چای سیاه;", titles());
			assertFalse(act_search.mostCurrent._lblnothing.getObject().getVisibility() == View.VISIBLE);
			search("قهوه");
			// No match shows the nothing label.
			assertTrue(act_search.mostCurrent._lblnothing.getObject().getVisibility() == View.VISIBLE);
			search("شی");
			// A row click sets act_showkala._item to the row's item before the page opens.
			click(rows().get(0)._pnl_bk.getObject());
			assertEquals("2001", act_showkala._item.FldC_Kala);
			assertTrue(app.follow() instanceof act_showkala);
		}
	}

	@Test
	public void quantityButtonsKeepTheStockAndMaximumRules() throws Exception {
		try (App app = app()) {
			mcode._dovahedi = "1";
			app.start(act_search.class);
			ArrayList<cls_recsearchitem> r = rows(); // milk, sugar, tea
			// One unit of tea reads 1/0, with one good in the badge.
			click(r.get(2)._btnupjoz.getObject());
			assertEquals("1/0", App.sabad("1001"));
			assertEquals("1", act_search.mostCurrent._top._lbl_vsabad.getText());
			// One carton up adds to the cartons only, giving 1/1.
			click(r.get(2)._btnupkol.getObject());
			assertEquals("1/1", App.sabad("1001"));
			cartonStepsTakeOneCartonEach(r.get(2)._btnupkol.getObject(), r.get(2)._btndownkol.getObject());
			// Sugar has no stock, so one unit is refused and no cart row is made.
			click(r.get(1)._btnupjoz.getObject());
			assertEquals(STOCK, ShadowToast.getTextOfLatestToast());
			assertEquals(null, App.sabad("1002"));
			// Milk's maximum is 2, so the third unit is refused and 2/0 stays.
			click(r.get(0)._btnupjoz.getObject());
			click(r.get(0)._btnupjoz.getObject());
			click(r.get(0)._btnupjoz.getObject());
			assertEquals(MAX, ShadowToast.getTextOfLatestToast());
			assertEquals("2/0", App.sabad("2001"));
			// Two steps down from 2 remove milk's cart row, leaving only tea in the badge.
			click(r.get(0)._btndownjoz.getObject());
			click(r.get(0)._btndownjoz.getObject());
			assertEquals(null, App.sabad("2001"));
			assertEquals("1", act_search.mostCurrent._top._lbl_vsabad.getText());
		}
	}

	/** From 1 unit and 1 carton of tea held (24 left): two more cartons fit, a fourth does not, also after a step down. */
	private static void cartonStepsTakeOneCartonEach(Object up, Object down) {
		// Tea has 35 in stock with cartons of 10. Holding 1 + 10 = 11, two more cartons make 31,
		// and a fourth would need 41. After stepping down to 21, one up returns to 31 and the next
		// is refused.
		click(up);
		click(up);
		assertEquals("1/3", App.sabad("1001"));
		click(down);
		click(up);
		click(up);
		assertEquals(STOCK, ShadowToast.getTextOfLatestToast());
		assertEquals("1/3", App.sabad("1001"));
	}

	@Test
	public void quantityDialogsKeepTheStockAndMaximumRules() throws Exception {
		try (App app = app()) {
			mcode._dovahedi = "1";
			app.start(act_search.class);
			ArrayList<cls_recsearchitem> r = rows(); // milk, sugar, tea
			click(r.get(0)._lbltedadjoz.getObject());
			// Five milk units exceed its stock of 3, so the stock toast shows, not the maximum
			// one.
			answer(act_search.mostCurrent._dialog, "5");
			assertEquals(STOCK, ShadowToast.getTextOfLatestToast());
			assertEquals(null, App.sabad("2001"));
			click(r.get(0)._lbltedadjoz.getObject());
			answer(act_search.mostCurrent._dialog, "2");
			assertEquals("2/0", App.sabad("2001"));
			// Two cartons of tea, 20 units, read 0/2.
			click(r.get(2)._lbltedadkol.getObject());
			answer(act_search.mostCurrent._dialog, "2");
			assertEquals("0/2", App.sabad("1001"));
			assertEquals("2", act_search.mostCurrent._top._lbl_vsabad.getText());
			click(rows().get(2)._lbltedadkol.getObject());
			answer(act_search.mostCurrent._dialog, "4"); // 40 of 35: refused, the 2 cartons stay
			assertEquals(STOCK, ShadowToast.getTextOfLatestToast());
			assertEquals("0/2", App.sabad("1001"));
			click(rows().get(2)._btnupkol.getObject());
			click(rows().get(2)._btnupkol.getObject()); // 15 left took one carton, 5 do not
			assertEquals("0/3", App.sabad("1001"));
			// 5 units take the last 5 in stock: 5 + 30 = 35, so a further unit finds none.
			click(rows().get(2)._lbltedadjoz.getObject());
			answer(act_search.mostCurrent._dialog, "5");
			assertEquals("5/3", App.sabad("1001"));
			click(rows().get(2)._btnupjoz.getObject()); // nothing left
			assertEquals("5/3", App.sabad("1001"));
			click(rows().get(0)._lbltedadjoz.getObject());
			answer(act_search.mostCurrent._dialog, "3"); // in stock, above milk's maximum of 2
			assertEquals("2/0", App.sabad("2001"));
		}
	}

	@Test
	public void scannerPutsTheCodeReadIntoTheSearch() throws Exception {
		try (App app = app()) {
			// The sugar barcode is drawn as black bars on white and saved as a PNG.
			BitMatrix m = new MultiFormatWriter().encode("6260100100028", BarcodeFormat.CODE_128, 300, 80);
			BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < m.getWidth(); x++)
				for (int y = 0; y < m.getHeight(); y++)
					img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
			File f = File.createTempFile("scan", ".png");
			ImageIO.write(img, "png", f);
			// scanFile points the scanner library at the written image, and the camera permission
			// is granted before the scan starts.
			ice.zxing.b4aZXingLib.scanFile = f.getPath();
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
			app.start(act_search.class);
			act_search._lblbarcode_click();
			App.idle(1600);
			assertEquals("6260100100028", text(act_search.mostCurrent._txtsearch.getObject()));
			assertEquals("قند;", titles());
			// The same scan on the group list narrows it to its one match.
			openGroup(app);
			act_listkaladefault._lblbarcode_click();
			App.idle(1600);
			assertEquals(1, ((ListView) act_listkaladefault.mostCurrent._hlv.getObject()).getCount());
		}
	}

	@Test
	public void groupListWithItsCount() throws Exception {
		try (App app = app()) {
			openGroup(app);
			// Opening the group shows its count of goods as a toast.
			assertEquals("تعداد کالا: 2", ShadowToast.getTextOfLatestToast());
			ListView lv = (ListView) act_listkaladefault.mostCurrent._hlv.getObject();
			assertEquals(2, lv.getChildCount());
			cls_reclistkaladefault tea = (cls_reclistkaladefault) lv.getChildAt(0).getTag();
			assertEquals("چای سیاه", text(tea._lbl_title.getObject()));
			click(tea._btnupjoz.getObject());
			assertEquals("1/0", App.sabad("1001"));
			cls_top_panel top = act_listkaladefault.mostCurrent._top;
			assertEquals("1", top._lbl_vsabad.getText());
			// One unit then one carton of tea, 1/1, before the carton steps.
			click(tea._btnupkol.getObject());
			cartonStepsTakeOneCartonEach(tea._btnupkol.getObject(), tea._btndownkol.getObject());
			assertEquals("نوشیدنی", text(top._lbl_title.getObject()));
			// The back button finishes the list screen.
			click(top._btn_back.getObject());
			assertTrue(app.top().isFinishing());
		}
	}

	@Test
	public void frameSideMenuAndBottomBar() throws Exception {
		try (App app = app()) {
			app.start(act_search.class);
			cls_top_panel top = act_search.mostCurrent._top;
			// The menu's visibility is read from the parent of the side menu's view.
			View menu = (View) top._sidemenu.getMenu().getObject().getParent();
			click(top._btn_menu.getObject());
			assertEquals(View.VISIBLE, menu.getVisibility());
			// The sign-up entry shows while the shopper is unregistered.
			assertEquals(View.VISIBLE, top._submenu1._lblregister.getObject().getVisibility());
			click(top._btnbackmenu.getObject());
			assertEquals(View.GONE, menu.getVisibility());
			click(top._btn_menu.getObject());
			click(top._submenu1._lblsearch.getObject());
			assertEquals(View.GONE, menu.getVisibility());
			assertTrue(app.follow() instanceof act_search);
			click(act_search.mostCurrent._top._button5.getObject());
			assertTrue(app.follow() instanceof act_dastebandi);
			// TblSetting is registered directly; after back, act_search's frame must have read the
			// change and hidden the sign-up entry.
			mcode._sql1.ExecNonQuery("Update TblSetting Set FldRegister = 'Register'");
			app.back();
			assertEquals(View.GONE, act_search.mostCurrent._top._submenu1._lblregister.getObject().getVisibility());
		}
	}

	/** A row that the list binds to another item shows that item's cart counts, after the cart changed elsewhere, and its price after a call-for-price item. */
	@Test
	public void aReboundRowShowsTheCartOfItsNewItem() throws Exception {
		try (App app = app()) {
			mcode._sql1.ExecNonQuery("Update TblKala Set fldFeeCall = '1' Where fldC_Kala = '2001'"); // milk, in the first row
			app.start(act_search.class);
			click(rows().get(2)._btnupjoz.getObject()); // one tea
			mcode._sql1.ExecNonQuery("Delete From TblSabad"); // the cart emptied on another screen
			View holder = ((ListView) act_search.mostCurrent._hlv.getObject()).getChildAt(0);
			// Binding the first holder, milk's row, to position 2 makes it show tea, as when the
			// list reuses a holder.
			act_search._hlv_onbindviewholder((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), holder), 2);
			cls_recsearchitem row = (cls_recsearchitem) holder.getTag();
			assertEquals("چای سیاه", text(row._lbl_title.getObject()));
			// The count comes from the now empty cart, not the one tea the row showed before.
			// Milk's call-for-price state must not leave the price hidden or the up button
			// disabled.
			assertEquals(0, Double.parseDouble(row._lbltedadjoz.getText()), 0);
			assertEquals(View.VISIBLE, row._lbl_price.getObject().getVisibility());
			assertTrue(row._btnupjoz.getObject().isEnabled());
		}
	}
}
