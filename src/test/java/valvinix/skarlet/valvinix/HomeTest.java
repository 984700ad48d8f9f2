/*
 * Checks the app's start with its server. The loading activity main leads to act_home, whose
 * discount row and selected row show the seed's goods, and the settings, stored objects and
 * TblKala rows are written on the way. Other tests cover a start without the server, which stays
 * on main, and a repeated GetSetting_New call that rebuilds the home rows in place. A last test
 * has act_search fetch the goods again after TblKala was emptied. Helpers read cart item names,
 * item cards of a Hitex_LayoutView row, and the next activity Robolectric recorded as started.
 */
package valvinix.skarlet.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start against the shop API server stand-in, the home screen and the search's refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * The eight seed goods in the order that the selected row and the stored article list hold
	 * them.
	 */
	private static final String[] BY_SALES = {"کنسرو تن ماهی ۱۸۰ گرمی", "رب گوجه‌فرنگی ۸۰۰ گرمی", "چای سیاه ممتاز ۴۵۰ گرمی",
			"برنج ایرانی طارم ۵ کیلویی", "مایع ظرفشویی ۱ لیتری", "نوشابه گازدار ۱.۵ لیتری", "عدس درشت ۹۰۰ گرمی", "آب پرتقال طبیعی ۱ لیتری"};

	private static String names(anywheresoftware.b4a.objects.collections.List l) {
		StringBuilder sb = new StringBuilder();
		// Joins FldN_Kala of each item, each followed by '|'.
		for (int i = 0; i < l.getSize(); i++)
			sb.append(((mcode._adapterlistkala) l.Get(i)).FldN_Kala).append('|');
		return sb.toString();
	}

	/** The shown item cards of a row, first item first (the row runs right to left). */
	private static View card(wir.hitex.recycler.Hitex_LayoutView lv, int index) {
		// The layout view's first child is the row, and its children run right to left, so index 0
		// maps to the last child. For example, with 4 cards, index 1 is child 2. Each card is the
		// first child of its slot.
		ViewGroup row = (ViewGroup) ((ViewGroup) lv.getObject()).getChildAt(0);
		return ((ViewGroup) row.getChildAt(row.getChildCount() - 1 - index)).getChildAt(0);
	}

	private static Class<?> started() throws Exception {
		// Pops the next recorded start, so each call consumes one; null means nothing was started
		// since the last call.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return i == null ? null : Class.forName(i.getComponent().getClassName());
	}

	@Test
	public void startShowsTheSeedGoodsOnHome() throws Exception {
		try (App app = new App().withServer()) {
			act_home h = app.startHome(20000);
			assertEquals("Act_Home", mcode._page);
			String shown = App.texts(h.getWindow().getDecorView());
			// The more labels carry the counts: 4 discounted goods and 8 selected goods.
			assertTrue(shown, shown.contains("بیشتر(4)") && shown.contains("بیشتر(8)"));
			assertEquals("رب گوجه‌فرنگی ۸۰۰ گرمی|چای سیاه ممتاز ۴۵۰ گرمی|برنج ایرانی طارم ۵ کیلویی|مایع ظرفشویی ۱ لیتری|",
					names(h._takhfifat._listkala));
			assertEquals(String.join("|", BY_SALES) + "|", names(h._montakhab._listkala));
			((mcode._adapterlistkala) h._takhfifat._listkala.Get(0)).FldFeeBadAzTakhfif = "0"; // no longer discounted
			// notifyDataSetChanged makes the row bind its first card again, which must then hide
			// the fee and percent labels.
			h._takhfifat._lv.notifyDataSetChanged();
			App.idle(100);
			// The card's parent carries the row object as its tag.
			cls_rectakhfifrow first = (cls_rectakhfifrow) ((View) card(h._takhfifat._lv, 0).getParent()).getTag();
			assertNotEquals(View.VISIBLE, first._lbl_fee.getObject().getVisibility());
			assertNotEquals(View.VISIBLE, first._lbl_darsad.getObject().getVisibility());
			// A card click sets act_showkala._item to that card's item and starts act_showkala.
			card(h._takhfifat._lv, 1).performClick();
			assertSame(act_showkala.class, started());
			assertEquals("چای سیاه ممتاز ۴۵۰ گرمی", act_showkala._item.FldN_Kala);
			card(h._montakhab._lv, 0).performClick();
			assertSame(act_showkala.class, started());
			assertEquals(BY_SALES[0], act_showkala._item.FldN_Kala);
			// Each more label starts its full list; started() pops each start in turn.
			h._takhfifat._lblmore.getObject().performClick();
			assertSame(act_listkalastakhfifdar.class, started());
			h._montakhab._lblmore.getObject().performClick();
			assertSame(act_listkalamontakhab.class, started());
		}
	}

	@Test
	public void startStoresTheSettingsAndLists() throws Exception {
		try (App app = new App().withServer()) {
			app.startHome(20000);
			// Seed settings land in TblSetting, in data.dat and in the objects read by
			// _readobject: 5 subgroups, 3 main groups, 4 discounted goods and 8 selected goods.
			assertEquals("تومان", App.one("Select fldV_Pool From TblSetting"));
			assertEquals("500000", App.one("Select fldKharidBiashAz From TblSetting"));
			assertEquals("1", mycode._getsetting(main.processBA, "data.dat", "WTypeApk", ""));
			assertEquals("2.1.3", mycode._getsetting(main.processBA, "data.dat", "fldVersion", ""));
			assertEquals("200000", mycode._getsetting(main.processBA, "data.dat", "KharidBishAzIn", ""));
			assertEquals("true", mcode._wshowmaingroup);
			assertEquals(false, mcode._whidebmande);
			assertEquals(5, mycode._readobject(main.processBA, "GrooKala").getSize());
			assertEquals(3, mycode._readobject(main.processBA, "MainGrooKala").getSize());
			assertEquals(4, mycode._readobject(main.processBA, "ListKalaTakhfifi").getSize());
			assertEquals(String.join("|", BY_SALES) + "|", names(mycode._readobject(main.processBA, "article")));
			assertEquals("8", App.one("Select count(*) From TblKala"));
		}
	}

	@Test
	public void failedStartStaysOnMain() throws Exception {
		try (App app = new App()) {
			// Without withServer, the test expects main to stay in front showing its loading text
			// and TblKala to stay empty.
			app.start(main.class);
			// Idling the main looper alternates with short real sleeps, so work on other threads
			// can finish and post back.
			for (int i = 0; i < 20; i++) {
				App.idle(100);
				Thread.sleep(25);
			}
			assertTrue(app.follow() instanceof main);
			assertTrue(App.texts(app.top().getWindow().getDecorView()).contains("در حال بارگذاری..."));
			assertEquals("0", App.one("Select count(*) From TblKala"));
		}
	}

	@Test
	public void articleRefreshOnHomeRebuildsTheRows() throws Exception {
		try (App app = new App().withServer()) {
			act_home h = app.startHome(20000);
			View before = card(h._montakhab._lv, 0);
			// TblKala is emptied and GetSetting_New called again, so the test can wait until the
			// refetch has restored all 8 rows.
			mcode._sql1.ExecNonQuery("Delete From TblKala");
			Common.CallSubDelayed(main.processBA, service_conection.getObject(), "GetSetting_New");
			App.until(() -> "8".equals(App.one("Select count(*) From TblKala")), 20000);
			App.idle(200);
			// The refresh must not start an activity or leave home, yet the selected row's first
			// card must be a new view.
			assertNull(started());
			assertSame(h, app.top());
			assertNotSame(before, card(h._montakhab._lv, 0));
			// The body's first child holds the rows. Exactly 2 children under its first child's
			// first child show that the rows were rebuilt, not appended.
			ViewGroup clv = (ViewGroup) h._top._getbody().getObject().getChildAt(0);
			assertEquals(2, ((ViewGroup) ((ViewGroup) clv.getChildAt(0)).getChildAt(0)).getChildCount());
		}
	}

	@Test
	public void searchRefreshesTheGoodsFromTheServer() throws Exception {
		try (App app = new App().withServer()) {
			app.startHome(20000);
			// With TblKala emptied, act_search first shows no goods and then fills mcode._listkala
			// with 8 once the server answer is stored.
			mcode._sql1.ExecNonQuery("Delete From TblKala");
			app.start(act_search.class);
			assertEquals(0, mcode._listkala.getSize());
			App.until(() -> mcode._listkala.getSize() == 8, 20000);
			assertEquals("8", App.one("Select count(*) From TblKala"));
		}
	}
}
