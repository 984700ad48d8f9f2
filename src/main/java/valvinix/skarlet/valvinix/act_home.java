// The home screen: in the frame, the row of discounted goods and the row of selected goods.
package valvinix.skarlet.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Android activity driven by the B4A runtime: its lifecycle overrides pass create, resume and
 * pause on to processBA, which raises them as events for the static underscore methods. Only the
 * instance held in mostCurrent handles them.
 */
public class act_home extends Activity implements B4AActivity{
	public static act_home mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing; the onCreate of a later instance finishes
     * that one.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.skarlet.valvinix.cls_top_panel _top = null;
/**
 * Holds the two rows; _nextpage empties it and fills it again.
 */
public b4a.example3.customlistview _clv = null;
/**
 * These row objects go into _clv as item values beside their panels; _globals makes both afresh
 * for each instance.
 */
public valvinix.skarlet.valvinix.cls_takhfifat_row _takhfifat = null;
public valvinix.skarlet.valvinix.cls_kalamontakhabrow _montakhab = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and sets the device scale for
		// BALayout; later ones reuse both.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_home");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);

		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes the old paused copy so only the new one stays.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_home).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Requested before setContentView, as Android demands.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }

        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that WaitForLayout runs the create events once this new layout is measured.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Keeps posting itself every 5 ms until the BALayout has a nonzero width; it does nothing if
	 * the layout was already handled or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;

			// Width 0 means the view has not been laid out yet.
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
        if (this != mostCurrent)
			return;
		// activityBA ties events to this instance and its layout; the shared copy is a weak
		// reference, so it does not keep a destroyed instance alive.
		activityBA = new BA(this, layout, processBA, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_home");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.skarlet.valvinix.act_home",processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        // globals runs before activity_create, so _top, _clv and both rows exist when create uses
        // them.
        initializeGlobals();

        BA.LogInfo("** Activity (act_home) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again, since mostCurrent may have changed while activity_create ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Reached by reflection only on API 11 and up; a failure is printed and the screen
				// carries on.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    public static Class<?> getObject() {
		return act_home.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // There is nothing to pause when the create events never ran.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (act_home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (act_home) Pause event (activity is not paused). **");
        }
        // activity_pause gets isFinishing as userclosed: true when the activity is closing rather
        // than going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, mostCurrent stays and the instance still counts as running.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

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
        // On the very first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Ignores a message whose activity is no longer the current one.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_home) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Any exception from the reflective call to main.initializeProcessGlobals is
                // rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// _top is set up before LoadLayout, because the layout is loaded into its body.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_home.getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,"");
mostCurrent._top._getbody().LoadLayout("L_Home",mostCurrent.activityBA);
mostCurrent._top._colorbutton("Button6");
// _nextpage runs only on create; resume refreshes the header but leaves the rows as they are.
_nextpage();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Records in the shared mcode._page that the home screen is in front, then refreshes the header.
mcode._page = "Act_Home";
mostCurrent._top._refresh();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._top = new valvinix.skarlet.valvinix.cls_top_panel();
// New objects for each instance; _nextpage initializes the two rows before adding them.
mostCurrent._clv = new b4a.example3.customlistview();
mostCurrent._takhfifat = new valvinix.skarlet.valvinix.cls_takhfifat_row();
mostCurrent._montakhab = new valvinix.skarlet.valvinix.cls_kalamontakhabrow();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _nextpage() throws Exception{
// the rows read mcode's lists when they are built, so a refresh of the lists builds them again
mostCurrent._clv._clear();
mostCurrent._takhfifat._initialize(mostCurrent.activityBA);
// The row's panel is wrapped as a B4XView for _clv, with the row object as the item value;
// _takhfifat goes first and _montakhab second.
mostCurrent._clv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._takhfifat._getpanel().getObject()))),(Object)(mostCurrent._takhfifat));
mostCurrent._montakhab._initialize(mostCurrent.activityBA);
mostCurrent._clv._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(mostCurrent._montakhab._getpanel().getObject()))),(Object)(mostCurrent._montakhab));
return "";
}
}
