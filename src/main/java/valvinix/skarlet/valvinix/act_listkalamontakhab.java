/*
 * Shows the goods in mcode._orginalartikle in a recycler view inside the _top frame and sets unit
 * or carton counts for them. After _globals and _activity_create, each resume calls _refresh,
 * which updates the header and has the recycler rebind its rows. The HLV callbacks take the count
 * and the data from mcode._orginalartikle and keep one cls_reclistkaladefault per row in the row
 * panel's tag. _tedadjoz and _tedadkol show a number dialog, check stock and maximum, write the
 * count into the record and hand it to the row in _rec.
 */
package valvinix.skarlet.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.ref.WeakReference;

public class act_listkalamontakhab extends Activity implements B4AActivity{
	public static act_listkalamontakhab mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

public anywheresoftware.b4a.keywords.Common __c = null;
public cls_top_panel _top = null;
/**
 * Recycler view; Initializer gets the event prefix "HLV", which names the _hlv_ callbacks below.
 */
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
/**
 * Holds whichever row was created or bound last; both count dialogs pass their result to this row.
 */
public cls_reclistkaladefault _rec = null;
/**
 * Shared by both count dialogs; _activity_create initializes it over the activity's view.
 */
public b4xdialog _dialog = null;
/**
 * Used only for DialogResponse_Positive.
 */
public B4XViewWrapper.XUI _xui = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA; later ones finish a paused copy
		// instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_listkalamontakhab");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);

		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_listkalamontakhab).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }

        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Posts itself every 5 ms until the layout has a width, then runs the create events once.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_listkalamontakhab");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.skarlet.valvinix.act_listkalamontakhab",processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (act_listkalamontakhab) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again, since mostCurrent may have changed while activity_create ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_listkalamontakhab) Resume **");
        processBA.raiseEvent(null, "activity_resume");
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
    public static Class<?> getObject() {
		return act_listkalamontakhab.class;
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
            BA.LogInfo("** Activity (act_listkalamontakhab) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (act_listkalamontakhab) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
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
        // The first resume is handled by afterFirstLayout; later ones go through a posted
        // ResumeMessage.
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
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_listkalamontakhab) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Any failure of the reflective call is rethrown as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// after a restart the list is read back from the copy the start data stored
if (mcode._orginalartikle.IsInitialized()==Common.False) { 
mcode._orginalartikle = mycode._readobject(mostCurrent.activityBA,"article");
 };
// _top is set up before the recycler, because the recycler is added to its body.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_listkalamontakhab.getObject(),Common.True,Common.True,Common.False,"کالاهای منتخب");
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
// Fills the whole body from its top left corner.
mostCurrent._top._getbody().AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._top._getbody().getWidth(),mostCurrent._top._getbody().getHeight());
mostCurrent._hlv.Show();
mostCurrent._dialog._initialize(mostCurrent.activityBA,(B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Records in mcode._page that this list is in front, then refreshes.
mcode._page = "KalaMontakhab";
_refresh();
return "";
}
public static void  _complete(int _result) throws Exception{
}
public static String  _globals() throws Exception{
mostCurrent._top = new cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._rec = new cls_reclistkaladefault();
mostCurrent._dialog = new b4xdialog();
mostCurrent._xui = new B4XViewWrapper.XUI();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// The row count is the size of mcode._orginalartikle, which _activity_create fills before Show is
// called.
return mcode._orginalartikle.getSize();
}
public static String  _hlv_onbindviewholder(PanelWrapper _item,int _index) throws Exception{
// The row object was stored in the tag by _hlv_oncreateviewholder; binding only fills it with data
// and gives the panel the row's height.
mostCurrent._rec = (cls_reclistkaladefault)(_item.getTag());
// _index runs from 0 to one less than the size _hlv_getitemcount reports, over the same list.
mostCurrent._rec._show_data((mcode._adapterlistkala)(mcode._orginalartikle.Get(_index)));
_item.setHeight(mostCurrent._rec._getheight());
return "";
}
public static String  _hlv_oncreateviewholder(PanelWrapper _item,int _viewtype) throws Exception{
// One new row per view holder; its panel goes in at 0,0 at the row's own size, and the tag keeps
// the row for later binds.
mostCurrent._rec = new cls_reclistkaladefault();
mostCurrent._rec._initialize(mostCurrent.activityBA,act_listkalamontakhab.getObject());
_item.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_item.setTag((Object)(mostCurrent._rec));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
// the rows re-read the cart when they are drawn again
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
// Makes the recycler ask for the count again and rebind its rows, so a change in the list's size
// shows too.
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static void  _tedadjoz(mcode._adapterlistkala _item) throws Exception{
// Runs case 0 at once and returns as soon as the dialog is up; the rest runs when the dialog
// closes.
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_item);
rsub.resume(processBA, null);
}
// asks for the number of units and stores it in the cart under the stock and maximum rules of act_ListKalaDefault
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(act_listkalamontakhab parent,mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
act_listkalamontakhab parent;
mcode._adapterlistkala _item;
/**
 * _input, _res and _a are fields, so their values last between the two resume calls.
 */
b4xinputtemplate _input = null;
float _res = 0f;
int _a = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// State 0 shows the dialog, state 1 handles the answer, and -1 ends the sub.
switch (state) {
case 0:
// Set before WaitFor, so the next resume, made when the dialog completes, enters case 1.
this.state = 1;
mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// The label shows a fixed word followed by the item's FldN_Vahed.
_input._lbltitle.setText(BA.ObjectToCharSequence(" تعداد "+_item.FldN_Vahed));
_input._configurefornumbers(Common.False,Common.False);
// WaitFor returns at once; result[0] of the next resume holds the dialog's response.
Common.WaitFor("complete", processBA, this, mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL"));
return;
case 1:
this.state = -1;
// Any answer but OK leaves the item and the cart untouched.
if ((Integer) result[0]!=mostCurrent._xui.DialogResponse_Positive) return;
// Input above 100 is cut to 100; zero or a negative value ends with no change.
_res = (float) Math.min(Double.parseDouble(_input._text),100);
if (_res<=0) return;
// The stock rule applies only when mcode._forooshbishazmojoodi is "0": the new count may use the
// stock left plus the units this item already holds. Example: FldMande 5, FldTedadJoz 2 and input
// 8 give 7 < 8, so a toast shows and the count stays 2.
if (mcode._forooshbishazmojoodi.equals("0") && _item.FldMande+_item.FldTedadJoz<_res) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),Common.True);
_a = (int) (_item.FldTedadJoz);
 }else if (mcode._forooshbishazmojoodi.equals("0") && Double.parseDouble(_item.FldMax)>0 && _item.FldTedadkol*_item.FldTedadKarton+_res>Double.parseDouble(_item.FldMax)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیش از حد مجاز است"),Common.True);
_a = (int) (_item.FldTedadJoz);
 }else if (mcode._forooshbishazmojoodi.equals("0") || mcode._forooshbishazmojoodi.equals("1")) { 
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz-_a);
 };
// After a refusal _a still holds the old count, so the record is written back unchanged before the
// row updates the cart.
_item.FldTedadJoz = _a;
mostCurrent._rec._addtosabadbylbltedad(_item);
}
}
}
public static void  _tedadkol(mcode._adapterlistkala _item) throws Exception{
// Same two-step flow as _tedadjoz, for the carton count.
ResumableSub_TedadKol rsub = new ResumableSub_TedadKol(null,_item);
rsub.resume(processBA, null);
}
// asks for the number of cartons, as act_ListKalaDefault does
public static class ResumableSub_TedadKol extends BA.ResumableSub {
public ResumableSub_TedadKol(act_listkalamontakhab parent,mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
act_listkalamontakhab parent;
mcode._adapterlistkala _item;
b4xinputtemplate _input = null;
float _res = 0f;
int _a = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
switch (state) {
case 0:
this.state = 1;
mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" تعداد "+_item.FldN_Vahed_Kol));
_input._configurefornumbers(Common.False,Common.False);
Common.WaitFor("complete", processBA, this, mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL"));
return;
case 1:
this.state = -1;
if ((Integer) result[0]!=mostCurrent._xui.DialogResponse_Positive) return;
_res = (float) Math.min(Double.parseDouble(_input._text),100);
if (_res<=0) return;
// The stock check is in units: the stock left plus the cartons already held, each FldTedadKarton
// units, must cover the new cartons. Example: FldMande 30, FldTedadkol 1, FldTedadKarton 12 and
// input 3 give 42 against 36, so the input passes.
if (mcode._forooshbishazmojoodi.equals("0") && _item.FldMande+_item.FldTedadkol*_item.FldTedadKarton<_res*_item.FldTedadKarton) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),Common.True);
_a = _item.FldTedadkol;
 }else if (mcode._forooshbishazmojoodi.equals("0") && Double.parseDouble(_item.FldMax)>0 && _res*_item.FldTedadKarton+_item.FldTedadJoz>Double.parseDouble(_item.FldMax)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),Common.True);
_a = _item.FldTedadkol;
 }else if (mcode._forooshbishazmojoodi.equals("0") || mcode._forooshbishazmojoodi.equals("1")) { 
_a = (int) (_res);
// Stock changes by the carton change in units: 30 + (1 − 3) × 12 = 6.
_item.FldMande = _item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton;
 };
_item.FldTedadkol = _a;
mostCurrent._rec._addtosabadbylbltedad(_item);
}
}
}
}
