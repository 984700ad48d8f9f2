// Stand-in for the B4A runtime: the Common keywords (calling subs of other modules, dialogs,
// conversions, sizes, Sleep and Wait For).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.Locale;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Density is fixed at 1 here, whereas B4A's Density is the device's display scale;
	 * DipToCurrent below reads the real scale instead.
	 */
	public static float Density = 1;
	public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
	public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
	public static final File File = new File();
	public static final Regex Regex = new Regex();
	private static ProgressDialog progressDialog;

	public static class ResumableSubWrapper {
	}

	public static class Application {
		public static String getLabelName() {
			Context c = BA.applicationContext;
			return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
		}
	}

	// ---- other modules ----

	public static void StartActivity(BA ba, Object activity) {
		Context c = ba.activity != null ? ba.activity : BA.applicationContext;
		Intent i = new Intent(c, (Class<?>) activity);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	/** Creates the service (the host would do it on startService) and runs its start. */
	public static void StartService(BA ba, Object service) throws Exception {
		Class<?> cls = (Class<?>) service;
		BA target = BA.forModule(cls);
		if (target == null || target.service == null) {
			Service s = (Service) cls.getDeclaredConstructor().newInstance();
			Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
			attach.setAccessible(true);
			attach.invoke(s, BA.applicationContext);
			s.onCreate();
			s.onStartCommand(new Intent(BA.applicationContext, cls), 0, 1);
		} else
			target.service.onStartCommand(new Intent(BA.applicationContext, cls), 0, 1);
	}

	public static boolean IsPaused(BA ba, Object component) {
		return !BA.isRunning((Class<?>) component);
	}

	/** CallSub: runs the sub now when the target is running; returns its result, else "". */
	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return callSub(component, sub, new Object[0]);
	}

	private static Object callSub(Object component, String sub, Object[] args) throws Exception {
		if (component instanceof B4AClass.ImplB4AClass) {
			B4AClass.ImplB4AClass c = (B4AClass.ImplB4AClass) component;
			Object r = c instanceof BA.SubDelegator ? ((BA.SubDelegator) c).callSub(sub, null, args) : BA.SubDelegator.SubNotFound;
			return r != BA.SubDelegator.SubNotFound ? r : c.ba.raiseEvent2(null, true, sub, false, args);
		}
		Class<?> cls = (Class<?>) component;
		if (!BA.isRunning(cls))
			return "";
		return BA.forModule(cls).raiseEvent2(null, true, sub, false, args);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(ba, component, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(ba, component, sub, new Object[] { arg });
	}

	/**
	 * Runs the sub after the current code. A service that is not running is created first; an activity
	 * that is not in front is started and the sub runs once it resumes.
	 */
	private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args) {
		final Runnable call = new Runnable() {
			public void run() {
				try {
					callSub(component, sub, args);
				} catch (Exception e) {
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		};
		BA.handler.post(new Runnable() {
			public void run() {
				if (!(component instanceof Class) || BA.isRunning((Class<?>) component)) {
					call.run();
					return;
				}
				Class<?> cls = (Class<?>) component;
				try {
					if (Service.class.isAssignableFrom(cls)) {
						StartService(ba, cls);
						call.run();
					} else {
						BA.addPendingCall(cls, call);
						StartActivity(ba, cls);
					}
				} catch (Exception e) {
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		});
	}

	public static void ExitApplication() {
		BA.finishAll();
	}

	// ---- resumable subs ----

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				// in an activity that is not in front the sub goes on when the activity resumes
				if (ba.activity != null && ba.isActivityPaused())
					BA.addPendingCall(ba.activity.getClass(), this);
				else
					BA.resumeSub(rs, ba, null);
			}
		}, ms);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.waitFor(event, ba, rs, sender);
	}

	// ---- dialogs ----

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		if (ba.activity == null)
			return;
		progressDialog = new ProgressDialog(ba.activity);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/**
	 * The modal message box: it shows the dialog and runs the main message queue until it is
	 * answered. When the queue has nothing more to run before an answer, it counts as cancelled.
	 */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) throws Exception {
		// B4A's Msgbox2 keeps waiting until the user answers and shows the icon; here the icon
		// argument is never used.
		final int[] answer = { anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL, 0 };
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				answer[0] = which;
				answer[1] = 1;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity != null ? ba.activity : ba.context).setMessage(message).setTitle(title).setCancelable(false);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		AlertDialog d = b.show();
		MessageQueue q = Looper.myQueue();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		while (answer[1] == 0 && !q.isIdle()) {
			Message m = (Message) next.invoke(q);
			if (m == null)
				break;
			m.getTarget().dispatchMessage(m);
		}
		if (answer[1] == 0)
			d.dismiss();
		return answer[0];
	}

	// ---- conversions and numbers ----

	public static boolean Not(boolean b) {
		return !b;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		NumberFormat f = NumberFormat.getInstance(Locale.US);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static String SmartStringFormatter(String format, Object value) {
		if (value instanceof Number)
			return BA.NumberToString(((Number) value).doubleValue());
		return String.valueOf(value);
	}

	public static Object LastException(BA ba) {
		return BA.getLastException();
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", String.valueOf(message));
	}

	// ---- sizes and bitmaps ----

	private static float density() {
		return BA.applicationContext.getResources().getDisplayMetrics().density;
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * density());
	}

	public static int PerXToCurrent(float percent, BA ba) {
		int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
		return (int) (w * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
		return (int) (h * percent / 100);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName);
		try {
			CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
			bw.setObject(BitmapFactory.decodeStream(in));
			return bw;
		} finally {
			in.close();
		}
	}
}
