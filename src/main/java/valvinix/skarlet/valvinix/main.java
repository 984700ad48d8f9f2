/*
 * Launch screen: on first create it builds the process-wide BA, then polls until its content
 * layout has a real size before it creates the per-activity BA, runs globals and raises the create
 * and resume events that the static subs at the bottom handle. mostCurrent, processBA, isFirst and
 * previousOne are static and shared by all instances, so a newer instance finishes an older one,
 * and a superseded instance raises no pause event of its own. The create sub shows a full-screen
 * label and queues a settings request on service_conection, and _nextpage later queues more
 * requests, opens act_home and finishes this screen.
 */
package valvinix.skarlet.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance events are raised for; set in onCreate and onResume, cleared in onPause unless
	 * dontPause. The static subs reach the label and activity through it, so they assume it is
	 * non-null while they run.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by every onCreate and set by WaitForLayout, which stops polling once it is
	 * true.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process, which receives it as its
	 * first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so each module's process globals run once per process, not
     * once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak, so a paused instance kept here can still be collected; onCreate of a later instance
     * finishes it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises the pause event but leaves the activity marked running and
     * mostCurrent set.
     */
    public static boolean dontPause;

public anywheresoftware.b4a.keywords.Common __c = null;
public LabelWrapper _lblloading = null;
public valvinix.skarlet.valvinix.act_home _act_home = null;
public valvinix.skarlet.valvinix.mcode _mcode = null;
public valvinix.skarlet.valvinix.service_conection _service_conection = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is built only once and uses the application context, so it outlives any
		// single activity instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);

		}
		else if (previousOne != null) {
			// This runs only when the process BA already exists: an older instance that paused
			// without finishing is finished, so at most one such instance stays around.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, which is why this comes
        	// before the layout is set.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }

        // Dropped until afterFirstLayout publishes this instance's BA, so nothing reaches the
        // previous instance's activity BA meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when the starter helper returns true is the layout poll posted here, after 5 ms;
        // otherwise this method hands wl over and does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the current instance every 5 ms until its layout has been measured, then runs
	 * afterFirstLayout once; a poll left over from a replaced or paused instance returns early.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;

			// A width of 0 means Android has not measured the layout yet, so the same runnable is
			// posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A stale instance does nothing; only the current one gets an activity BA and events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.skarlet.valvinix.main",processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals (once) and then this activity's globals must run before activity_create,
        // because _activity_create uses the label that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to a pause that clears mostCurrent or lets another instance
		// take over; in that case no resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu; the reflective call is made only from API 11,
        // where the method exists, and a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily on the first item, so menuItems stays null on a screen that adds none.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity is still null when a pause arrives before the first layout finished, so there
        // is nothing to raise the event on.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an unfinished instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null on the very first resume, which afterFirstLayout raises itself; later
        // resumes are posted so they run after onResume returns.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed instance in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the resume when the activity was paused (mostCurrent null) or replaced before
			// the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Raises the globals event, which _globals handles by creating this instance's label wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
    // The flag is set before the calls, so if one throws, the exception is rethrown as a
    // RuntimeException and the remaining modules are not retried later.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
mcode._process_globals();
service_conection._process_globals();
act_search._process_globals();
act_listkaladefault._process_globals();
firebasemessaging._process_globals();
act_home._process_globals();
act_showmaindastebandi._process_globals();
act_dastebandi._process_globals();
act_listkalamontakhab._process_globals();
act_listkalastakhfifdar._process_globals();
act_showkala._process_globals();
act_sabadkharid._process_globals();
act_selpayment._process_globals();
act_regmobile._process_globals();
act_regcode._process_globals();
act_regusername._process_globals();
act_mysefaresh._process_globals();
act_rizfactorshow._process_globals();
act_reptakhfifat._process_globals();
act_notif._process_globals();
act_ticketlist._process_globals();
act_ticketsend._process_globals();
act_selectshobe._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// mcode is initialized with this activity's BA before anything else in the create sub.
mostCurrent._mcode._initialize(mostCurrent.activityBA);
// _globals only created the wrapper; the label view exists after Initialize, so text, colors and
// gravity come after it.
mostCurrent._lblloading.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblloading.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+anywheresoftware.b4a.keywords.Common.CRLF+"در حال بارگذاری..."));
mostCurrent._lblloading.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblloading.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
((android.widget.TextView) mostCurrent._lblloading.getObject()).setGravity(android.view.Gravity.CENTER);
// Covers the whole activity from 0,0: 100 percent of the current width and height, converted to
// pixels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblloading.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// CallSubDelayed queues the request, so it runs after this sub returns and the label is already
// added.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetSetting_New");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// A new wrapper for each activity instance, created before activity_create, so a destroyed
// instance's label is never reused.
mostCurrent._lblloading = new LabelWrapper();
return "";
}
public static String  _nextpage() throws Exception{
 // a registered shopper's account status and push token, at every start
if (mcode._register.equals("Register")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetVaziatHesab");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._service_conection.getObject()),"SendToken");
 };
// Home is started and this screen finished, so the back key from home does not return to the
// loading label.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_home.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
