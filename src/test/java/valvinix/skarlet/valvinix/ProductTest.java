/*
 * Opens product pages from the search list and checks their text and their comments, which load
 * after the page opens. search starts the app with its server and opens act_search. open clicks
 * the row whose item code matches and waits until act_showkala shows some comments text. The
 * second test sends a comment on one product, then checks that it appears there and not on another
 * product.
 */
package valvinix.skarlet.valvinix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The product page and its comments. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
	/** The app started and the search screen open on its full list. */
	private static App search() throws Exception {
		App app = new App().withServer();
		app.startHome(15000);
		app.start(act_search.class);
		App.settle();
		return app;
	}

	/** Clicks the search row of the product and waits for its page with its comments. */
	private static Activity open(App app, String code) throws Exception {
		App.idle(1100); // the search screen's resume shows the keyboard after a second
		ListView rows = (ListView) act_search.mostCurrent._hlv.getObject();
		// Only laid-out rows are searched, so the product must be among the visible children.
		for (int i = 0; i < rows.getChildCount(); i++) {
			cls_recsearchitem row = (cls_recsearchitem) rows.getChildAt(i).getTag();
			if (row._kala.FldC_Kala.equals(code))
				row._pnl_bk.getObject().performClick();
		}
		Activity page = app.follow();
		// mostCurrent can still be null just after the start, so it is checked before the label.
		App.until(() -> act_showkala.mostCurrent != null && act_showkala.mostCurrent._lblcomments.getText().length() > 0, 10000);
		return page;
	}

	@Test
	public void searchRowOpensTheProductWithItsComments() throws Exception {
		try (App app = search()) {
			Activity page = open(app, "1001001");
			String shown = App.texts(page.getWindow().getDecorView());
			assertTrue(page instanceof act_showkala);
			// 1,290,000 against 1,450,000 is about 89 percent, shown as 11 percent off.
			for (String s : new String[] {"برنج ایرانی طارم ۵ کیلویی", "1,290,000", "1,450,000", "%11 تخفیف", "واحد: کیسه",
					"برنج طارم هاشمی درجه یک، برداشت امسال", "علی رضایی", "کیفیت برنج عالی بود و خوب دم کشید"})
				assertTrue(s, shown.contains(s));
		}
	}

	@Test
	public void aCommentComesBackOnItsProductOnly() throws Exception {
		try (App app = search()) {
			open(app, "2004006");
			act_showkala page = act_showkala.mostCurrent;
			// A product without comments shows its empty-comments text.
			assertTrue(page._lblcomments.getText().contains("هنوز نظری"));
			page._txtname.setText("رضا");
			page._txtcomment.setText("تازه و خوش طعم");
			page._txtrate.setText("4");
			page._btnsend.getObject().performClick();
			App.until(() -> page._lblcomments.getText().contains("تازه و خوش طعم"), 10000);
			assertTrue(page._lblcomments.getText().contains("رضا"));
			assertTrue(page._lblcomments.getText().contains("امتیاز 4"));
			// Going back and opening another product checks that the comment is kept per product
			// code.
			app.back();
			open(app, "1001001");
			String other = act_showkala.mostCurrent._lblcomments.getText();
			assertTrue(other.contains("کیفیت برنج عالی بود"));
			assertFalse(other.contains("تازه و خوش طعم"));
		}
	}
}
