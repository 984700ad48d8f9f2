/*
 * Runs the notifications screen, the support ticket flow and the branch list against the app
 * started with its server, reading each screen's text from its decor view. The ticket test marks
 * the shopper registered in TblSetting and reloads the settings before opening act_notif. It then
 * goes from act_notif's fourth top button to the ticket list and the send form, and back to see
 * the new ticket. The branch test feeds a JSON array straight to service_conection._loadgetshobe
 * and checks the act_selectshobe screen that follows.
 */
package valvinix.skarlet.valvinix;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notifications, support tickets and the branch list. */
@RunWith(RobolectricTestRunner.class)
public class NotifTicketTest {
	private static App started() throws Exception {
		App app = new App().withServer();
		app.startHome(15000);
		return app;
	}

	private static String shown(Activity a) {
		return App.texts(a.getWindow().getDecorView());
	}

	@Test
	public void theSeedsNotificationsAreListed() throws Exception {
		try (App app = started()) {
			Activity notif = app.start(act_notif.class);
			// The notifications come from the server, so the test waits for one known text before
			// checking the others.
			App.until(() -> shown(notif).contains("ساعات کاری"), 10000);
			String s = shown(notif);
			for (String t : new String[] {"تخفیف ویژه هفته", "برنج طارم و چای ممتاز با ده درصد تخفیف", "1403/02/10  10:30", "ارسال رایگان"})
				assertTrue(t, s.contains(t));
		}
	}

	@Test
	public void aSentTicketIsSeenInTheList() throws Exception {
		try (App app = started()) {
			// registered as the app keeps it
			mcode._sql1.ExecNonQuery("Update TblSetting Set FldRegister = 'Register', FldMob = '09120000001'");
			// _load_setting reads TblSetting again into the app's fields, so the direct update
			// takes effect.
			mcode._load_setting(main.processBA);
			Activity notif = app.start(act_notif.class);
			App.until(() -> shown(notif).contains("ساعات کاری"), 10000);
			act_notif.mostCurrent._top._button4.getObject().performClick();
			Activity list = app.follow();
			assertTrue(list instanceof act_ticketlist);
			// the shopper waits for the list: a reply after leaving would bring it back to the front
			App.settle();
			act_ticketlist.mostCurrent._btnnew.getObject().performClick();
			Activity send = app.follow();
			act_ticketsend.mostCurrent._txtonvan.setText("تاخیر در ارسال");
			act_ticketsend.mostCurrent._swfori.setChecked(true);
			act_ticketsend.mostCurrent._txttozihat.setText("سفارش من هنوز نرسیده است");
			act_ticketsend.mostCurrent._btnsend.getObject().performClick();
			// The send screen finishing marks the ticket as sent; after back, the list must show
			// the new ticket's text.
			App.until(send::isFinishing, 10000);
			app.back();
			App.until(() -> shown(list).contains("سفارش من هنوز نرسیده است"), 10000);
			String s = shown(list);
			// The title and the priority are joined with two spaces; the checked switch shows as
			// the urgent priority.
			assertTrue(s.contains("تاخیر در ارسال  (اولویت: فوری)"));
			assertTrue(s.contains("در انتظار پاسخ"));
		}
	}

	@Test
	public void showShobeListsTheParsedBranches() throws Exception {
		try (App app = started()) {
			// The payload has surrounding spaces, one null and one empty FldTozihat, and empty
			// links; both branches must still be listed.
			service_conection._loadgetshobe(" [{\"FldC_Shobe\":\"105001\",\"FldN_Shobe\":\"شعبه مرکزی\",\"FldN_Forooshgah\":\"فروشگاه نمونه\","
					+ "\"FldTell\":\"02100000000\",\"FldAddress\":\"خیابان اول\",\"FldTozihat\":null,\"FldLink\":\"\"},"
					+ "{\"FldC_Shobe\":\"105002\",\"FldN_Shobe\":\"شعبه غرب\",\"FldN_Forooshgah\":\"فروشگاه نمونه\",\"FldTell\":\"02100000001\","
					+ "\"FldAddress\":\"خیابان دوم\",\"FldTozihat\":\"\",\"FldLink\":\"\"}] ");
			// The parsed list starts act_selectshobe, which needs looper idles to come up and lay
			// out its texts.
			App.idle(50);
			Activity branches = app.follow();
			App.idle(100);
			String s = shown(branches);
			assertTrue(branches instanceof act_selectshobe);
			for (String t : new String[] {"شعبه مرکزی - فروشگاه نمونه", "تلفن: 02100000000", "خیابان اول", "شعبه غرب", "خیابان دوم"})
				assertTrue(t, s.contains(t));
		}
	}
}
