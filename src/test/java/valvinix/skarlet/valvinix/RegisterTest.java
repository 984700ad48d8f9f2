/*
 * Walks through registration. act_regmobile sends the number, the server's SMS code lands in
 * mcode._codesms and act_regcode opens. The code is then typed and checked, and act_regusername
 * takes the name and address. address reads the Address setting from setting.dat, which a test
 * polls to see the account's status come back. One test starts from the cart button of an
 * unregistered shopper, and one tries a wrong code with a number the server already knows. The
 * last restarts a registered app whose account has a price type that picks the price column.
 */
package valvinix.skarlet.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration with a mobile number, an SMS code and a name. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	private static String address() {
		try {
			// Checked exceptions are wrapped so the helper can be used inside App.until lambdas.
			return mycode._getsetting(main.processBA, "setting.dat", "Address", "");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** On act_regmobile: sends the number and waits on act_regcode for the server's SMS code. */
	private static void sendMobile(App app, String mobile) throws Exception {
		act_regmobile.mostCurrent._txtmobile.setText(mobile);
		act_regmobile._btnsend_click();
		// The code is read from the field the app fills, so no SMS is needed.
		App.until(() -> mcode._codesms.length() > 0, 10000);
		assertSame(act_regcode.class, app.follow().getClass());
	}

	@Test
	public void newNumberRegistersFromTheCartButton() throws Exception {
		try (App app = new App().withServer()) {
			app.startHome(20000);
			app.start(act_search.class);
			App.settle();
			// the cart asks an unregistered shopper to sign up: answer its message box with the sign-up button
			new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
			act_search.mostCurrent._top._button1_click();
			assertSame(act_regmobile.class, app.follow().getClass());
			sendMobile(app, "09351234567");
			act_regcode.mostCurrent._txtcode.setText(mcode._codesms);
			act_regcode._btncheck_click();
			App.until(() -> app.follow() instanceof act_regusername, 10000);
			// A new number has no name yet, so the name field starts empty.
			assertEquals("", act_regusername.mostCurrent._txtname.getText());
			act_regusername.mostCurrent._txtname.setText("سارا نیک");
			act_regusername.mostCurrent._txtaddress.setText("شیراز، خیابان زند");
			act_regusername._btnsave_click();
			// registered, then the account's status fetched: the address comes back from the server's new user
			App.until(() -> address().equals("شیراز، خیابان زند"), 10000);
			// Saving finishes the name screen. TblSetting and mcode then hold the registered
			// state, number and name, and the balance starts at 0.
			assertTrue(app.top().isFinishing());
			assertEquals("Register", App.one("Select FldRegister From TblSetting"));
			assertEquals("09351234567", App.one("Select FldMob From TblSetting"));
			assertEquals("سارا نیک", App.one("Select FldName From TblSetting"));
			assertEquals("Register", mcode._register);
			assertEquals("09351234567", mcode._mobile);
			assertEquals("0", App.one("Select FldV_Hesab From TblSetting"));
			// the side menu no longer offers the sign-up
			app.start(act_search.class);
			assertEquals(View.GONE, act_search.mostCurrent._top._submenu1._lblregister.getObject().getVisibility());
		}
	}

	@Test
	public void wrongCodeStaysAndKnownNumberComesBackFilledIn() throws Exception {
		try (App app = new App().withServer()) {
			app.startHome(20000);
			app.start(act_regmobile.class);
			sendMobile(app, "09120000001");
			// Picks a code that surely differs from the real one: 2222 if the real one is 1111,
			// otherwise 1111.
			act_regcode.mostCurrent._txtcode.setText(mcode._codesms.equals("1111") ? "2222" : "1111");
			act_regcode._btncheck_click();
			App.idle(500);
			// A wrong code shows the toast, keeps the screen open, starts nothing and clears the
			// field.
			assertEquals("کد فعالسازی اشتباه است", ShadowToast.getTextOfLatestToast());
			assertFalse(app.top().isFinishing());
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
			assertEquals("", act_regcode.mostCurrent._txtcode.getText());
			act_regcode.mostCurrent._txtcode.setText(mcode._codesms);
			act_regcode._btncheck_click();
			App.until(() -> app.follow() instanceof act_regusername, 10000);
			// The known number's name and address come back filled in.
			assertEquals("مریم احمدی", act_regusername.mostCurrent._txtname.getText());
			assertEquals("تهران، خیابان ولیعصر، کوچه بهار، پلاک ۱۲", act_regusername.mostCurrent._txtaddress.getText());
			assertEquals("09120000001", App.one("Select FldMob From TblSetting"));
		}
	}

	@Test
	public void priceTypeOfTheAccountChoosesThePriceColumn() throws Exception {
		try (App app = new App().withServer()) {
			app.startHome(20000);
			// a registered app whose shopper buys at price type 5, started again
			mcode._saveupdate(main.processBA, "Update TblSetting Set FldMob = '09120000002', FldRegister = 'Register'");
		}
		// The second App starts from what the first one stored, now registered with that number.
		try (App app = new App().withServer()) {
			app.startHome(20000);
			// The price type arrives after home is shown, so the test waits for mcode._feetip to
			// become 5.
			App.until(() -> "5".equals(mcode._feetip), 10000);
			app.start(act_search.class);
			App.idle(500);
			boolean seen = false;
			// Only item 1001002 is checked; seen proves it was in the list at all.
			for (int i = 0; i < mcode._listkala.getSize(); i++) {
				mcode._adapterlistkala k = (mcode._adapterlistkala) mcode._listkala.Get(i);
				if (k.FldC_Kala.equals("1001002")) {
					assertEquals("156700", k.FldFee); // 165000 less 5 percent, rounded down to 100
					seen = true;
				}
			}
			assertTrue(seen);
		}
	}
}
