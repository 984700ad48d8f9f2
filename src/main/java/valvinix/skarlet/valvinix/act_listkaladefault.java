/*
 * Runs a product list screen on the B4A runtime. The Android lifecycle callbacks create one
 * process-wide BA and, once the first layout has a size, a per-activity BA. They then raise named
 * events such as activity_create, activity_resume and globals, which reach the underscore-prefixed
 * static methods below. Those methods build an SQL filter from three switches, the search box, a
 * stored setting and the current group, fill the shared mcode._listkala from TblKala, and let the
 * recycler read that list through the hlv_ callbacks. Two resumable dialogs change an item's unit
 * or carton count after checking stock and FldMax. A 1500 ms timer delays the search while the
 * user types. Static fields (mostCurrent, processBA, _group, _tmr) are shared by every instance,
 * so the order of lifecycle calls decides which instance the static methods touch.
 */
package valvinix.skarlet.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import ice.zxing.b4aZXingLib;

import ir.aghajari.radius.Radius;

import java.lang.ref.WeakReference;

public class act_listkaladefault extends Activity implements B4AActivity{
	/**
	 * The instance every static method below works through. onCreate and onResume set it, and
	 * onPause clears it unless dontPause is set, so the static methods need a live, resumed
	 * activity.
	 */
	public static act_listkaladefault mostCurrent;
	/**
	 * Set false by onCreate and true by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs only once per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised and then false for
	 * good; it is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built on the first onCreate of the process and reused by later creates, so process-level
	 * state set through it survives activity restarts.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it; onResume relies on that null to tell a create
	 * still waiting for layout from a normal resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches the subExists lookup, so the event table is searched at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public main _main = null;
public act_home _act_home = null;
/**
 * _mcode and _mycode are reached through mostCurrent for the shared product list, settings, JSON
 * parser, query helper and text helpers used below.
 */
public mcode _mcode = null;
public mycode _mycode = null;
public service_conection _service_conection = null;
public act_sabadkharid _act_sabadkharid = null;
public act_rizfactorshow _act_rizfactorshow = null;
public act_selpayment _act_selpayment = null;
public act_dastebandi _act_dastebandi = null;
public act_listkalamontakhab _act_listkalamontakhab = null;
public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public act_mysefaresh _act_mysefaresh = null;
public act_notif _act_notif = null;
public act_regcode _act_regcode = null;
public act_regmobile _act_regmobile = null;
public act_regusername _act_regusername = null;
public act_reptakhfifat _act_reptakhfifat = null;
public act_search _act_search = null;
public act_selectshobe _act_selectshobe = null;
public act_showkala _act_showkala = null;
public act_showmaindastebandi _act_showmaindastebandi = null;
public act_ticketlist _act_ticketlist = null;
public act_ticketsend _act_ticketsend = null;
public dbutils _dbutils = null;
public firebasemessaging _firebasemessaging = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// On the first create in the process, the process BA is built and its event subs are
		// loaded from this class. The display density is also passed to BALayout for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_listkaladefault");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_listkaladefault).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout or a ResumeMessage clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a false constant, so the title bar is always removed. requestFeature has
		// to be called before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the old activity BA reference until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when startFromActivity returns true; this method does
        // not schedule it otherwise.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes the layout size and
	 * calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout == false) {
                // The activity may have paused during the wait, which clears mostCurrent; polling
                // then stops.
                if (mostCurrent == null)
                    return;
				if (mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5);
				}
				else {
					// Pins the layout parameters to the measured pixel size, so later layout
					// passes keep the size the views were sized against.
					mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
					mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
					afterFirstLayout = true;
					mostCurrent.afterFirstLayout();
				}
			}
		}
	}
	/**
	 * Order matters here: build activityBA, publish it, wrap the activity, initialize process
	 * globals and then instance globals, raise activity_create, and only then resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; the stale one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_listkaladefault");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so views created for this activity are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.skarlet.valvinix.act_listkaladefault", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before _globals, and _globals creates the view wrappers before
        // activity_create uses them. Reordering these calls would leave those fields null in
        // activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_listkaladefault) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have opened another screen, which pauses this one; in that case the
		// resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_listkaladefault) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu is rebuilt from menuItems
        // added during create.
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
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
        // A hook that returns true builds the menu itself, and menuItems is skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go into
				        // the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in the
			// lowercase form the event table uses.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick; other items go to the platform
        // handler.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    // The hook's result is ignored and true is always returned, so the menu is always shown.
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	    
	}
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
	protected void onStop() {
	    super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // activity_windowfocuschanged is raised only when that sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class handle given to httpjob, cls_top_panel and cls_reclistkaladefault so their events can
     * be routed back to this activity.
     */
    public static Class<?> getObject() {
		return act_listkaladefault.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted to the handler and reported as handled at once.
			// activity_keypress then runs later and may finish the activity from there.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise activity_keypress right away; if it returns false, the key
				// falls through to the platform.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for a key code, either at once through runDirectly or later through
     * run with kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // If activity_keypress returns null or true, the key is consumed. If it returns false,
            // Back finishes the activity and any other key goes back to the platform, so a sub
            // that returns false for Back closes the screen.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // activity_keyup follows the same rule as activity_keypress: null or true consumes the
        // key, and false passes it on. The subExists lookup is cached in onKeyUpSubExist.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during the first layout
        // wait does nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message box before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_listkaladefault) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_listkaladefault) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, which
        // stops queued WaitForLayout and ResumeMessage runs.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
        // The resume event is posted rather than raised here. During the first create activityBA
        // is still null, and afterFirstLayout raises activity_resume itself.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a closed activity alive. run
     * does nothing if another instance became current or this one paused first.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            act_listkaladefault mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_listkaladefault) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The result goes to processBA first; the hook only gets the request and result codes,
         // not the intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // activity_permissionresult is raised once per permission, with granted meaning a grant
        // result of 0 (PERMISSION_GRANTED). The lblBarcode_Click flow receives this event through
        // WaitFor.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls main's initializeProcessGlobals through reflection. Any failure is rethrown as a
     * RuntimeException, which aborts the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Created in _globals and used by lblBarcode_Click to start a scan; results come back as
 * myzx_result.
 */
public ice.zxing.b4aZXingLib _zx = null;
/**
 * Appended after every WHERE clause. Casting FldPorForoosh to int makes text values sort as
 * numbers, highest first, so '10' comes before '9'.
 */
public static String _str_sort = "";
public b4xdialog _dialog = null;
/**
 * Process-wide 1500 ms timer: TextChanged restarts it, and its tick runs one search.
 */
public static anywheresoftware.b4a.objects.Timer _tmr = null;
public cls_top_panel _top = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public httpjob _jobinternet = null;
public anywheresoftware.b4a.objects.collections.List _listgoroohkala = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtgift1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _txttakhfif = null;
public anywheresoftware.b4a.objects.LabelWrapper _txtmojod = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swmojod = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swtakhfif = null;
public anywheresoftware.b4a.objects.SwitchWrapper _swgift = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
/**
 * Used by the view-holder callbacks and left pointing at the holder bound most recently. The
 * quantity dialogs call addtosabadbylbltedad through it.
 */
public cls_reclistkaladefault _rec = null;
/**
 * Process-wide current group. activity_create and activity_resume read its name and FldId, and
 * search_sw reads its codes.
 */
public static mcode._adapterlistgroohkala _group = null;
/**
 * Sets up the timer, the cleared product list, the HTTP job and the top panel, then builds the
 * recycler before loading L_ListKala into the top panel body. The panels, switches and search box
 * used afterwards get their views from that layout, so the steps after LoadLayout depend on it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
		
		_tmr.Initialize(processBA,"tmr",(long) (1500));
		// mcode._listkala is shared across modules and is cleared so rows from an earlier screen
		// are not shown before the first query.
		mostCurrent._mcode._listkala.Initialize();
		mostCurrent._mcode._listkala.Clear();
		mostCurrent._jobinternet._initialize(processBA,"jobInternet",act_listkaladefault.getObject());
		mostCurrent._top._initialize(mostCurrent.activityBA, mostCurrent._activity, act_listkaladefault.getObject(), true, true, false, _group.FldN_S_GroohKala);
		
		
		mostCurrent._hlv.Initializer(mostCurrent.activityBA, "HLV").ListView().Build();
		mostCurrent._top._getbody().LoadLayout("L_ListKala", mostCurrent.activityBA);
		mostCurrent._listgoroohkala.Initialize();
		mostCurrent._listgoroohkala.Clear();		
		// The recycler fills pnl_hlv at the panel's size as loaded from the layout.
		mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()), (int) (0), (int) (0), mostCurrent._pnl_hlv.getWidth(), mostCurrent._pnl_hlv.getHeight());
		mostCurrent._hlv.Show();
		mostCurrent._pnltop.setColor(mostCurrent._mcode._s.TopPanelBackColor);
		// rounded search box
		Radius _radius1 = new Radius();
		_radius1.Initialize(mostCurrent._pnlsearch.getObject(),processBA);
		// Half the panel height gives fully round ends; a 48 px high search panel gets a radius of
		// 24.
		_radius1.setRadius((int) (mostCurrent._pnlsearch.getHeight() / 2.0));
		_radius1.setStrokeColor(mostCurrent._mcode._s.TopPanelBackColor);
		_radius1.setStrokeEnabledColor(mostCurrent._mcode._s.TopPanelBackColor);
		_radius1.setStrokeWidth((int) (3));
		_radius1.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		_radius1.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		_radius1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
		_radius1.Start();
		 
		// Wraps the activity root as a B4XView, which the dialog uses as its base.
		mostCurrent._base = (anywheresoftware.b4a.objects.B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), mostCurrent._activity.getObject());
		mostCurrent._dialog._initialize(mostCurrent.activityBA, mostCurrent._base);
	mostCurrent._mycode._textboxbackcolorwhite (mostCurrent.activityBA, mostCurrent._txtsearch);
mostCurrent._mcode._page ="Kala";
mostCurrent._top._colorbutton("Button5");
// Runs the first query using the switch states from the layout.
_search_sw(true);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * A group FldId of "-1" turns on the gift switch and "-2" the discount switch; any other id leaves
 * the switches as they are. The top panel is then refreshed.
 */
public static String  _activity_resume() throws Exception{
 // group id -1 opens the gift list, -2 the discounted list
 switch (BA.switchObjectToInt(_group.FldId,"-1","-2")) {
case 0: {
  mostCurrent._swgift.setChecked(true);
 break;}
case 1: {
  mostCurrent._swtakhfif.setChecked(true);
 break;}
default: {
 break;}
}
;
mostCurrent._top._refresh();

// When mcode._dastebandireset is set, the title and the list are rebuilt from _group. The flag is
// not cleared here.
if (mostCurrent._mcode._dastebandireset)
  {
mostCurrent._top._refreshtitle(_group.FldN_S_GroohKala);
_search_sw(true);
}
;
return "";
}
/**
 * Called at the end of _loadlistkala. It scrolls to the top, redraws the rows, hides the progress
 * dialog that search_sw showed and shows the new list size in a toast.
 */
public static String  _createlistview() throws Exception{
mostCurrent._hlv.ScrollToPosition((int) (0));
mostCurrent._hlv.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تعداد کالا: "+BA.NumberToString(mostCurrent._mcode._listkala.getSize())),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs through the globals event in afterFirstLayout before activity_create, giving each activity
 * instance fresh wrappers and resetting the sort order.
 */
public static String  _globals() throws Exception{
mostCurrent._zx = new ice.zxing.b4aZXingLib();
_str_sort = " ORDER BY CAST(FldPorForoosh AS int) DESC";
mostCurrent._dialog = new b4xdialog();
mostCurrent._top = new cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._jobinternet = new httpjob();
mostCurrent._listgoroohkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtgift1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtmojod = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._swmojod = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swtakhfif = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swgift = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rec = new cls_reclistkaladefault();
return "";
}
/**
 * The recycler reads its row count from mcode._listkala, so any change to that list needs
 * notifyDataSetChanged to show up.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._mcode._listkala.getSize();
}
/**
 * The view's tag holds the cls_reclistkaladefault made in _hlv_oncreateviewholder. Binding fills
 * it with row _index of listkala and sets the cell height from the holder.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
mostCurrent._rec = (cls_reclistkaladefault)(_view.getTag());
mostCurrent._rec._show_data((mcode._adapterlistkala)(mostCurrent._mcode._listkala.Get(_index)));
_view.setHeight(mostCurrent._rec._getheight());
return "";
}
/**
 * Creates one row holder per recycled cell, adds its panel at the holder's size and keeps the
 * holder in the tag for later binds.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _viewtype) throws Exception{
mostCurrent._rec = new cls_reclistkaladefault();
mostCurrent._rec._initialize(mostCurrent.activityBA,act_listkaladefault.getObject());
_view.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()), (int) (0), (int) (0), mostCurrent._rec._getwidth(), mostCurrent._rec._getheight());
_view.setTag((Object)(mostCurrent._rec));
return "";
}
/**
 * Handles the HTTP job. A body of exactly "No Result" shows a toast, and any other successful body
 * is parsed as a group list; on failure only the error is logged. The job is released in every
 * case.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _str = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_str = _job._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("412713988",_str,0);
if (_str.equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زیر گروهی یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
}else {
_loadgetgorookala(_str);
};
}else {
anywheresoftware.b4a.keywords.Common.LogImpl("412713995",_job._errormessage,0);
};
mostCurrent._jobinternet._release();
return "";
}
/**
 * Starts the barcode flow; the resumable sub runs until its first wait and continues when the
 * permission result arrives.
 */
public static void  _lblbarcode_click() throws Exception{
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 assumes the permission is granted. State 1 checks CAMERA, and states 3 and 8 request it
 * and read the answer. State 6 stops on denial, and state 7 configures the scanner and starts the
 * scan.
 */
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
public ResumableSub_lblBarcode_Click(act_listkaladefault parent) {
this.parent = parent;
}
act_listkaladefault parent;
boolean _result = false;
String _permission = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_result = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 1:
this.state = 4;
// When CAMERA is already granted, the request is skipped and state 4 runs with _result still true.
if (anywheresoftware.b4a.keywords.Common.Not(_rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_rp.CheckAndRequest(processBA,"android.permission.CAMERA");
// WaitFor returns control, and resume is called again in state 8 with result holding the
// permission name and the granted flag.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 8;
return;
case 8:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

case 4:
this.state = 7;
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
;}if (true) break;

case 6:
// permission denied: stop without scanning
this.state = 7;
return;

case 7:
this.state = -1;
;
// These are static settings on the scanner class, so they apply to any scan started after this.
b4aZXingLib.isportrait = anywheresoftware.b4a.keywords.Common.True;
b4aZXingLib.displayOrientation = 90;
b4aZXingLib.useFrontCam = anywheresoftware.b4a.keywords.Common.False;
b4aZXingLib.timeoutDuration = 3000;
b4aZXingLib.islasteruptodown = anywheresoftware.b4a.keywords.Common.True;
b4aZXingLib.theViewFinderXfactor = 0.9;
b4aZXingLib.theViewFinderYfactor = 0.6;
b4aZXingLib.theFrameColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
b4aZXingLib.theLaserColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
// ARGB(255, 0, 0, 255) is an opaque blue mask.
b4aZXingLib.theMaskColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
b4aZXingLib.theResultColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
b4aZXingLib.theResultPointColor = anywheresoftware.b4a.keywords.Common.Colors.Red;
b4aZXingLib.theTopPromptMessage = "";
b4aZXingLib.theTopPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.topPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
b4aZXingLib.topPromptDistanceFromTop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
b4aZXingLib.textSkewnessTop = (float) (0);
b4aZXingLib.theBottomPromptMessage = "";
b4aZXingLib.theBottomPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.bottomPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
b4aZXingLib.bottomPromptDistanceFromBottom = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.textSkewnessBottom = (float) (0);
b4aZXingLib.mustBeep = anywheresoftware.b4a.keywords.Common.True;
b4aZXingLib.mustVibrate = anywheresoftware.b4a.keywords.Common.True;
// The scanned text comes back through the myzx_result event.
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
if (true) break;

            }
        }
    }
}
/**
 * Left empty; the barcode flow receives the permission result through WaitFor.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Parses a JSON array of objects into adapterlistgroohkala items in listgoroohkala, then redraws
 * the recycler. The recycler's count still comes from mcode._listkala.
 */
public static String  _loadgetgorookala(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.List _listtemp = null;
anywheresoftware.b4a.objects.collections.Map _mapresult = null;
_listtemp = new anywheresoftware.b4a.objects.collections.List();
_mapresult = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._listgoroohkala.Clear();
// The text is trimmed before parsing, and NextArray expects a JSON array at the top level.
mostCurrent._mcode._json.Initialize(_str.trim());
_listtemp = mostCurrent._mcode._json.NextArray();
{
final int step9 = 1;
// The limit is size minus one, so an empty array gives a limit of -1 and the loop body never runs.
final int limit9 = (int) (_listtemp.getSize()-1);
int _i = 0 ;
for (_i = (int) (0); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
mcode._adapterlistgroohkala _item = new mcode._adapterlistgroohkala();
// Each array element is read as a map, and its values are stored as strings under the Fld keys.
_mapresult = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap) (_listtemp.Get(_i)));

_item.FldId = BA.ObjectToString(_mapresult.Get((Object)("FldId")));
_item.FldC_M_GroohKala = BA.ObjectToString(_mapresult.Get((Object)("FldC_M_GroohKala")));
_item.FldC_S_GroohKala = BA.ObjectToString(_mapresult.Get((Object)("FldC_S_GroohKala")));
_item.FldN_S_GroohKala = BA.ObjectToString(_mapresult.Get((Object)("FldN_S_GroohKala")));
_item.FldLink = BA.ObjectToString(_mapresult.Get((Object)("FldLink")));
mostCurrent._listgoroohkala.Add(_item);

}
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("412779537",BA.NumberToString(mostCurrent._listgoroohkala.getSize()),0);
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
/**
 * Runs the query through mcode._result, refills mcode._listkala from every cursor row that passes
 * the stock rule, closes the cursor and shows the list. Numeric columns go through
 * Double.parseDouble and an int cast, so "12.0" becomes 12, while a non-numeric value throws.
 */
public static String  _loadlistkala(String _sql) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _i = 0;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = mostCurrent._mcode._result(mostCurrent.activityBA,_sql);
mostCurrent._mcode._listkala.Clear();
{
final int step5 = 1;
// With zero rows the limit is -1, so nothing is added and the toast reports 0.
final int limit5 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5);_i = ((int)(0 + _i + step5)) ) {
mcode._adapterlistkala _adpt = new mcode._adapterlistkala();
_cursor.setPosition(_i);
_adpt.FldC_Kala = _cursor.GetString("fldC_Kala");
_adpt.FldN_Kala = _cursor.GetString("fldN_Kala");
_adpt.FldACode_C = _cursor.GetString("fldACode_C");
_adpt.FldN_Vahed_Kol = _cursor.GetString("fldN_Vahed_Kol");
_adpt.FldN_Vahed = _cursor.GetString("fldN_Vahed");
_adpt.FldMande = (int)(Double.parseDouble(_cursor.GetString("fldMande")));
_adpt.FldTedadKarton = (int)(Double.parseDouble(_cursor.GetString("fldTedadKarton")));
 // the price column depends on the configured fee type
 switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,"0","1","2","3","4","5","6","7","8","9","10")) {
case 0:
 _adpt.FldFee = _cursor.GetString("fldFee");
 _adpt.FldFeeBadAzTakhfif = _cursor.GetString("fldFeeBadAzTakhfif");
 break;
case 1:
 _adpt.FldFee = _cursor.GetString("fldFee");
 _adpt.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 2:
 _adpt.FldFee = _cursor.GetString("fldFeeBadAzTakhfif");
 _adpt.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 3:
 _adpt.FldFee = _cursor.GetString("fldTipFee3");
 _adpt.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 4:
 _adpt.FldFee = _cursor.GetString("fldTipFee4");
 _adpt.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 5:
 _adpt.FldFee = _cursor.GetString("fldTipFee5");
 _adpt.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 6:
 _adpt.FldFee = _cursor.GetString("fldTipFee6");
 _adpt.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 7:
 _adpt.FldFee = _cursor.GetString("fldTipFee7");
 _adpt.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 8:
 _adpt.FldFee = _cursor.GetString("fldTipFee8");
 _adpt.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 9:
 _adpt.FldFee = _cursor.GetString("fldTipFee9");
 _adpt.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 10:
 _adpt.FldFee = _cursor.GetString("fldTipFee10");
 _adpt.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
default:
 break;
}
;
_adpt.FldTozihat = mostCurrent._mycode._is_null(mostCurrent.activityBA,_cursor.GetString("fldTozihat"));
_adpt.FldShow = _cursor.GetString("fldShow");
_adpt.FldLink = _cursor.GetString("fldLink");
// Keeps the part before the first comma: "a.jpg,b.jpg" gives "a.jpg", and a value with no comma is
// kept whole.
_adpt.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cursor.GetString("fldLink"))[(int) (0)];
_adpt.FldMin = _cursor.GetString("fldMin");
_adpt.FldMax = _cursor.GetString("fldMax");
_adpt.FldDate = _cursor.GetString("fldDate");
_adpt.Eshan = _cursor.GetString("eshan");
_adpt.Takhfif1 = _cursor.GetString("takhfif1");
_adpt.Takhfif2 = _cursor.GetString("takhfif2");
_adpt.Takhfif3 = _cursor.GetString("takhfif3");
_adpt.Takhfif4 = _cursor.GetString("takhfif4");
_adpt.Takhfif5 = _cursor.GetString("takhfif5");
_adpt.Esh_C_Kala = _cursor.GetString("fldEsh_C_Kala");
_adpt.Esh_N_Kala = _cursor.GetString("fldEsh_N_Kala");
_adpt.FldFeeCall = _cursor.GetString("fldFeeCall");
_adpt.FldPorForoosh = (int)(Double.parseDouble(_cursor.GetString("fldPorForoosh")));
 // items out of stock are hidden only when selling beyond stock is off and hiding is enabled
if (mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
if (mostCurrent._mcode._whidebmande) { 
if (_adpt.FldMande>0) { 
mostCurrent._mcode._listkala.Add((Object)(_adpt));
};
}else {
mostCurrent._mcode._listkala.Add((Object)(_adpt));
};
}else {
mostCurrent._mcode._listkala.Add((Object)(_adpt));
};
 }
};
// The cursor is closed before the list is shown.
_cursor.Close();
_createlistview();
return "";
}
/**
 * Runs once per process and creates the permission helper, the empty current group and the search
 * timer that all instances share.
 */
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_group = new mcode._adapterlistgroohkala();
_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * Builds the WHERE clause and runs _loadlistkala. For example, with discount and stock on, text
 * "ab" and WTypeApk 2, it adds fldFeeBadAzTakhfif <> '0', fldMande > '0', a Like '%ab%' match on
 * code or name, and fldC_S_GroohKala equal to the group's sub code, then appends the sort order.
 */
public static String  _search_sw(boolean _formload) throws Exception{
String _search = "";
_search = " fldShow = 'true' ";
// The discount switch rewrites the base clause, so it has to be checked before the other
// conditions are appended.
if (mostCurrent._swtakhfif.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_search = " fldShow = 'true' "+" And fldFeeBadAzTakhfif <> '0' ";
};
if (mostCurrent._swmojod.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_search = _search+" And fldMande > '0' ";
};
if (mostCurrent._swgift.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_search = _search+" And eshan <> '0,0' ";
};
// The typed text is used only when it has at least two characters; a single character adds no text
// condition.
if (mostCurrent._txtsearch.getText().length()>1) { 
String _str = "";
_str = mostCurrent._txtsearch.getText();
// Arabic yeh to Persian yeh
_str = _str.replace("\u064a","\u06cc");
// Persian digits become English digits so they match the stored codes.
_str = mostCurrent._mcode._convertnumberspersian2english(mostCurrent.activityBA,_str);
// quotes are doubled so the text stays inside the SQL literal
_str = _str.replace("'","''");
_search = _search+" And (fldACode_C Like '%"+_str+"%' OR fldN_Kala Like '%"+_str+"%') ";
};
anywheresoftware.b4a.keywords.Common.LogImpl("413041682",_group.FldC_S_GroohKala,0);
int _wtypeapk = (int) 0;
// WTypeApk is read from data.dat and defaults to 1. It goes through parseDouble, so "2.0" is
// accepted and a non-numeric value throws.
_wtypeapk = (int)(Double.parseDouble(mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1))));
anywheresoftware.b4a.keywords.Common.LogImpl("413041685","WTypeApk: " + BA.NumberToString (_wtypeapk),anywheresoftware.b4a.keywords.Common.Colors.Red);
switch (_wtypeapk)
{
case 1:
// Type 1 matches product codes that start with the main and sub group codes joined together; main
// "01" and sub "05" give fldC_Kala Like '0105%'.
_search = _search+" And fldC_Kala Like '"+_group.FldC_M_GroohKala+_group.FldC_S_GroohKala+"%' ";
break;
 case 2:
// Types 2 and 3 require an exact sub-group match, and any other type adds no group condition.
_search = _search+" And fldC_S_GroohKala = '"+_group.FldC_S_GroohKala+"' ";
break;
 case 3:
_search = _search+" And fldC_S_GroohKala = '"+_group.FldC_S_GroohKala+"' ";
break;
default:
break;
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("413041700",_search,0);
// The progress dialog shown here is hidden in _createlistview once the list is filled.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر باشید..."),anywheresoftware.b4a.keywords.Common.False);
_loadlistkala("Select * From TblKala Where "+_search+_str_sort);
return "";
}
/**
 * The label is tinted with the top panel color when the switch is on and light gray when it is
 * off, then the query runs again. The stock and discount handlers below follow the same pattern.
 */
public static String  _swgift_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtgift1.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
}else {
mostCurrent._txtgift1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
};
_search_sw(true);
return "";
}
public static String  _swmojod_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txtmojod.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
}else {
mostCurrent._txtmojod.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
};
_search_sw(true);
return "";
}
public static String  _swtakhfif_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._txttakhfif.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
}else {
mostCurrent._txttakhfif.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
};
_search_sw(true);
return "";
}
/**
 * Opens the unit-count dialog for one product row.
 */
public static void  _tedadjoz(mcode._adapterlistkala _item) throws Exception{
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_item);
rsub.resume(processBA, null);
}
/**
 * Waits for the dialog, accepts only OK with a value above 0 and clamps it to 100. With
 * forooshbishazmojoodi "1" there is no stock check; with "0" the value is checked against stock
 * and FldMax. Any other value reaches state 36 with _a still 0, so FldTedadJoz becomes 0.
 */
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(act_listkaladefault parent,mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
act_listkaladefault parent;
mcode._adapterlistkala _item;
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" تعداد "+_item.FldN_Vahed));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_rs = new Common.ResumableSubWrapper();
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// Centers the dialog vertically: with a 1000 px screen and a 300 px dialog, the top is 500 − 150 =
// 350.
mostCurrent._dialog._base.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._dialog._base.getHeight()/(double)2));
// Waits for the dialog's "complete" event, whose first result value is the response code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _rs);
this.state = 39;
return;
case 39:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 38;
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Empty or non-numeric text throws here.
_res = (float) (Double.parseDouble(_input._text));
if (true) break;

case 4:
this.state = 37;
// Zero or a negative number goes straight to state 37 and changes nothing.
if (_res>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 12;
// Values above 100 are clamped to 100.
if (_res>100) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_res = (float) (100);
 if (true) break;

case 12:
this.state = 13;
;
_a = 0;
_b = 0;
if (true) break;

case 13:
this.state = 36;
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
this.state = 15;
}else if((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
this.state = 17;
}if (true) break;

case 15:
this.state = 36;
_a = (int) (_res);
// The carton terms cancel, so this is FldMande + old units − new units; for example, 26 + 3 − 5 =
// 24.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_a);
 if (true) break;

case 17:
this.state = 18;
// _b is what stock has left after the cart plus the units held, which the new amount replaces.
// For example, FldMande 26 and FldTedadJoz 3 give 29 units.
_b = (int) (_item.FldMande+_item.FldTedadJoz);
if (true) break;

case 18:
this.state = 35;
// The request passes when it is no more than _b; with _b at 29, entering 30 shows a toast and
// keeps the old count.
if (_b>=_res) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 32;
// An FldMax above 0 turns the cap on, while 0 or less turns it off. A non-numeric FldMax throws.
if (Double.parseDouble(_item.FldMax)>0) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// The cap counts cartons as units plus the new units: 2 cartons of 12 plus 10 units is 34, which
// is rejected when FldMax is 30.
if (_item.FldTedadkol*_item.FldTedadKarton+_res<=Double.parseDouble(_item.FldMax)) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_a);
 if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیش از حد مجاز است"),anywheresoftware.b4a.keywords.Common.True);
// A rejected request keeps the previous unit count.
_a = (int) _item.FldTedadJoz;
 if (true) break;

case 29:
this.state = 32;
;
 if (true) break;

case 31:
this.state = 32;
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_a);
 if (true) break;

case 32:
this.state = 35;
;
 if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
// keep the previous quantity
_a = (int) _item.FldTedadJoz;
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 37;
;
// The final count is written, the cart is updated through the last bound row holder, and the list
// is redrawn.
_item.FldTedadJoz = _a;
mostCurrent._rec._addtosabadbylbltedad(_item);
mostCurrent._hlv.notifyDataSetChanged();
 if (true) break;

case 37:
this.state = 38;
;
 if (true) break;

case 38:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Left empty; the quantity dialogs receive the complete event through WaitFor.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * The scanned value is put into the search box; its TextChanged restarts the timer, which then
 * runs the search.
 */
public static String  _myzx_result(String _atype,String _values) throws Exception{
mostCurrent._txtsearch.setText(BA.ObjectToCharSequence(_values));
return "";
}
/**
 * Opens the carton-count dialog for one product row.
 */
public static void  _tedadkol(mcode._adapterlistkala _item) throws Exception{
ResumableSub_Tedadkol rsub = new ResumableSub_Tedadkol(null,_item);
rsub.resume(processBA, null);
}
/**
 * Works like the unit dialog but counts cartons; stock and FldMax are checked in units by
 * multiplying by FldTedadKarton. A forooshbishazmojoodi value other than "0" or "1" leaves _a at
 * 0, so FldTedadkol becomes 0.
 */
public static class ResumableSub_Tedadkol extends BA.ResumableSub {
public ResumableSub_Tedadkol(act_listkaladefault parent,mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
act_listkaladefault parent;
mcode._adapterlistkala _item;
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" تعداد "+_item.FldN_Vahed_Kol));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_rs = new Common.ResumableSubWrapper();
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
mostCurrent._dialog._base.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._dialog._base.getHeight()/(double)2));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _rs);
this.state = 39;
return;
case 39:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 38;
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = (float) (Double.parseDouble(_input._text));
if (true) break;

case 4:
this.state = 37;
if (_res>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
 if (true) break;

case 7:
this.state = 12;
// More than 100 cartons is clamped to 100.
if (_res>100) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_res = (float) (100);
 if (true) break;

case 12:
this.state = 13;
;
_a = 0;
_b = 0;
if (true) break;

case 13:
this.state = 36;
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
this.state = 15;
}else if((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
this.state = 17;
}if (true) break;

case 15:
this.state = 36;
_a = (int) (_res);
// FldMande gets back the cartons held and gives the entered count, which state 36 sets as
// FldTedadkol.
_item.FldMande = _item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton;
 if (true) break;

case 17:
this.state = 18;
// _b is what stock has left after the cart plus the cartons held. For example, FldMande 11,
// FldTedadkol 1 and FldTedadKarton 12 give 23, which is enough for 1 carton of 12 but not 2.
_b = (int) (_item.FldMande+_item.FldTedadkol*_item.FldTedadKarton);
if (true) break;

case 18:
this.state = 35;
// The entered number of cartons must fit.
if (_b>=_res*_item.FldTedadKarton) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 32;
// As in the unit dialog, an FldMax above 0 turns the cap on and a non-numeric value throws.
if (Double.parseDouble(_item.FldMax)>0) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// The cap is tested with the entered cartons. For example, with 3 entered, 12 per carton, 3 units
// and FldMax 40: 3×12 + 3 = 39, which is allowed.
if (_res*_item.FldTedadKarton+_item.FldTedadJoz<=Double.parseDouble(_item.FldMax)) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_a = (int) (_res);
_item.FldMande = _item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton;
 if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),anywheresoftware.b4a.keywords.Common.True);
// A carton count over the cap keeps the previous carton count.
_a = _item.FldTedadkol;
 if (true) break;

case 29:
this.state = 32;
;
 if (true) break;

case 31:
this.state = 32;
_a = (int) (_res);
_item.FldMande = _item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton;
 if (true) break;

case 32:
this.state = 35;
;
 if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
// Not enough stock keeps the previous carton count.
_a = _item.FldTedadkol;
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 37;
;
// At state 36, _a is the old count when stock or the cap rejected the request.
_item.FldTedadkol = _a;
mostCurrent._rec._addtosabadbylbltedad(_item);
mostCurrent._hlv.notifyDataSetChanged();
 if (true) break;

case 37:
this.state = 38;
;
 if (true) break;

case 38:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * The timer is disabled first so each pause in typing gives exactly one search.
 */
public static String  _tmr_tick() throws Exception{
_tmr.setEnabled(false);
_search_sw(true);
return "";
}
/**
 * Typing "abc" quickly restarts the timer three times, giving a single search 1500 ms after the
 * last key.
 */
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
// restart the delay so the search runs once typing pauses
_tmr.setEnabled(false);
_tmr.setEnabled(true);
return "";
}
}
