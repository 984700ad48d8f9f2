/*
 * Runs as a Robolectric test with native graphics rather than as a check. It starts main through
 * App and polls until App.follow() gives an activity other than main. It then prints that
 * activity's class name and the texts App.texts finds in its window, and draws its decor view into
 * an ARGB bitmap saved as target/screen.png.
 */
package valvinix.skarlet.valvinix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command (not a test): runs the app from its launcher, prints its screen and saves a PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void run() throws Exception {
		App app = new App().withServer();
		app.start(main.class);
		// Deadline for main to hand over; if it never does, the loop stops after 15 seconds and
		// main's own screen is captured.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end && app.follow() instanceof main) {
			App.idle(100);
			Thread.sleep(50);
		}
		App.idle(2000);
		Activity a = app.follow();
		View root = a.getWindow().getDecorView();
		System.out.println("== " + a.getClass().getSimpleName() + " ==");
		System.out.println(App.texts(root));
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved: target/screen.png");
		app.close();
	}
}
