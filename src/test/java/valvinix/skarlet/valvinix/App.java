package valvinix.skarlet.valvinix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import storeapi.StoreApiServer;

/** Test helper: a fresh process for the app, and a shopper moving between its screens. */
public class App implements AutoCloseable {
	/**
	 * Controllers of the open screens; the last one is in front.
	 */
	private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** The shop's API server stand-in, when the test runs one. */
	public StoreApiServer server;

	/** Clears every module's static state, as a new process would have it. */
	public App() throws Exception {
		// Reads the compiled classes from the build output folder, relative to the working
		// directory, and resets each class's statics.
		for (String n : new File("target/classes/valvinix/skarlet/valvinix").list())
			if (n.endsWith(".class"))
				reset(Class.forName("valvinix.skarlet.valvinix." + n.replace(".class", "")));
		reset(BA.class);
		// Set again because reset(BA.class) nulled it.
		BA.applicationContext = RuntimeEnvironment.getApplication();
	}

	private static void reset(Class<?> c) throws Exception {
		for (Field f : c.getDeclaredFields()) {
			int m = f.getModifiers();
			if (!Modifier.isStatic(m))
				continue;
			f.setAccessible(true);
			// Final statics cannot be reassigned, so collections and maps among them are emptied
			// in place, such as mycode's imageLinks.
			if (Modifier.isFinal(m)) {
				if (f.get(null) instanceof java.util.Collection)
					((java.util.Collection<?>) f.get(null)).clear();
				else if (f.get(null) instanceof java.util.Map)
					((java.util.Map<?, ?>) f.get(null)).clear();
				continue;
			}
			Class<?> t = f.getType();
			// Activities' mostCurrent fields are Contexts and get nulled. A code module's own
			// instance is kept.
			if (t == c && !android.content.Context.class.isAssignableFrom(c))
				continue; // a code module's own instance
			// Booleans become false, except isFirst, which starts true as in main. Only boolean,
			// int, long, double and float primitives are handled; reference fields become null.
			f.set(null, t == boolean.class ? (Object) f.getName().equals("isFirst") : t == int.class ? (Object) 0
					: t == long.class ? (Object) 0L : t == double.class ? (Object) 0.0 : t == float.class ? (Object) 0f : null);
		}
	}

	/** Runs the shop's API server stand-in on this machine (storeapi.example resolves here). */
	public App withServer() throws Exception {
		// Port 443, the default for the https URLs the tests call.
		server = StoreApiServer.start(443);
		return this;
	}

	@Override
	public void close() {
		if (server != null)
			server.stop();
	}

	/** Starts the app from its launcher, or any screen, as the system would. */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T start(Class<T> cls) {
		return (T) open(new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	private Activity open(Intent intent) {
		// The screen in front is paused and stopped first, as when a new screen covers it.
		if (!stack.isEmpty())
			stack.get(stack.size() - 1).pause().stop();
		// setup() runs create, start and resume. The 50 ms of main-thread time that follows lets
		// main's 5 ms layout poll and the posted events run.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(classOf(intent), intent).setup();
		stack.add(c);
		idle(50);
		return c.get();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent i) {
		try {
			// The intent must name an explicit component.
			return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts the app from its launcher and waits (at most timeoutMs) until the start data have opened the home screen. */
	public act_home startHome(long timeoutMs) throws InterruptedException {
		start(main.class);
		// main leaves only by starting activities, so follow is polled until the home screen is in
		// front.
		until(() -> follow() instanceof act_home, timeoutMs);
		return (act_home) top();
	}

	/** The first column of the query's first row in the app's database. */
	public static String one(String query) {
		return mcode._sql1.ExecQuerySingleResult(query);
	}

	/** A product's units and cartons in the cart, as "units/cartons". */
	public static String sabad(String code) {
		// For example "2/0" means two units and no cartons.
		return one("Select FldTedadJoz || '/' || FldTedadKol From TblSabad Where FldC_Kala = '" + code + "'");
	}

	/** Opens the screens the app started since the last call; returns the one in front. */
	public Activity follow() {
		Intent i;
		// Each started intent opens in turn, so the last one started ends up in front.
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			open(i);
		return top();
	}

	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	/** Closes the screen in front, as the back key does, and resumes the one below. */
	public Activity back() {
		// The screen in front is destroyed, then the one below is restarted and resumed, as on
		// Android. Returns null when none is left.
		stack.remove(stack.size() - 1).pause().stop().destroy();
		if (stack.isEmpty())
			return null;
		stack.get(stack.size() - 1).restart().resume();
		idle(50);
		return top();
	}

	/** Runs what the main thread has due in the next ms milliseconds. */
	public static void idle(long ms) {
		// Advances the paused main looper's clock by ms and runs every task due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps a view as the shopper does. */
	public static void click(Object view) {
		((View) view).performClick();
		idle(50);
	}

	/** Types a number into the quantity dialog that a tap on a row's count opened, and answers OK. */
	public static void answer(b4xdialog dialog, String number) {
		// Lets the dialog show first. The EditText is the second child of the LinearLayout inside
		// the dialog's base.
		idle(50);
		((EditText) ((LinearLayout) ((FrameLayout) dialog._base.getObject()).getChildAt(0)).getChildAt(1)).setText(number);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(50);
	}

	/** Lets background work (HTTP) finish: runs the main thread until the condition holds. */
	public static void until(BooleanSupplier done, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		// The limit is wall-clock time. Each round runs 20 ms of main-thread time, then sleeps 20
		// ms so background threads can progress.
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			idle(20);
			Thread.sleep(20);
		}
	}

	/** Waits until no HTTP call of the app is under way, and runs what its replies posted. */
	public static void settle() throws InterruptedException {
		// HTTP jobs are recognized by thread names starting with "httpjob"; the limit is 10 s.
		until(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("httpjob")), 10000);
		idle(200); // a reply's handler may Sleep a little before it goes on
	}

	/** Every text the screen shows, in order. */
	public static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// Hidden and gone views are skipped along with everything under them. Texts are collected
		// depth-first, one per line.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), sb);
	}
}
