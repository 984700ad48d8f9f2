package valvinix.skarlet.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart, sending the order and paying it. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
	/**
	 * Product codes that the search for each name puts first; the order lines are checked against
	 * them.
	 */
	private static final String RICE = "1001001", LENTILS = "1001002";


	/** Asks the server stand-in directly, as its other clients would. */
	private static String api(String route, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("https://storeapi.example/api/" + route).openConnection();
		c.setRequestProperty("apiKey", mcode._s.ApiKey);
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static JSONArray orders() throws Exception {
		// The orders stored for the registered shopper's number, in the order the server returns
		// them.
		return new JSONArray(api("Order/GetOrderByPhoneNumber", "phoneNumber=09120000001"));
	}

	/** The app of the seed's registered shopper (5 percent special discount), its start data and account status loaded. */
	private static void registered(App app) throws Exception {
		app.startHome(20000);
		// Registration is written straight into the settings table, then loaded into mcode's
		// fields, which the screens read.
		mcode._saveupdate(main.processBA, "Update TblSetting Set FldMob = '09120000001', FldRegister = 'Register'");
		mcode._load_setting(main.processBA);
		service_conection._getvaziathesab();
		// Waits until the account status reply has set the shopper's 5 percent special discount.
		App.until(() -> "5".equals(mcode._darsadtakhfifvizhe), 10000);
	}

	/** One unit of each product into the cart: searched by name and added with its row's + button. */
	private static void addToCart(App app, String... names) throws Exception {
		// Replies still pending on the current screen are let through before the search screen
		// opens.
		App.settle(); // the screen in front has its replies before the shopper leaves it
		app.start(act_search.class);
		App.settle();
		for (String name : names) {
			act_search.mostCurrent._txtsearch.setText(name);
			// Gives the search time to fill the list; the first row's plus button then adds one
			// unit, so each name must put its product first.
			App.idle(2000);
			ListView lv = (ListView) act_search.mostCurrent._hlv.getObject();
			((cls_recsearchitem) lv.getChildAt(0).getTag())._btnupjoz_click();
		}
		App.idle(100);
	}

	private static act_sabadkharid openCart(App app) throws Exception {
		// The cart is opened from the search screen's top bar; follow() opens the activity the tap
		// started.
		act_search.mostCurrent._top._button1_click();
		return (act_sabadkharid) app.follow();
	}

	@Test
	public void cartOfTwoProductsBecomesAnOrder() throws Exception {
		try (App app = new App().withServer()) {
			registered(app);
			addToCart(app, "برنج", "عدس");
			act_sabadkharid cart = openCart(app);
			assertEquals(2, act_sabadkharid._listsabad.getSize());
			// 1,290,000 (discounted) + 165,000, less the shopper's 5 percent, plus 30,000 delivery
			assertEquals(1412250L, mcode._mablaghkolfaktor);
			assertEquals("جمع کل: 1,412,250 تومان", cart._lblmablaghkol.getText());
			act_sabadkharid._btnnext_click();
			act_selpayment pay = (act_selpayment) app.follow();
			assertEquals("نشانی: تهران، خیابان ولیعصر، کوچه بهار، پلاک ۱۲", pay._lbladdress.getText());
			act_selpayment._btndelivery_click();
			App.until(() -> app.follow() instanceof act_mysefaresh, 10000);
			// After delivery is chosen and the order sent, the cart table and the stored total are
			// both emptied.
			assertEquals("0", App.one("Select Count(*) From TblSabad"));
			assertEquals(0L, mcode._mablaghkolfaktor);
			JSONObject o = orders().getJSONObject(0);
			// The server's total leaves out delivery: 1,412,250 - 30,000 = 1,382,250, and the
			// special discount is 72,750.
			assertEquals(1382250, o.getLong("fldTotalFaktor"));
			assertEquals(2, o.getInt("oderRowCount"));
			assertEquals("160000", o.getString("fldTakhfifKala"));
			assertEquals("72750", o.getString("fldTakhfifVizhe"));
			JSONArray lines = new JSONArray(api("Visitor/GetOrderDetail", "id=" + o.getLong("id")));
			// Lines are kept in the order the products were added.
			assertEquals(RICE, lines.getJSONObject(0).getString("fldC_Kala"));
			assertEquals(LENTILS, lines.getJSONObject(1).getString("fldC_Kala"));
		}
	}

	@Test
	public void removingARowReloadsTheCartAndTheLeastOrderHolds() throws Exception {
		try (App app = new App().withServer()) {
			registered(app);
			addToCart(app, "برنج", "عدس");
			act_sabadkharid cart = openCart(app);
			ListView lv = (ListView) cart._hlv.getObject();
			((cls_recsabadkhariditem) lv.getChildAt(0).getTag())._lblremove_click();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			App.idle(500);
			assertEquals(1, act_sabadkharid._listsabad.getSize());
			assertEquals(LENTILS, App.one("Select FldC_Kala From TblSabad"));
			// 165,000 less its 5 percent (8,250) plus 30,000 delivery is 186,750.
			assertEquals(165000L - 8250 + 30000, mcode._mablaghkolfaktor);
			// 165,000 is under the least order of 500,000
			act_sabadkharid._btnnext_click();
			assertEquals("حداقل مبلغ سفارش 500,000 تومان است", ShadowToast.getTextOfLatestToast());
			// No screen was started, so the shopper stays on the cart.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
	}

	@Test
	public void onlinePaymentUnpaidThenPaid() throws Exception {
		try (App app = new App().withServer()) {
			registered(app);
			// The first pass leaves the gateway unanswered, so the order is stored unpaid; the
			// second pass has the gateway report it paid with a reference.
			for (String ref : new String[] { null, "REF-77" }) {
				addToCart(app, "برنج");
				openCart(app);
				act_sabadkharid._btnnext_click();
				app.follow();
				if (ref != null)
					payment.PaymentGatewayStandIn.answerPaid(ref);
				act_selpayment._btnonline_click();
				App.until(() -> app.follow() instanceof act_mysefaresh, 10000);
				if (ref == null)
					assertEquals("پرداخت انجام نشد؛ سفارش شما پرداخت نشده ثبت شد", ShadowToast.getTextOfLatestToast());
			}
			JSONArray o = orders();
			// Each order's status reflects its pass: the first is unpaid, the second paid.
			assertEquals("ثبت شده", o.getJSONObject(0).getString("fldVaziat"));
			assertEquals("پرداخت شده", o.getJSONObject(1).getString("fldVaziat"));
			// The payment screen keeps the id of the order it sent last.
			assertEquals(o.getJSONObject(1).getLong("id"), act_selpayment._orderid);
		}
	}

	@Test
	public void unregisteredShopperIsRefusedTheCart() throws Exception {
		try (App app = new App().withServer()) {
			app.startHome(20000);
			addToCart(app, "برنج");
			// Queued on the main looper before the tap, so when it runs, the dialog the tap raised
			// is the latest one and its neutral button is pressed.
			new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick());
			act_search.mostCurrent._top._button1_click();
			assertEquals("جهت دسترسی به این قسمت ثبت نام کنید یا وارد حساب خود شوید", ShadowToast.getTextOfLatestToast());
			// The shopper stays on the search screen.
			assertSame(act_search.class, app.follow().getClass());
		}
	}
}
