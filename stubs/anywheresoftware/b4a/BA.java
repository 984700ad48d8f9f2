// Stand-in for the B4A runtime core: module state, subs found and called by name, events,
// Wait For / Sleep of resumable subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static Exception lastException;
	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
	private static final HashMap<String, ArrayList<Runnable>> pendingCalls = new HashMap<String, ArrayList<Runnable>>();

	public final Context context;
	public final Activity activity;
	public Service service;
	public BA processBA;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA;
	public final BALayout vg;
	public final String className;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused = true;
	}

	public static abstract class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	private static final class Waiter {
		String event;
		Object sender;
		BA ba;
		ResumableSub rs;
	}

	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		if (context != null && context.getApplicationContext() != null)
			applicationContext = context.getApplicationContext();
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		if (activity != null)
			activities.add(new WeakReference<Activity>(activity));
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.eventsTarget = null;
		if (processBA != null) {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		} else
			sharedProcessBA = new SharedProcessBA();
	}

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	/** The object whose view fields a loaded layout fills: the class instance, else the activity. */
	public Object getBindTarget() {
		return eventsTarget != null ? eventsTarget : activity;
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * B4A skips events while the activity is paused unless allowDuringPause is set, and reports a
	 * missing sub when throwErrorIfMissing is set. This stub ignores both flags: a waiting
	 * resumable sub takes the event first, else the sub is invoked, else null is returned.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		String ev = event.toLowerCase(cul);
		Waiter w = takeWaiter(ev, sender, className);
		if (w != null) {
			resumeSub(w.rs, w.ba, params);
			return null;
		}
		Method m = htSubs == null ? null : htSubs.get(ev);
		if (m == null)
			return null;
		senderHolder.set(sender);
		try {
			return m.invoke(eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
		if (!paused) {
			ArrayList<Runnable> calls = pendingCalls.remove(className);
			if (calls != null)
				for (Runnable r : calls)
					handler.post(r);
		}
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static Exception getLastException() {
		return lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static void LogInfo(String s) {
		Log.i("B4A", s);
	}

	// ---- modules ----

	/** The process BA of a module class (its static processBA field), or null when it never started. */
	public static BA forModule(Object component) {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		try {
			Field f = cls.getDeclaredField("processBA");
			f.setAccessible(true);
			return (BA) f.get(null);
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** An activity that is in front, or a service that is created. */
	public static boolean isRunning(Class<?> cls) {
		BA ba = forModule(cls);
		if (ba == null)
			return false;
		if (Service.class.isAssignableFrom(cls))
			return ba.service != null;
		return !ba.sharedProcessBA.isActivityPaused;
	}

	/** Closes every activity of the app (ExitApplication). */
	public static void finishAll() {
		for (WeakReference<Activity> r : activities)
			if (r.get() != null)
				r.get().finish();
		activities.clear();
	}

	/** Runs the call once the activity resumes (it is queued until then). */
	public static void addPendingCall(Class<?> cls, Runnable r) {
		String name = cls.getName();
		ArrayList<Runnable> l = pendingCalls.get(name);
		if (l == null)
			pendingCalls.put(name, l = new ArrayList<Runnable>());
		l.add(r);
	}

	// ---- resumable subs ----

	public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
		Waiter w = new Waiter();
		w.event = event.toLowerCase(cul);
		w.ba = ba;
		w.rs = rs;
		w.sender = sender;
		waiters.add(w);
	}

	private static Waiter takeWaiter(String event, Object sender, String module) {
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (w.event.equals(event) && (w.sender != null ? w.sender == sender : module.equals(w.ba.className))) {
				it.remove();
				return w;
			}
		}
		return null;
	}

	public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw asRuntime(e);
		}
	}

	private static RuntimeException asRuntime(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	// ---- conversions ----

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i] == null ? test == null : values[i].equals(test))
				return i;
		return -1;
	}

	public static String TypeToString(Object o, boolean clsType) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		return (long) Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return Double.toString(d);
	}

	public static String NumberToString(float f) {
		return NumberToString((double) f);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}
}
