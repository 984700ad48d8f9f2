// The payment screen: the shopper pays online (where the shop allows it) or on delivery, and the order is sent.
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
 * Payment screen activity. The Android lifecycle methods forward to named events on processBA, and
 * those events land in the underscore-prefixed static handlers below. The handlers reach views
 * only through mostCurrent.
 */
public class act_selpayment extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it, and onPause clears it unless dontPause is
	 * set. The runnables check it before touching any view.
	 */
	public static act_selpayment mostCurrent;
	/**
	 * Shared by every instance. onCreate resets it to false, and it stays false until
	 * WaitForLayout has seen a measured layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of this process has been raised, so that handler
	 * gets _firsttime true just once.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A paused instance, held weakly so that a newly created one can finish it. onDestroy clears
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmablagh = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbladdress = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnonline = null;
/**
 * Process-wide, so it outlives the activity. _process_globals sets it to 0, and _pay sends it
 * along with the payment id.
 */
public static long _orderid = 0L;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is built once per process. Later creations reuse it and
		// instead finish a previous instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_selpayment");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);

		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_selpayment).");
				p.finish();
			}
		}
        // Events stay blocked as paused until afterFirstLayout has raised Create and Resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }

        // Cleared so nothing reaches the old activity context before afterFirstLayout sets the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted here only when startFromActivity returns true; otherwise wl is left
        // with that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;

			// A width of 0 means the layout has not been measured yet, so the check runs again
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any view is loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while the poll waited; the stale one then does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_selpayment");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.skarlet.valvinix.act_selpayment",processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals are set up before activity_create, so the view fields it fills already exist.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (act_selpayment) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during Create, Resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_selpayment) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the code still runs where the method is missing. A
				// failure is only printed.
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
		return act_selpayment.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity is null when the first layout never finished, so there is nothing to pause
        // yet.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (act_selpayment) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (act_selpayment) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity is not finishing, so a later onCreate can close it.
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
        // activityBA is null on the first resume, and afterFirstLayout raises that resume itself.
        // The message only serves later resumes.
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
			// Skips the resume if another instance became current before this message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_selpayment) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Runs main's initializeProcessGlobals by reflection. Any failure, such as a
                // missing class, stops with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_SelPayment",mostCurrent.activityBA);
// NumberFormat2 with no fraction digits and grouping shows the total as a whole number, e.g.
// 1250000 as 1,250,000. The currency unit from mcode follows it.
mostCurrent._lblmablagh.setText(BA.ObjectToCharSequence("مبلغ سفارش: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(mcode._mablaghkolfaktor,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+mcode._vahedpool));
// The address is read from setting.dat with "" as the default; _sendorder writes this same value
// into the cart rows.
mostCurrent._lbladdress.setText(BA.ObjectToCharSequence("نشانی: "+mycode._getsetting(mostCurrent.activityBA,"setting.dat","Address","")));
 // online payment only where the shop's settings allow it
mostCurrent._btnonline.setVisible(mcode._pay.equals("1"));
return "";
}
public static String  _btndelivery_click() throws Exception{
// Both buttons take the same route and differ only in the flag passed on to LoadSendFaktor.
_sendorder(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btnonline_click() throws Exception{
_sendorder(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The order is placed: the cart is emptied, the total reset and the shopper's orders shown.
 */
public static String  _nextpage() throws Exception{
mcode._saveupdate(mostCurrent.activityBA,"Delete From TblSabad");
mcode._mablaghkolfaktor = (long) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(act_mysefaresh.getObject()));
// Finishing right after StartActivity leaves act_mysefaresh on top without this screen beneath it.
mostCurrent._activity.Finish();
return "";
}
/**
 * The order _orderid is on the server: the shopper pays it at the gateway. A paid answer is
 * recorded with UpdatePayId, which goes on to NextPage; an unpaid one leaves the order unpaid.
 */
public static String  _pay() throws Exception{
String _payid = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
// An empty result counts as a failed payment; any non-empty text is taken as the payment id.
_payid = payment.PaymentGatewayStandIn.pay(_orderid,mcode._mablaghkolfaktor);
if (_payid.length()>0) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("orderId"),(Object)(_orderid));
_m.Put((Object)("payId"),(Object)(_payid));
// CallSubDelayed2 queues UpdatePayId on service_conection, starting the service if needed. This
// method returns before the id is recorded.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"UpdatePayId",(Object)(_m));
 }else {
// A long toast is shown, then the same cart clearing and navigation as for a completed order.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پرداخت انجام نشد؛ سفارش شما پرداخت نشده ثبت شد"),anywheresoftware.b4a.keywords.Common.True);
_nextpage();
 };
return "";
}
public static String  _process_globals() throws Exception{
_orderid = 0L;
return "";
}
/**
 * The cart's rows get what LoadSendFaktor sends with the order, and it sends it.
 */
public static String  _sendorder(boolean _online) throws Exception{
// The statement has no WHERE clause, so every row of TblSabad gets the same values. These are the
// address, the date, the time as 24-hour HH:mm with US digits (e.g. 14:05), an empty pay id, and
// the three discounts held by act_sabadkharid.
mcode._sql1.ExecNonQuery2("Update TblSabad Set FldAddress = ?, FldDate = ?, FldTime = ?, FldPayId = ?, FldTakhfifKala = ?, FldTakhfifRiali = ?, FldTakhfifVizhe = ?",(anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), java.util.Arrays.asList(new Object[]{(Object)(mycode._getsetting(mostCurrent.activityBA,"setting.dat","Address","")),(Object)(mcode._datepersian(mostCurrent.activityBA)),(Object)(new java.text.SimpleDateFormat("HH:mm",java.util.Locale.US).format(new java.util.Date())),(Object)(""),(Object)(act_sabadkharid._takhfifkala),(Object)(act_sabadkharid._takhfifriali),(Object)(act_sabadkharid._takhfifvizhe)})));
// The send runs on the service after this method returns; the online flag tells it which way the
// shopper chose to pay.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"LoadSendFaktor",(Object)(_online));
return "";
}
}
