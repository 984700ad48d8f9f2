/*
 * Places orders by writing rows into TblSabad, setting mcode's invoice total and calling the
 * service's _loadsendfaktor. It then opens the shopper's orders, an order's lines and the
 * discounts report from the frame. ready sets mcode._mobile to the seed shopper's number and marks
 * TblSetting as registered when asked. order waits for the next started activity after each send
 * and then empties the cart, so it can be called repeatedly. List screens are read through their
 * public _hlv field by reflection, after waiting until the expected number of rows is laid out.
 */
package valvinix.skarlet.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shopper's orders, an order's lines and the discounts report. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	private static final String MOBILE = "09120000001";

	/** The start data loaded; the seed's shopper's mobile kept as mcode keeps it; registered when asked. */
	private static App ready(boolean registered) throws Exception {
		App app = new App().withServer();
		app.startHome(15000);
		mcode._mobile = MOBILE;
		if (registered)
			mcode._sql1.ExecNonQuery("Update TblSetting Set FldRegister = 'Register'");
		return app;
	}

	/** Sends the cart (rows: code, name, fee, fee after discount, units) as an order, through the app's own service. */
	private static void order(long total, String[]... rows) throws Exception {
		for (String[] r : rows) {
			List args = new List();
			args.Initialize();
			// After the five given values, every row gets FldTedadKol 0, FldTedadKarton 1,
			// FldTakhfifKala 5000, FldTakhfifRiali 2000 and FldTakhfifVizhe 0.
			for (Object v : Arrays.asList(r[0], r[1], r[2], r[3], r[4], "0", "1", "5000", "2000", "0"))
				args.Add(v);
			mcode._sql1.ExecNonQuery2("Insert Into TblSabad (FldC_Kala, FldN_Kala, FldFee, FldFeeBadAzTakhfif, FldTedadJoz, FldTedadKol,"
					+ " FldTedadKarton, FldTakhfifKala, FldTakhfifRiali, FldTakhfifVizhe) Values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", args);
		}
		// The total is passed separately; it is not derived from the rows.
		mcode._mablaghkolfaktor = total;
		service_conection._loadsendfaktor(false);
		// the app goes on to the payment screen once the server took the order
		App.until(() -> next() != null, 5000);
		// The cart is emptied so the next order holds only its own rows.
		mcode._sql1.ExecNonQuery("Delete From TblSabad");
	}

	private static Intent next() {
		// Each call pops one recorded start; null if there is none.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static ListView list(Activity a) throws Exception {
		// Reflection lets one helper read the list of any activity with a public _hlv field.
		Object hlv = a.getClass().getField("_hlv").get(a);
		return (ListView) ((wir.hitex.recycler.Hitex_LayoutView) hlv).getObject();
	}

	private static String shown(Activity a, int rows) throws Exception {
		// Polls until exactly the given number of rows is shown; checked exceptions are wrapped
		// because the lambda cannot throw them.
		App.until(() -> {
			try {
				return list(a).getChildCount() == rows;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, 5000);
		return App.texts(list(a));
	}

	private static void click(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
		v.getObject().performClick();
	}

	@Test
	public void ordersListedWithTotalsAndAnOrdersLines() throws Exception {
		try (App app = ready(true)) {
			order(170000, new String[] {"1001001", "برنج", "100000", "90000", "1"}, new String[] {"1001002", "عدس", "40000", "0", "2"});
			order(55000, new String[] {"2003005", "چای", "55000", "0", "1"});
			app.start(act_search.class);
			App.settle();
			click(act_search.mostCurrent._top._button3);
			Activity orders = app.follow();
			assertTrue(orders instanceof act_mysefaresh);
			String rows = shown(orders, 2);
			// Orders are listed newest first, so 1002 comes above 1001.
			assertTrue(rows, rows.indexOf("1002") < rows.indexOf("1001"));
			assertTrue(rows, rows.contains("170000") && rows.contains("55000") && rows.contains("7,000 تومان"));

			// Child 1 is the older order, 1001; its background panel opens act_rizfactorshow with
			// that number.
			click(((cls_rectakhfifat) list(orders).getChildAt(1).getTag())._pnl_bk);
			Activity lines = app.follow();
			assertEquals("1001", act_rizfactorshow._shomarefaktor);
			String shown = shown(lines, 2);
			// The first line shows its fee after discount, 90,000, and the second shows 2 units of
			// 40,000, that is 80,000. The item of order 1002 must be absent.
			assertTrue(shown, shown.contains("برنج") && shown.contains("90,000") && shown.contains("عدس") && shown.contains("80,000"));
			assertFalse(shown, shown.contains("چای"));
		}
	}

	@Test
	public void discountsReportFromTheSideMenuWhenMyOrdersIsNotInFront() throws Exception {
		try (App app = ready(false)) {
			order(55000, new String[] {"2003005", "چای", "55000", "0", "1"});
			app.start(act_search.class);
			App.settle();
			click(act_search.mostCurrent._top._submenu1._lblreptakhfifat);
			App.idle(100);
			assertNull("only a registered shopper gets the report", next());

			// Once registered, the report is reached from the side menu of act_mysefaresh.
			mcode._sql1.ExecNonQuery("Update TblSetting Set FldRegister = 'Register'");
			click(act_search.mostCurrent._top._button3);
			Activity orders = app.follow();
			shown(orders, 1);
			click(act_mysefaresh.mostCurrent._top._submenu1._lblreptakhfifat);
			Activity report = app.follow();
			assertTrue(report instanceof act_reptakhfifat);
			String rows = shown(report, 1);
			assertTrue(rows, rows.contains("1001") && rows.contains("55000") && rows.contains("7,000 تومان"));
		}
	}
}
