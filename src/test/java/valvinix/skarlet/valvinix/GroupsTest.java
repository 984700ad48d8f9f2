/*
 * Drives the groups flow with Robolectric. Each test starts the app from a temporary copy of the
 * seed file whose wshowMainGroup value it rewrites. It then clicks the frame's groups button and
 * the tiles with a given title, and checks which activity follows and what it lists. The helpers
 * read shared static state: each activity's mostCurrent, the lbl_title view of each tile in the
 * top panel's body, and the goods list mcode._listkala. With "true" the flow passes through
 * act_showmaindastebandi before act_dastebandi. With "false" act_dastebandi opens directly, with
 * an empty main group code and the subgroups of every main group.
 */
package valvinix.skarlet.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the frame's groups button through main group and subgroup to the product list. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
	/** Starts the app against the stand-in, with the seed's wshowMainGroup setting replaced by the given one. */
	private static App started(String wshowMainGroup) throws Exception {
		// The edited seed goes to a temporary file so the shared seed stays as it is. If the exact
		// "true" text is absent, replace changes nothing and the seed's own setting is used.
		Path seed = Files.createTempFile("seed", ".json");
		Files.writeString(seed, Files.readString(Path.of("stubs/storeapi/seed.json"))
				.replace("\"wshowMainGroup\": \"true\"", "\"wshowMainGroup\": \"" + wshowMainGroup + "\""));
		// The property is cleared as soon as withServer returns, so later tests in the same JVM do
		// not pick up this seed.
		System.setProperty("storeapi.seed", seed.toString());
		App app = new App().withServer();
		System.clearProperty("storeapi.seed");
		app.startHome(20000);
		return app;
	}

	private static Activity groupsButton(App app) {
		// Clicks the fifth top button of the current home activity; follow returns the activity
		// that the click led to.
		act_home.mostCurrent._top._button5.getObject().performClick();
		return app.follow();
	}

	/** The tile titles of the screen's body, in the order the tiles were placed. */
	private static String tiles(cls_top_panel top) throws Exception {
		StringBuilder sb = new StringBuilder();
		ViewGroup body = top._getbody().getObject();
		// Gives each tile's title followed by '|', in child order. For example, three tiles give
		// "a|b|c|", and an empty body gives "".
		for (int i = 0; i < body.getChildCount(); i++)
			sb.append(((TextView) body.getChildAt(i).findViewById(R.id.lbl_title)).getText()).append('|');
		return sb.toString();
	}

	private static Activity click(App app, cls_top_panel top, String title) throws Exception {
		ViewGroup body = top._getbody().getObject();
		// Every tile whose title equals the given one is clicked; if none matches, nothing is
		// clicked.
		for (int i = 0; i < body.getChildCount(); i++) {
			View tile = body.getChildAt(i);
			if (((TextView) tile.findViewById(R.id.lbl_title)).getText().toString().equals(title))
				tile.performClick();
		}
		return app.follow();
	}

	private static String goods() {
		StringBuilder sb = new StringBuilder();
		// Joins the FldC_Kala code of each item in the shared goods list, each followed by '|'.
		for (int i = 0; i < mcode._listkala.getSize(); i++)
			sb.append(((mcode._adapterlistkala) mcode._listkala.Get(i)).FldC_Kala).append('|');
		return sb.toString();
	}

	@Test
	public void mainGroupThenSubgroupThenItsGoods() throws Exception {
		try (App app = started("true")) {
			Activity a = groupsButton(app);
			assertTrue(a instanceof act_showmaindastebandi);
			assertEquals("مواد غذایی|نوشیدنی|شوینده و بهداشتی|", tiles(act_showmaindastebandi.mostCurrent._top));
			a = click(app, act_showmaindastebandi.mostCurrent._top, "نوشیدنی");
			assertTrue(a instanceof act_dastebandi);
			// The code of the main group that was clicked is held in a static field of
			// act_dastebandi.
			assertEquals("20", act_dastebandi._c_grooh);
			assertEquals("چای و دمنوش|آبمیوه و نوشابه|", tiles(act_dastebandi.mostCurrent._top));
			a = click(app, act_dastebandi.mostCurrent._top, "آبمیوه و نوشابه");
			assertTrue(a instanceof act_listkaladefault);
			// The goods list fills after the activity starts, so the test idles before reading it.
			App.idle(500);
			assertEquals("2004007|2004006|", goods());
		}
	}

	@Test
	public void withoutMainGroupsAllSubgroupsThenItsGoods() throws Exception {
		try (App app = started("false")) {
			Activity a = groupsButton(app);
			assertTrue(a instanceof act_dastebandi);
			// With main groups turned off no main group is chosen, so the code is empty and the
			// tiles list every subgroup.
			assertEquals("", act_dastebandi._c_grooh);
			assertEquals("برنج و حبوبات|کنسرو و رب|چای و دمنوش|آبمیوه و نوشابه|مایع شوینده|", tiles(act_dastebandi.mostCurrent._top));
			a = click(app, act_dastebandi.mostCurrent._top, "کنسرو و رب");
			assertTrue(a instanceof act_listkaladefault);
			App.idle(500);
			assertEquals("1002004|1002003|", goods());
		}
	}

	@Test
	public void groupListsComeFromTheStoreWhenTheProcessLostThem() throws Exception {
		try (App app = started("true")) {
			// Both shared group lists are replaced with new, uninitialized lists, as in a process
			// that lost them. The same tiles must still appear, taken from the stored copies.
			mcode._listmaingoroohkala = new anywheresoftware.b4a.objects.collections.List();
			mcode._listsgoroohkala = new anywheresoftware.b4a.objects.collections.List();
			groupsButton(app);
			assertEquals("مواد غذایی|نوشیدنی|شوینده و بهداشتی|", tiles(act_showmaindastebandi.mostCurrent._top));
			click(app, act_showmaindastebandi.mostCurrent._top, "مواد غذایی");
			assertEquals("برنج و حبوبات|کنسرو و رب|", tiles(act_dastebandi.mostCurrent._top));
		}
	}
}
