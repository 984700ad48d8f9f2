// The cart: every TblSabad row in the frame, the order's total with its discounts and delivery cost, and on to the payment screen.
package valvinix.skarlet.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class act_sabadkharid extends Activity implements B4AActivity{
	/**
	 * The front instance. The static subs reach _lbltakhfif, _pnl_hlv and the other views only
	 * through it, so they assume it is set whenever they run.
	 */
	public static act_sabadkharid mostCurrent;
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
/**
 * Holds one _adapterlistkala per cart row, in cursor order. _loadlistsabad rebuilds it, and the
 * _hlv_ subs read it by index.
 */
public static anywheresoftware.b4a.objects.collections.List _listsabad = null;
/**
 * The product discount total: for each row, fee minus discounted fee, times quantity, summed. It
 * is reset on every load.
 */
public static long _takhfifkala = 0L;
/**
 * Both this field and _takhfifvizhe are percentages of the goods total after product discounts,
 * worked out again on every load.
 */
public static long _takhfifriali = 0L;
public static long _takhfifvizhe = 0L;
public cls_top_panel _top = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
/**
 * Bound by the L_SabadKharid layout when _activity_create loads it, and then used as the container
 * for the list view.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltakhfif = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhazineersal = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmablaghkol = null;
public cls_recsabadkhariditem _rec = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance builds the shared BA. A later instance instead finishes the
		// older one that onPause recorded in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_sabadkharid");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);

		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_sabadkharid).");
				p.finish();
			}
		}
        // Marked as paused until afterFirstLayout runs, so no event reaches this screen before its
        // views exist.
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
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;

			// Retried every 5 ms until the layout has a width. A null mostCurrent ends the
			// retries.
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
        // A newer instance may have become current while this wait was queued; only that newer one
        // builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_sabadkharid");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.skarlet.valvinix.act_sabadkharid",processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals are created before activity_create, because _activity_create needs the _top and
        // _hlv objects that _globals makes.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (act_sabadkharid) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_sabadkharid) Resume **");
        // activity_resume also runs right after creation, so _loadlistsabad fills the cart on the
        // first show too.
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
		return act_sabadkharid.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the event below is still raised, but the screen stays current and is
        // not marked paused.
        if (!dontPause) {
            BA.LogInfo("** Activity (act_sabadkharid) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (act_sabadkharid) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen paused without finishing is remembered, so the next onCreate in the same
        // process can finish it.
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
        // On the first resume activityBA is still null and afterFirstLayout raises the event
        // itself. Later resumes post it here.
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
			// The event is skipped if another instance took over, or if this one was paused or
			// collected, before the post ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_sabadkharid) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Reaches the package's main class by reflection; any failure is rethrown as an
                // unchecked exception.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_sabadkharid.getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"سبد خرید");
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
// The layout is loaded into the top panel's body before the list is added, because that load binds
// _pnl_hlv and the three labels.
mostCurrent._top._getbody().LoadLayout("L_SabadKharid",mostCurrent.activityBA);
// The list fills _pnl_hlv at the size the layout gave it.
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
return "";
}
public static String  _activity_resume() throws Exception{
// The cart is read from the database again on every resume, so changes made on other screens show
// on return, and an empty cart closes this screen.
_loadlistsabad();
return "";
}
public static String  _btnnext_click() throws Exception{
 // the goods, without the delivery cost, must reach the least order
if (mcode._mablaghkolfaktor-mcode._hazineersal<mycode._is_int(mostCurrent.activityBA,mcode._kharidbiashaz)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حداقل مبلغ سفارش "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mycode._is_int(mostCurrent.activityBA,mcode._kharidbiashaz),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+mcode._vahedpool+" است"),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// The payment screen starts only when the minimum is met; this screen stays underneath it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(act_selpayment.getObject()));
return "";
}
public static String  _globals() throws Exception{
// _rec is not created here; _hlv_oncreateviewholder makes one for each row.
mostCurrent._top = new cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// The count is the size of _listsabad, which is empty until the first load fills it.
return _listsabad.getSize();
}
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _index) throws Exception{
// Reuses the row object stored as the tag when the holder was created.
mostCurrent._rec = (cls_recsabadkhariditem)(_item.getTag());
// Each element must be an _adapterlistkala; any other type fails the cast.
mostCurrent._rec._show_data((mcode._adapterlistkala)(_listsabad.Get(_index)));
_item.setHeight(mostCurrent._rec._getheight());
return "";
}
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _viewtype) throws Exception{
// A new row object per holder. Its panel fills the item at the row's own width and height, and the
// tag keeps the object for binding.
mostCurrent._rec = new cls_recsabadkhariditem();
mostCurrent._rec._initialize(mostCurrent.activityBA);
_item.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_item.setTag((Object)(mostCurrent._rec));
return "";
}
/**
 * Every TblSabad row as a list item, and the order's figures: the rows at their (discounted)
 * prices, the product discounts, the shopper's special and the shop's cash discount percents, and
 * the first delivery option's cost.
 */
public static String  _loadlistsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
mcode._adapterlistkala _kl = null;
long _jam = 0L;
double _tedad = 0;
int _i = 0;
// Every column is read as a string, and the numeric ones are converted below.
_cu = mcode._result(mostCurrent.activityBA,"Select * From TblSabad");
// The top panel is refreshed before the empty check, so it updates even when the screen then
// closes.
mostCurrent._top._refresh();
// With no rows, the cursor is closed and the activity finishes. _listsabad, the discount fields,
// the labels and mcode's totals all keep the values from the previous load.
if (_cu.getRowCount()==0) { 
_cu.Close();
mostCurrent._activity.Finish();
return "";
 };
// The list is cleared here. _jam starts at 0 because it is a local, but _takhfifkala is static and
// must be reset explicitly.
_listsabad.Initialize();
_takhfifkala = (long) (0);
for (_i = 0; _i <= (int) (_cu.getRowCount()-1); _i++) {
_cu.setPosition(_i);
_kl = new mcode._adapterlistkala();
_kl.Initialize();
_kl.FldC_Kala = _cu.GetString("FldC_Kala");
_kl.FldN_Kala = _cu.GetString("FldN_Kala");
_kl.FldACode_C = _cu.GetString("FldACode_C");
_kl.FldFee = _cu.GetString("FldFee");
_kl.FldFeeBadAzTakhfif = _cu.GetString("FldFeeBadAzTakhfif");
_kl.FldN_Vahed = _cu.GetString("FldN_Vahed");
_kl.FldN_Vahed_Kol = _cu.GetString("FldN_Vahed_Kol");
_kl.FldLink = _cu.GetString("FldLink");
_kl.FldLink1 = _kl.FldLink;
_kl.FldMande = mycode._is_int(mostCurrent.activityBA,_cu.GetString("FldMande"));
// Parsed directly rather than through mycode._is_int, so a null or non-numeric value throws out of
// this sub.
_kl.FldTedadJoz = (float)(Double.parseDouble(_cu.GetString("FldTedadJoz")));
_kl.FldTedadkol = mycode._is_int(mostCurrent.activityBA,_cu.GetString("FldTedadKol"));
_kl.FldTedadKarton = mycode._is_int(mostCurrent.activityBA,_cu.GetString("FldTedadKarton"));
_kl.FldMin = _cu.GetString("FldMin");
_kl.FldMax = _cu.GetString("FldMax");
_kl.TozihatKala = mycode._is_null(mostCurrent.activityBA,_cu.GetString("FldTozihat"));
_listsabad.Add((Object)(_kl));
 // as the row shows it: the discounted fee when there is one, for cartons times their size plus units
_tedad = _kl.FldTedadkol*_kl.FldTedadKarton+_kl.FldTedadJoz;
// Example: 2 cartons of size 12 plus 3 units make 27 units. A discounted fee of 900 on a fee of
// 1000 adds 24300 to _jam and 2700 to _takhfifkala. A discounted fee of 0 or less adds 1000 × 27 =
// 27000 to _jam and adds no discount.
if ((double)(Double.parseDouble(_kl.FldFeeBadAzTakhfif))>0) { 
// The running sum is cast to long on every row, so the fraction is dropped at each step.
_jam = (long) (_jam+Double.parseDouble(_kl.FldFeeBadAzTakhfif)*_tedad);
_takhfifkala = (long) (_takhfifkala+(Double.parseDouble(_kl.FldFee)-Double.parseDouble(_kl.FldFeeBadAzTakhfif))*_tedad);
 }else {
_jam = (long) (_jam+Double.parseDouble(_kl.FldFee)*_tedad);
 };
}
_cu.Close();
// Both percentages are taken of _jam, the total after product discounts, and are not applied one
// after the other. Dividing by a double and then casting to long truncates the result. Example: a
// _jam of 24300 at 5 and 2 percent gives 1215 and 486.
_takhfifvizhe = (long) (_jam*mycode._is_int(mostCurrent.activityBA,mcode._darsadtakhfifvizhe)/(double)100);
_takhfifriali = (long) (_jam*mycode._is_int(mostCurrent.activityBA,mcode._darsadtakhfifriali)/(double)100);
// Stored in mcode so that _btnnext_click can subtract it again when checking the minimum order.
mcode._hazineersal = mycode._is_int(mostCurrent.activityBA,mcode._ersal_mablagh1);
// Continuing the example: 24300 − 1215 − 486 + 5000 = 27599.
mcode._mablaghkolfaktor = (long) (_jam-_takhfifvizhe-_takhfifriali+mcode._hazineersal);
// The label shows all three discounts together; in the example, 2700 + 1215 + 486 = 4401.
mostCurrent._lbltakhfif.setText(BA.ObjectToCharSequence("تخفیف: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_takhfifkala+_takhfifvizhe+_takhfifriali,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._lblhazineersal.setText(BA.ObjectToCharSequence(mcode._ersal_tozih1+": "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mcode._hazineersal,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._lblmablaghkol.setText(BA.ObjectToCharSequence("جمع کل: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mcode._mablaghkolfaktor,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+mcode._vahedpool));
// The list is redrawn only after _listsabad is full, so the item count and the bound rows match.
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
public static String  _process_globals() throws Exception{
// Leaves _listsabad as an initialized, empty list, with all three discount totals at zero.
_listsabad = new anywheresoftware.b4a.objects.collections.List();
_listsabad.Initialize();
_takhfifkala = 0L;
_takhfifriali = 0L;
_takhfifvizhe = 0L;
return "";
}
}
