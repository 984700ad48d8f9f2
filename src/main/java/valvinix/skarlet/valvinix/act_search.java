/*
 * Shows a searchable list of goods read from the local TblKala table, filtered by three switches,
 * a group code and the text in a search box. The text can also be filled by a barcode scan, and
 * each listed item can have its unit or carton quantity set through a number dialog that writes it
 * to the basket. Android lifecycle calls build a process-wide BA and wait for the first layout.
 * They then raise named events such as activity_create, activity_resume and tmr_tick, which reach
 * the static underscore methods below. Those methods share state through the static mostCurrent
 * instance and through mcode's _listkala, which the recycler view reads for its item count and its
 * rows. _globals must run before _activity_create, because create uses the view wrappers that
 * _globals builds.
 */
package valvinix.skarlet.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.Timer;

import ice.zxing.b4aZXingLib;

import java.lang.ref.WeakReference;

import wir.hitex.recycler.Hitex_LayoutView;

public class act_search extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static handler reaches the views through it, so those handlers only
	 * work while it is non-null.
	 */
	public static act_search mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate resets it to
	 * false, so a new instance waits for its own layout before create and resume events are
	 * raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate of the process and kept by later instances. It holds the table
	 * of subs that events are looked up in by name.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Filled on the first key press, so the activity_keypress sub is looked up once per instance
     * instead of on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
public b4aZXingLib _zx = null;
public static RuntimePermissions _rp = null;
/**
 * Group code filter. When it is non-empty, _search_sw adds a group condition whose form depends on
 * the WTypeApk setting. _process_globals resets it to empty.
 */
public static String _grooh = "";
/**
 * ORDER BY suffix appended to every query that _search_sw builds. _globals sets it to sort by
 * FldN_Kala.
 */
public static String _str_sort = "";
/**
 * Debounce timer with a 1500 ms interval. Each text change restarts it, and its tick runs the
 * search once.
 */
public static Timer _tmr = null;
public cls_top_panel _top = null;
public Hitex_LayoutView _hlv = null;
public PanelWrapper _pnl_hlv = null;
public PanelWrapper _pnlsearch = null;
public PanelWrapper _pnltop = null;
public httpjob _jobinternet = null;
/**
 * Filled from the server's JSON by _loadgetgorookala. It is cleared before each fill, so it holds
 * only the latest reply.
 */
public anywheresoftware.b4a.objects.collections.List _listgoroohkala = null;
public EditTextWrapper _txtsearch = null;
public LabelWrapper _txtgift1 = null;
public LabelWrapper _txttakhfif = null;
public LabelWrapper _txtmojod = null;
public SwitchWrapper _swmojod = null;
public SwitchWrapper _swtakhfif = null;
public SwitchWrapper _swgift = null;
public LabelWrapper _lblnothing = null;
public b4xdialog _dialog = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _base = null;
/**
 * Row object of the item most recently created or bound. The quantity dialogs call
 * _addtosabadbylbltedad through it, so they act through whichever row was last bound.
 */
public cls_recsearchitem _rec = null;
/**
 * Initialized in create and then replaced by the object stored under GrooKala.
 */
public anywheresoftware.b4a.objects.collections.List _lstgoroohkala = null;
public IME _key = null;
public valvinix.skarlet.valvinix.main _main = null;
public valvinix.skarlet.valvinix.act_home _act_home = null;
public valvinix.skarlet.valvinix.mcode _mcode = null;
public valvinix.skarlet.valvinix.mycode _mycode = null;
public valvinix.skarlet.valvinix.service_conection _service_conection = null;
public valvinix.skarlet.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.skarlet.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.skarlet.valvinix.act_selpayment _act_selpayment = null;
public valvinix.skarlet.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.skarlet.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.skarlet.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.skarlet.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.skarlet.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.skarlet.valvinix.act_notif _act_notif = null;
public valvinix.skarlet.valvinix.act_regcode _act_regcode = null;
public valvinix.skarlet.valvinix.act_regmobile _act_regmobile = null;
public valvinix.skarlet.valvinix.act_regusername _act_regusername = null;
public valvinix.skarlet.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.skarlet.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.skarlet.valvinix.act_showkala _act_showkala = null;
public valvinix.skarlet.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.skarlet.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.skarlet.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.skarlet.valvinix.dbutils _dbutils = null;
public valvinix.skarlet.valvinix.firebasemessaging _firebasemessaging = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance of the process builds processBA. loadHtSubs gathers this class's
		// methods so events can find them by lower-cased name.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_search");
			processBA.loadHtSubs(this.getClass());
	        // The display density is stored so layout sizes scale with the device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes the paused instance left behind, unless that reference is
			// empty or is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_search).");
				p.finish();
			}
		}
        // The process stays marked paused until afterFirstLayout raises resume, so events raised
        // in between are treated as arriving while paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature has to run before setContentView, which is why it sits above the
        	// layout being set.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Cleared so nothing reaches the previous instance's activity BA before afterFirstLayout
        // installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to StarterHelper. When the helper returns true, the layout wait is posted
        // here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then runs afterFirstLayout once. The
	 * flag check stops a second run, and a null mostCurrent means the instance paused before it
	 * was laid out.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size, giving later views a fixed parent
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and wrapper, runs the globals, then raises activity_create
	 * followed by activity_resume. The mostCurrent check drops an instance that was replaced while
	 * it waited for its layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_search");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // This branch runs only when the runtime reports shell mode. It raises extra SHELL and
        // CREATE events and rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.skarlet.valvinix.act_search",processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are run through main's initializeProcessGlobals, then _globals builds
        // fresh view wrappers. _activity_create depends on both having run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_search) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have moved to another activity. In that case this instance raises no
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_search) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The method is looked up by reflection and only on API 11 or later, so the menu is
        // rebuilt after create. Any failure is printed and ignored.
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
            // The action-bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar")
                    .getMethod("setHomeButtonEnabled", boolean.class)
                    .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu, and the collected items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set only for items marked
				        // addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased, and each click raises name plus _click with the item
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises its own event and consumes the click. Any other item goes to the
    // default handling.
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
       // Focus changes reach code only when the matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the item's named _click event, raised from the UI thread.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return act_search.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks see the key first and can consume it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 or later the back key is posted to the handler and consumed at once. Its
            // keypress event then runs after onKeyDown returns.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys are handled at once. A false result falls through to the default key
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for back
		 * finishes the activity. For example, a handler that returns false on back closes this
		 * screen.
		 */
		public boolean runDirectly(int keyCode) {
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
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// A null or true result from activity_keyup consumes the key. A false result falls through
		// to the default handling.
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
		// The new intent is stored so later getIntent calls return it instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means the instance paused before its first layout, so there is no event
        // to raise.
        if (_activity == null)
            return;
		// A replaced instance raises nothing, so the new one's state is left alone.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (act_search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (act_search) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared. This
        // stops WaitForLayout, ResumeMessage and the static handlers from acting on this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs the posted resume only if the same instance is still in front. A newer or cleared
     * mostCurrent makes it return without doing anything.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_search) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA before the hook runs. The hook gets only the request and
		// result codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult per permission, with a granted flag that is true
		// when the grant result is 0. The barcode handler waits on this event.
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

/**
 * Calls main's initializeProcessGlobals by reflection. Any failure, including a missing class or
 * method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}
public static String  _activity_create(boolean _firsttime) throws Exception{
ir.aghajari.radius.Radius _radius1 = null;
ir.aghajari.radius.Radius _radius2 = null;
// The tick raises tmr_tick. The timer is only set up here, and text changes enable it.
_tmr.Initialize(processBA,"tmr",(long) (1500));
// The shared item list is emptied so a previous screen's results are not shown before the first
// search.
mostCurrent._mcode._listkala.Initialize();
mostCurrent._mcode._listkala.Clear();
mostCurrent._jobinternet._initialize(processBA,"jobInternet",act_search.getObject());
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_search.getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"");
// The recycler is built before the layout loads, but it can only be added after LoadLayout, whose
// panels the next lines read for their size.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._top._getbody().LoadLayout("L_Search",mostCurrent.activityBA);
mostCurrent._listgoroohkala.Initialize();
mostCurrent._listgoroohkala.Clear();
// The recycler fills the whole of _pnl_hlv, using the panel size at this point.
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
mostCurrent._key.Initialize("Key");
mostCurrent._pnltop.setColor(mostCurrent._mcode._s.TopPanelBackColor);
// rounded search box
_radius1 = new ir.aghajari.radius.Radius();
_radius1.Initialize(mostCurrent._pnlsearch.getObject(),processBA);
// A radius of half the height gives fully rounded ends. For example, a box 40 px high gets a
// radius of 20.
_radius1.setRadius((int) (mostCurrent._pnlsearch.getHeight()/(double)2));
_radius1.setStrokeColor(mostCurrent._mcode._s.TopPanelBackColor);
_radius1.setStrokeEnabledColor(mostCurrent._mcode._s.TopPanelBackColor);
_radius1.setStrokeWidth((int) (3));
_radius1.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radius1.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radius1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_radius1.Start();
_radius2 = new ir.aghajari.radius.Radius();
_radius2.Initialize(mostCurrent._txtsearch.getObject(),processBA);
_radius2.setRadius((int) (mostCurrent._pnlsearch.getHeight()/(double)2));
_radius2.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radius2.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radius2.setTextEnabledColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_radius2.setTextPressedColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_radius2.Start();
// The activity is wrapped as a B4XView so the dialog can attach itself to the activity's root.
mostCurrent._base = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), mostCurrent._activity.getObject()));
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
mostCurrent._mcode._page = "Search";
mostCurrent._lstgoroohkala.Initialize();
mostCurrent._lstgoroohkala = mostCurrent._mycode._readobject(mostCurrent.activityBA,"GrooKala");
// First search with the switches and text as they stand, so the list is filled before any input.
_search_sw(anywheresoftware.b4a.keywords.Common.True);
// The goods are then fetched afresh from the server; when they arrive the search runs again.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetArticleSearch");
// The top panel's own search label and button are hidden, because this screen has its own search
// box.
mostCurrent._top._lblsearchtxt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._top._btn_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_resume() throws Exception{
// Starts the resume routine. It returns to the caller at the Sleep and continues one second later.
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Step 0 refreshes the top panel and the list, then sleeps 1000 ms. Step 3 then shows the keyboard
 * on the search box, and step 1 ends the routine. The parent is null, which works because
 * mostCurrent is static.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(valvinix.skarlet.valvinix.act_search parent) {
this.parent = parent;
}
valvinix.skarlet.valvinix.act_search parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._top._refresh();
// Rebuilding the list on each resume picks up basket quantities changed on other screens.
_createlistview();
// give the layout a second before showing the keyboard
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 3;
return;
case 3:
this.state = 1;
parent.mostCurrent._key.ShowKeyboard((android.view.View)(parent.mostCurrent._txtsearch.getObject()));
if (true) break;

case 1:
this.state = -1;
if (true) break;
}
}
}
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Scrolls to the top, copies basket quantities onto the items and redraws the list. It also hides
 * the progress dialog that _search_sw showed before the query.
 */
public static String  _createlistview() throws Exception{
mostCurrent._hlv.ScrollToPosition((int) (0));
_refreshtedadkalaonlistkala();
mostCurrent._hlv.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _globals() throws Exception{
// A new set of wrappers is made for each activity create, so no view object outlives its activity.
mostCurrent._zx = new ice.zxing.b4aZXingLib();
mostCurrent._top = new valvinix.skarlet.valvinix.cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._jobinternet = new httpjob();
mostCurrent._listgoroohkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._txtsearch = new EditTextWrapper();
mostCurrent._txtgift1 = new LabelWrapper();
mostCurrent._txttakhfif = new LabelWrapper();
mostCurrent._txtmojod = new LabelWrapper();
mostCurrent._swmojod = new SwitchWrapper();
mostCurrent._swtakhfif = new SwitchWrapper();
mostCurrent._swgift = new SwitchWrapper();
mostCurrent._lblnothing = new LabelWrapper();
_str_sort = " order by FldN_Kala";
mostCurrent._dialog = new b4xdialog();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rec = new valvinix.skarlet.valvinix.cls_recsearchitem();
mostCurrent._lstgoroohkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._key = new anywheresoftware.b4a.objects.IME();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// The item count comes from the shared mcode list, which is the same list that binding indexes
// into.
return mostCurrent._mcode._listkala.getSize();
}
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _index) throws Exception{
// Rows are reused. The row object stored in the tag at creation is refilled with the item at this
// index, and the row takes that item's height.
mostCurrent._rec = (valvinix.skarlet.valvinix.cls_recsearchitem)(_item.getTag());
mostCurrent._rec._show_data((valvinix.skarlet.valvinix.mcode._adapterlistkala)(mostCurrent._mcode._listkala.Get(_index)));
_item.setHeight(mostCurrent._rec._getheight());
return "";
}
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _viewtype) throws Exception{
// Each new row gets its own row object, whose panel is added at its own size and kept in the tag
// for later binds.
mostCurrent._rec = new valvinix.skarlet.valvinix.cls_recsearchitem();
mostCurrent._rec._initialize(mostCurrent.activityBA,act_search.getObject());
_item.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_item.setTag((Object)(mostCurrent._rec));
return "";
}
public static String  _jobdone(valvinix.skarlet.valvinix.httpjob _job) throws Exception{
String _result = "";
_result = "";
// The progress dialog is hidden whether or not the job succeeded.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success /*boolean*/ ) {
_result = _job._getstring /*String*/ ();
anywheresoftware.b4a.keywords.Common.LogImpl("420840452",_result,0);
// A reply that is exactly the No Result text shows a toast. Anything else is parsed as a JSON
// array of groups.
if ((_result).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u06cc\u0631 \u06af\u0631\u0648\u0647\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_loadgetgorookala(_result);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("420840459",_job._errormessage /*String*/ ,0);
 };
// The job is released after every reply, successful or not.
mostCurrent._jobinternet._release /*String*/ ();
return "";
}
public static void  _lblbarcode_click() throws Exception{
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}
/**
 * Step 1 checks the camera permission, and step 3 requests it and waits for
 * activity_permissionresult. Step 8 reads the answer and step 4 tests it. Step 6 stops on denial,
 * and step 7 sets up the scanner and starts the scan.
 */
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
public ResumableSub_lblBarcode_Click(valvinix.skarlet.valvinix.act_search parent) {
this.parent = parent;
}
valvinix.skarlet.valvinix.act_search parent;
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
// Starts as granted, so when the permission is already held, step 4 lets the flow go straight on
// to the scan.
_result = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 1:
// ask for the camera permission if it is not granted yet
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(parent._rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._rp.CheckAndRequest(processBA,"android.permission.CAMERA");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 8;
return;
case 8:
this.state = 4;
// result[0] holds the permission name and result[1] the granted flag, as raised by
// onRequestPermissionsResult.
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 4:
this.state = 7;
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
// permission denied: stop without scanning
this.state = 7;
return;

case 7:
this.state = -1;
// The scanner settings are static fields, so they are set again before each scan and apply to the
// whole process.
b4aZXingLib.isportrait = anywheresoftware.b4a.keywords.Common.True;
b4aZXingLib.displayOrientation = (int) (90);
b4aZXingLib.useFrontCam = anywheresoftware.b4a.keywords.Common.False;
b4aZXingLib.timeoutDuration = (int) (3000);
b4aZXingLib.islasteruptodown = anywheresoftware.b4a.keywords.Common.True;
b4aZXingLib.theViewFinderXfactor = 0.9;
b4aZXingLib.theViewFinderYfactor = 0.6;
b4aZXingLib.theFrameColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
b4aZXingLib.theLaserColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
// Components alpha 255, red 0, green 0, blue 255 give an opaque blue.
b4aZXingLib.theMaskColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
b4aZXingLib.theResultColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
b4aZXingLib.theResultPointColor = anywheresoftware.b4a.keywords.Common.Colors.Red;
b4aZXingLib.theTopPromptMessage = "";
// Sizes are a share of screen height. 5 means 5 percent, which is about 96 px on a 1920 px tall
// screen.
b4aZXingLib.theTopPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.topPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
b4aZXingLib.topPromptDistanceFromTop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
b4aZXingLib.textSkewnessTop = (float) (0.00);
b4aZXingLib.theBottomPromptMessage = "";
b4aZXingLib.theBottomPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.bottomPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
b4aZXingLib.bottomPromptDistanceFromBottom = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.textSkewnessBottom = (float) (0.00);
b4aZXingLib.mustBeep = anywheresoftware.b4a.keywords.Common.True;
b4aZXingLib.mustVibrate = anywheresoftware.b4a.keywords.Common.True;
// The scanned code arrives in myzx_result.
parent.mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
if (true) break;
}
}
}
}
public static void  _complete(int _result) throws Exception{
}
public static String  _myzx_result(String _atype,String _values) throws Exception{
// Setting the text raises the text-change event, which restarts the timer, so the scanned code is
// searched 1500 ms later.
mostCurrent._txtsearch.setText(BA.ObjectToCharSequence(_values));
return "";
}
/**
 * Parses the server reply as a JSON array of maps. Each map becomes one group entry in
 * _listgoroohkala, which is cleared first.
 */
public static String  _loadgetgorookala(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.List _json = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
valvinix.skarlet.valvinix.mcode._adapterlistgroohkala _item = null;
int _i = 0;
_json = new anywheresoftware.b4a.objects.collections.List();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._listgoroohkala.Clear();
mostCurrent._mcode._json.Initialize(_s.trim());
_json = mostCurrent._mcode._json.NextArray();
{
// The upper bound is size minus 1, so an empty array adds nothing and leaves the list empty.
final int limit9 = (int) (_json.getSize()-1);
for (_i = (int) (0); _i <= limit9; _i++) {
_item = new valvinix.skarlet.valvinix.mcode._adapterlistgroohkala();
_map1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_json.Get(_i))));
_item.FldId /*String*/  = BA.ObjectToString(_map1.Get((Object)("FldId")));
_item.FldC_M_GroohKala /*String*/  = BA.ObjectToString(_map1.Get((Object)("FldC_M_GroohKala")));
_item.FldC_S_GroohKala /*String*/  = BA.ObjectToString(_map1.Get((Object)("FldC_S_GroohKala")));
_item.FldN_S_GroohKala /*String*/  = BA.ObjectToString(_map1.Get((Object)("FldN_S_GroohKala")));
_item.FldLink /*String*/  = BA.ObjectToString(_map1.Get((Object)("FldLink")));
mostCurrent._listgoroohkala.Add((Object)(_item));
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("420906001",BA.NumberToString(mostCurrent._listgoroohkala.getSize()),0);
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
/**
 * Runs the query and rebuilds the shared item list with one entry per row. It shows lblnothing
 * when no rows come back, then redraws the list through _createlistview.
 */
public static String  _loadlistkala(String _s) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _i = 0;
valvinix.skarlet.valvinix.mcode._adapterlistkala _item = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = mostCurrent._mcode._result(mostCurrent.activityBA,_s);
mostCurrent._mcode._listkala.Clear();
{
final int limit5 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); _i <= limit5; _i++) {
_item = new valvinix.skarlet.valvinix.mcode._adapterlistkala();
_cursor1.setPosition(_i);
_item.FldC_Kala /*String*/  = _cursor1.GetString("fldC_Kala");
_item.FldN_Kala /*String*/  = _cursor1.GetString("fldN_Kala");
_item.FldACode_C /*String*/  = _cursor1.GetString("fldACode_C");
_item.FldN_Vahed_Kol /*String*/  = _cursor1.GetString("fldN_Vahed_Kol");
_item.FldN_Vahed /*String*/  = _cursor1.GetString("fldN_Vahed");
// Numeric columns come back as text. They are parsed as doubles and truncated, so "12.0" becomes
// 12, and text that is not a number throws.
_item.FldMande /*int*/  = (int)(Double.parseDouble(_cursor1.GetString("fldMande")));
_item.FldTedadKarton /*int*/  = (int)(Double.parseDouble(_cursor1.GetString("fldTedadKarton")));
// the price column depends on the customer's fee type
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
// switchObjectToInt picks the case whose text matches feetip, from "0" to "10". Only type 0 keeps
// both the normal and the after-discount price. Any other feetip matches no case, and both price
// fields are left unset.
case 0: {
_item.FldFee /*String*/  = _cursor1.GetString("fldFee");
_item.FldFeeBadAzTakhfif /*String*/  = _cursor1.GetString("fldFeeBadAzTakhfif");
 break; }
case 1: {
_item.FldFee /*String*/  = _cursor1.GetString("fldFee");
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break; }
case 2: {
_item.FldFee /*String*/  = _cursor1.GetString("fldFeeBadAzTakhfif");
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break; }
// For example, feetip "3" reads fldTipFee3 as the price and sets the after-discount price to "0".
case 3: {
_item.FldFee /*String*/  = _cursor1.GetString("fldTipFee3");
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break; }
case 4: {
_item.FldFee /*String*/  = _cursor1.GetString("fldTipFee4");
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break; }
case 5: {
_item.FldFee /*String*/  = _cursor1.GetString("fldTipFee5");
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break; }
case 6: {
_item.FldFee /*String*/  = _cursor1.GetString("fldTipFee6");
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break; }
case 7: {
_item.FldFee /*String*/  = _cursor1.GetString("fldTipFee7");
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break; }
case 8: {
_item.FldFee /*String*/  = _cursor1.GetString("fldTipFee8");
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break; }
case 9: {
_item.FldFee /*String*/  = _cursor1.GetString("fldTipFee9");
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break; }
case 10: {
_item.FldFee /*String*/  = _cursor1.GetString("fldTipFee10");
_item.FldFeeBadAzTakhfif /*String*/  = BA.NumberToString(0);
 break; }
}
;
_item.FldTozihat /*String*/  = mostCurrent._mycode._is_null(mostCurrent.activityBA,_cursor1.GetString("fldTozihat"));
_item.FldShow /*String*/  = _cursor1.GetString("fldShow");
_item.FldLink /*String*/  = _cursor1.GetString("fldLink");
// Only the first entry of the comma-separated link column is kept. For example, "x,y" gives "x",
// and a value with no comma is kept whole.
_item.FldLink1 /*String*/  = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cursor1.GetString("fldLink"))[(int) (0)];
_item.FldMin /*String*/  = _cursor1.GetString("fldMin");
_item.FldMax /*String*/  = _cursor1.GetString("fldMax");
_item.FldDate /*String*/  = _cursor1.GetString("fldDate");
_item.Eshan /*String*/  = _cursor1.GetString("eshan");
_item.Takhfif1 /*String*/  = _cursor1.GetString("takhfif1");
_item.Takhfif2 /*String*/  = _cursor1.GetString("takhfif2");
_item.Takhfif3 /*String*/  = _cursor1.GetString("takhfif3");
_item.Takhfif4 /*String*/  = _cursor1.GetString("takhfif4");
_item.Takhfif5 /*String*/  = _cursor1.GetString("takhfif5");
_item.Esh_C_Kala /*String*/  = _cursor1.GetString("fldEsh_C_Kala");
_item.Esh_N_Kala /*String*/  = _cursor1.GetString("fldEsh_N_Kala");
_item.FldFeeCall /*String*/  = _cursor1.GetString("fldFeeCall");
_item.FldPorForoosh /*int*/  = (int)(Double.parseDouble(_cursor1.GetString("fldPorForoosh")));
mostCurrent._mcode._listkala.Add((Object)(_item));
 }
};
_cursor1.Close();
// An empty result shows the nothing-found label. Any row hides it again.
if (mostCurrent._mcode._listkala.getSize()==0) { 
mostCurrent._lblnothing.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblnothing.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_createlistview();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the timer and permission objects are shared by every instance.
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_grooh = "";
_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * For each listed item it scans every basket row and copies the quantities of the rows whose code
 * matches, so the cost is items times basket rows. An empty basket returns early, and items with
 * no matching row keep their old quantities.
 */
public static String  _refreshtedadkalaonlistkala() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
int _i = 0;
valvinix.skarlet.valvinix.mcode._adapterlistkala _item = null;
int _j = 0;
// copies the basket quantities onto the listed items
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2 = mostCurrent._mcode._result(mostCurrent.activityBA,"Select * From TblSabad");
if (_cursor2.getRowCount()==0) { 
_cursor2.Close();
if (true) return "";
 }else {
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._mcode._listkala.getSize()-1);
for (_i = (int) (0); (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))  ) {
_item = (valvinix.skarlet.valvinix.mcode._adapterlistkala)(mostCurrent._mcode._listkala.Get(_i));
{
final int step22 = 1;
final int limit22 = (int) (_cursor2.getRowCount()-1);
for (_j = (int) (0); (step22 > 0 && _j <= limit22) || (step22 < 0 && _j >= limit22); _j = ((int)(0 + _j + step22))  ) {
_cursor2.setPosition(_j);
if ((_cursor2.GetString("FldC_Kala")).equals(_item.FldC_Kala /*String*/ )) { 
// Zero or negative stored quantities become 0. For example, FldTedadJoz "2.5" gives 2.5, and
// FldTedadKol "3.0" gives 3.
if ((double)(Double.parseDouble(_cursor2.GetString("FldTedadJoz")))>0) { 
_item.FldTedadJoz /*float*/  = (float)(Double.parseDouble(_cursor2.GetString("FldTedadJoz")));
 }else {
_item.FldTedadJoz /*float*/  = (float) (0);
 };
if ((double)(Double.parseDouble(_cursor2.GetString("FldTedadKol")))>0) { 
_item.FldTedadkol /*int*/  = (int)(Double.parseDouble(_cursor2.GetString("FldTedadKol")));
 }else {
_item.FldTedadkol /*int*/  = (int) (0);
 };
 };
 }
};
 }
};
 };
_cursor2.Close();
return "";
}
/**
 * The query always keeps rows with fldShow 'true'. Each checked switch adds one condition, and
 * search text longer than one character adds a LIKE on the code or the name. For example, "ab"
 * matches any item whose code or name contains ab, while a single character adds nothing.
 */
public static String  _search_sw(boolean _formload) throws Exception{
String _str = "";
String _temp = "";
// builds the WHERE clause from the filter switches and the search text
_str = " fldShow = 'true' ";
if (mostCurrent._swtakhfif.getChecked()) { 
_str = _str+" And fldFeeBadAzTakhfif <> '0' ";
 };
if (mostCurrent._swmojod.getChecked()) { 
_str = _str+" And fldMande > '0' ";
 };
if (mostCurrent._swgift.getChecked()) { 
_str = _str+" And eshan <> '0,0' ";
 };
_temp = mostCurrent._txtsearch.getText();
if (_temp.length()>1) { 
// The text is normalized in two steps before it goes into the LIKE pattern.
_temp = _temp.replace("\u064a","\u06cc");
_temp = mostCurrent._mcode._convertnumberspersian2english(mostCurrent.activityBA,_temp);
// escape single quotes for the SQL literal
_temp = _temp.replace("'","''");
_str = _str+" And (fldACode_C Like '%"+_temp+"%' OR fldN_Kala Like '%"+_temp+"%') ";
 };
if (_grooh.length()>0) { 
// The WTypeApk setting, default 1, chooses the group test. Type 1 matches codes that start with
// the group code, types 2 and 3 match the sub-group exactly, and any other value adds no group
// condition.
switch ((int)(Double.parseDouble(mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1))))) {
case 1: {
_str = _str+" And fldC_Kala Like '"+_grooh+"%' ";
 break; }
case 2: {
_str = _str+" And fldC_S_GroohKala = '"+_grooh+"' ";
 break; }
case 3: {
_str = _str+" And fldC_S_GroohKala = '"+_grooh+"' ";
 break; }
}
;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("421168163",_str,0);
// The progress dialog cannot be cancelled by the user. It stays up until _createlistview hides it
// after the load.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
// The full statement reads Select * From TblKala Where fldShow = 'true' and the added conditions,
// followed by the order suffix.
_loadlistkala("Select * From TblKala Where "+_str+_str_sort);
return "";
}
/**
 * Each switch recolors its label and runs the search again, so the list follows the switches as
 * they change. The mojod and takhfif handlers below do the same.
 */
public static String  _swgift_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._txtgift1.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtgift1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _swmojod_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._txtmojod.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtmojod.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _swtakhfif_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._txttakhfif.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txttakhfif.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _tedadjoz(valvinix.skarlet.valvinix.mcode._adapterlistkala _item) throws Exception{
// Starts the unit dialog routine. It returns to the caller while the dialog is open.
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_item);
rsub.resume(processBA, null);
}
// asks for the number of single units of an item and stores it in the basket
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(valvinix.skarlet.valvinix.act_search parent,valvinix.skarlet.valvinix.mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
valvinix.skarlet.valvinix.act_search parent;
valvinix.skarlet.valvinix.mcode._adapterlistkala _item;
/**
 * These fields keep their values across the WaitFor, since resume is called again when the dialog
 * closes.
 */
valvinix.skarlet.valvinix.b4xinputtemplate _input = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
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
parent.mostCurrent._dialog._title /*String*/  = "";
_input = new valvinix.skarlet.valvinix.b4xinputtemplate();
_input._initialize /*String*/ (mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_item.FldN_Vahed /*String*/ ));
// Configures the input for numbers with both flags true. The carton dialog passes false for both.
_input._configurefornumbers /*String*/ (anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent.mostCurrent._dialog._showtemplate /*anywheresoftware.b4a.keywords.Common.ResumableSubWrapper*/ (_input,"OK","","CANCEL");
// Centres the dialog vertically at half the screen height minus half its own height. For example,
// a 1000 px screen and a 300 px dialog give a top of 350.
parent.mostCurrent._dialog._base.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(parent.mostCurrent._dialog._base.getHeight()/(double)2)));
// Waits for the dialog's complete event, then resumes in step 39 with the response in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_rs));
this.state = 39;
return;
case 39:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 38;
// Any response other than positive goes to step 38 and changes nothing.
if (_result==parent.mostCurrent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = 0f;
// The typed text is parsed as a number, and text that does not parse throws.
_res = (float)(Double.parseDouble(_input._text /*String*/ ));
if (true) break;

case 4:
this.state = 37;
// Zero or a negative number skips to step 37, so neither the basket nor the stock changes.
if (_res>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// Quantities above 100 are cut down to 100, so 150 is stored as 100.
if (_res>100) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_res = (float) (100);
if (true) break;

case 12:
this.state = 13;
_a = (int) (0);
_b = (int) (0);
if (true) break;

case 13:
this.state = 36;
// A setting of "1" stores the typed units without any stock or maximum check, and "0" checks both.
// Any other value skips both branches and reaches step 36 with _a still 0, which stores zero
// units.
if (parent.mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 15;
}else 
{
if (parent.mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 17;
}}
if (true) break;

case 15:
this.state = 36;
_a = (int) (_res);
// The carton terms cancel, so stock becomes stock plus the units held minus the new units. For
// example, 26 left, 3 held and 5 typed leave 24.
_item.FldMande /*int*/  = (int) ((_item.FldMande /*int*/ +_item.FldTedadJoz /*float*/ +(_item.FldTedadkol /*int*/ *_item.FldTedadKarton /*int*/ )-(_item.FldTedadkol /*int*/ *_item.FldTedadKarton /*int*/ )-_a));
if (true) break;

case 17:
this.state = 18;
// FldMande is what stock has left after the cart; the units held come back for the new count.
// Example: 26 left and 3 units held gives 29 units free.
_b = (int) (_item.FldMande /*int*/ +_item.FldTedadJoz /*float*/ );
if (true) break;

case 18:
this.state = 35;
// The request must fit in the stock that is free, so with 29 free, 29 passes and 30 does not.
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
// A maximum above zero limits the total units. Zero or less means no limit.
if ((double)(Double.parseDouble(_item.FldMax /*String*/ ))>0) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// The held cartons in units plus the typed units must not exceed the maximum. For example, 2
// cartons of 12 plus 5 units gives 29, which a maximum of 30 accepts.
if (_item.FldTedadkol /*int*/ *_item.FldTedadKarton /*int*/ +_res<=Double.parseDouble(_item.FldMax /*String*/ )) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_a = (int) (_res);
_item.FldMande /*int*/  = (int) ((_item.FldMande /*int*/ +_item.FldTedadJoz /*float*/ +(_item.FldTedadkol /*int*/ *_item.FldTedadKarton /*int*/ )-(_item.FldTedadkol /*int*/ *_item.FldTedadKarton /*int*/ )-_a));
if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
// When the request is refused, _a holds the units already held and the stock is not touched, so
// the basket keeps its old count.
_a = (int) (_item.FldTedadJoz /*float*/ );
if (true) break;

case 29:
this.state = 32;
if (true) break;

case 31:
this.state = 32;
_a = (int) (_res);
_item.FldMande /*int*/  = (int) ((_item.FldMande /*int*/ +_item.FldTedadJoz /*float*/ +(_item.FldTedadkol /*int*/ *_item.FldTedadKarton /*int*/ )-(_item.FldTedadkol /*int*/ *_item.FldTedadKarton /*int*/ )-_a));
if (true) break;

case 32:
this.state = 35;
if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_a = (int) (_item.FldTedadJoz /*float*/ );
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 37;
// The chosen count is written to the item and stored through the row object. The list is then
// redrawn and the top panel refreshed.
_item.FldTedadJoz /*float*/  = (float) (_a);
parent.mostCurrent._rec._addtosabadbylbltedad(_item);
parent.mostCurrent._hlv.notifyDataSetChanged();
_refresh();
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = -1;
if (true) break;
}
}
}
}
public static void  _tedadkol(valvinix.skarlet.valvinix.mcode._adapterlistkala _item) throws Exception{
// Starts the carton dialog routine, which has the same step layout as the unit dialog but counts
// whole cartons.
ResumableSub_Tedadkol rsub = new ResumableSub_Tedadkol(null,_item);
rsub.resume(processBA, null);
}
// asks for the number of cartons of an item and stores it in the basket
public static class ResumableSub_Tedadkol extends BA.ResumableSub {
public ResumableSub_Tedadkol(valvinix.skarlet.valvinix.act_search parent,valvinix.skarlet.valvinix.mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
valvinix.skarlet.valvinix.act_search parent;
valvinix.skarlet.valvinix.mcode._adapterlistkala _item;
valvinix.skarlet.valvinix.b4xinputtemplate _input = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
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
parent.mostCurrent._dialog._title /*String*/  = "";
_input = new valvinix.skarlet.valvinix.b4xinputtemplate();
_input._initialize /*String*/ (mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_item.FldN_Vahed_Kol /*String*/ ));
_input._configurefornumbers /*String*/ (anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent.mostCurrent._dialog._showtemplate /*anywheresoftware.b4a.keywords.Common.ResumableSubWrapper*/ (_input,"OK","","CANCEL");
parent.mostCurrent._dialog._base.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(parent.mostCurrent._dialog._base.getHeight()/(double)2)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_rs));
this.state = 39;
return;
case 39:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 38;
if (_result==parent.mostCurrent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = 0f;
_res = (float)(Double.parseDouble(_input._text /*String*/ ));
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
// Cartons above 100 are cut down to 100.
if (_res>100) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_res = (float) (100);
if (true) break;

case 12:
this.state = 13;
_a = (int) (0);
_b = (int) (0);
if (true) break;

case 13:
this.state = 36;
// As in the unit dialog, "1" skips the stock and maximum checks, "0" applies them, and any other
// value stores zero cartons.
if (parent.mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 15;
}else 
{
if (parent.mostCurrent._mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 17;
}}
if (true) break;

case 15:
this.state = 36;
// The typed number becomes the new carton count.
_a = (int) (_res);
// Stock gets back the cartons held and gives the typed count: 1 carton of 12 held, 3 typed, takes 24.
_item.FldMande /*int*/  = (int) (_item.FldMande /*int*/ +(_item.FldTedadkol /*int*/ -_a)*_item.FldTedadKarton /*int*/ );
if (true) break;

case 17:
this.state = 18;
// What stock has left plus the cartons held. Example: 11 left and 1 carton of 12 held gives 23.
_b = (int) (_item.FldMande /*int*/ +_item.FldTedadkol /*int*/ *_item.FldTedadKarton /*int*/ );
if (true) break;

case 18:
this.state = 35;
// The typed cartons must fit; with 23 free and a carton of 12, 1 passes and 2 do not.
if (_b>=_res*_item.FldTedadKarton /*int*/ ) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 32;
if ((double)(Double.parseDouble(_item.FldMax /*String*/ ))>0) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// The maximum is checked with the typed cartons. Example: 2 typed, 12 per carton, 3 units, max 30
// gives 2*12 + 3 = 27, accepted.
if (_res*_item.FldTedadKarton /*int*/ +_item.FldTedadJoz /*float*/ <=Double.parseDouble(_item.FldMax /*String*/ )) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_a = (int) (_res);
_item.FldMande /*int*/  = (int) (_item.FldMande /*int*/ +(_item.FldTedadkol /*int*/ -_a)*_item.FldTedadKarton /*int*/ );
if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
// When the maximum is exceeded, the old carton count is kept and the stock is left unchanged.
_a = _item.FldTedadkol /*int*/ ;
if (true) break;

case 29:
this.state = 32;
if (true) break;

case 31:
this.state = 32;
_a = (int) (_res);
_item.FldMande /*int*/  = (int) (_item.FldMande /*int*/ +(_item.FldTedadkol /*int*/ -_a)*_item.FldTedadKarton /*int*/ );
if (true) break;

case 32:
this.state = 35;
if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_a = _item.FldTedadkol /*int*/ ;
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 37;
// On refusal _a holds the old count, so the basket keeps it, as in the unit dialog.
_item.FldTedadkol /*int*/  = _a;
parent.mostCurrent._rec._addtosabadbylbltedad(_item);
parent.mostCurrent._hlv.notifyDataSetChanged();
_refresh();
if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = -1;
if (true) break;
}
}
}
}
public static String  _tmr_tick() throws Exception{
// The timer is stopped first, so each pause in typing runs the search only once.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
// restart the timer so the search runs once typing pauses
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Disabling and then enabling the timer starts a fresh 1500 ms wait. For example, keys pressed 500
// ms apart keep delaying the search until 1500 ms pass with no change.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
