// One product: its images, name, price, units and description, and its comments.
package valvinix.skarlet.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.lang.ref.WeakReference;

/**
 * Product activity. activity_create fills the frame, image strip and labels from the static _item.
 * Each resume asks service_conection for that product's comments. _createlistcomments turns
 * mcode._listcomments into the text of a single label.
 */
public class act_showkala extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it, and onPause clears it unless dontPause is
	 * set. Every static handler reaches its views through it.
	 */
	public static act_showkala mostCurrent;
	/**
	 * Static across instances. Each onCreate sets it to false, and WaitForLayout sets it to true
	 * once the layout has a width.
	 */
	static boolean afterFirstLayout;
	/**
	 * Becomes false right after the first activity_create of the process.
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
     * A paused, unfinished instance, held weakly so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, a pause raises activity_pause but does not mark the activity paused or drop
     * mostCurrent.
     */
    public static boolean dontPause;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide product record that every label and the comment calls read. _process_globals
 * replaces it with a fresh record.
 */
public static mcode._adapterlistkala _item = null;
/**
 * The frame panel. L_ShowKala is loaded into its body, and it is refreshed on each resume.
 */
public cls_top_panel _top = null;
public PanelWrapper _pnlimages = null;
public LabelWrapper _lbl_name = null;
public PanelWrapper _pnl_darsad = null;
public LabelWrapper _lbl_darsad = null;
public LabelWrapper _lbl_fee = null;
public LabelWrapper _lbl_price = null;
public LabelWrapper _lblvahedpool = null;
public LabelWrapper _lbl_vahed = null;
public LabelWrapper _lbl_tozihat = null;
public EditTextWrapper _txtname = null;
public EditTextWrapper _txtcomment = null;
public EditTextWrapper _txtrate = null;
public ButtonWrapper _btnsend = null;
public LabelWrapper _lblcomments = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// One processBA per process. On later creations the branch below finishes any earlier
		// instance still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_showkala");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);

		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_showkala).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises Create and Resume.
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
        // Only when startFromActivity returns true is the layout poll posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;

			// Polls every 5 ms until the layout has a width.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the params to the measured size so the loaded layout sees final dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Ignored when a newer instance is already current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.skarlet.valvinix", "valvinix.skarlet.valvinix.act_showkala");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.skarlet.valvinix.act_showkala",processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Must precede activity_create: _globals creates the wrappers that LoadLayout binds and
        // the handler uses.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (act_showkala) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// No resume for this instance if Create led to another one becoming current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_showkala) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Reflection keeps the call from failing where the method does not exist; errors
				// are just printed.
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
		return act_showkala.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Nothing to pause when the first layout never completed.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (act_showkala) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (act_showkala) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A finishing activity is not remembered, since nothing needs to close it later.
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
        // Later resumes only; the first resume comes from afterFirstLayout.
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
			// Drops the resume if mostCurrent changed since the message was posted.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_showkala) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Reflective call to main's initializeProcessGlobals; any exception becomes a
                // RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _links = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
// The frame is set up first because the layout is loaded into its body rather than into the
// activity.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,act_showkala.getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"");
mostCurrent._top._getbody().LoadLayout("L_ShowKala",mostCurrent.activityBA);
// one square image per comma-separated link, side by side in the scrolling strip
_links = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink);
// Each image is a square as tall as the strip, placed at a left edge of i times that height. With
// a 200 px strip, images sit at 0, 200 and 400.
for (_i = 0; _i <= _links.length-1; _i++) {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlimages.AddView((android.view.View)(_iv.getObject()),_i*mostCurrent._pnlimages.getHeight(),(int) (0),mostCurrent._pnlimages.getHeight(),mostCurrent._pnlimages.getHeight());
mycode._downloadimage(mostCurrent.activityBA,_links[_i],_iv);
}
mostCurrent._lbl_name.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
mostCurrent._lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
// price, struck-through fee and discount as the product rows show them
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
// With a discount, the price label shows the reduced fee as a whole number with grouping.
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif)),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
// The original fee allows up to three fraction digits and is struck through over its full length.
_rs.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_item.FldFee),(int) (1),(int) (3))));
_rs.Strikethrough((int) (0),_rs.getLength());
mostCurrent._lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
// The discount is 100 minus the reduced fee as a percentage of the original, cut to a whole number
// by the long cast. For example, 60000 of 80000 gives 75 and so 25, while 20000 of 30000 gives
// 66.67 and so 33.
mostCurrent._lbl_darsad.setText(BA.ObjectToCharSequence("%"+anywheresoftware.b4a.keywords.Common.NumberFormat2((long) (100-(Double.parseDouble(_item.FldFeeBadAzTakhfif)*100/(double)Double.parseDouble(_item.FldFee))),(int) (0),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" تخفیف "));
 }else {
// Without a discount only the plain fee shows; the struck fee and the discount badge are hidden.
mostCurrent._lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
mostCurrent._lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The call-for-price flag overrides either branch above. The fee label reappears with a request to
// call, while the price and currency labels are hidden.
if (_item.FldFeeCall.equals(BA.NumberToString(1))) { 
mostCurrent._lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
mostCurrent._lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Shows the unit, then how many of that unit make up one larger unit, with FldTedadKarton turned
// into text.
mostCurrent._lbl_vahed.setText(BA.ObjectToCharSequence("واحد: "+_item.FldN_Vahed+"   هر "+_item.FldN_Vahed_Kol+": "+BA.NumberToString(_item.FldTedadKarton)+" "+_item.FldN_Vahed));
mostCurrent._lbl_tozihat.setText(BA.ObjectToCharSequence(_item.FldTozihat));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
// Asked on every resume, including the one raised right after Create, so the list is fetched each
// time the screen is shown.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,service_conection.getObject(),"GetComments",(Object)(_item.FldC_Kala));
return "";
}
public static String  _btnsend_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The comment goes out under the product code, with the name, text and rate exactly as typed; none
// of them is checked here.
_m.Put((Object)("articleCode"),(Object)(_item.FldC_Kala));
_m.Put((Object)("commenterName"),(Object)(mostCurrent._txtname.getText()));
_m.Put((Object)("commentText"),(Object)(mostCurrent._txtcomment.getText()));
_m.Put((Object)("rate"),(Object)(mostCurrent._txtrate.getText()));
// Passing False makes the waiting dialog not cancelable.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر باشید..."),anywheresoftware.b4a.keywords.Common.False);
// the service shows the outcome and, on success, runs Activity_Resume, which asks for the comments again
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,service_conection.getObject(),"AddComments",(Object)(_m));
return "";
}
public static String  _createlistcomments() throws Exception{
String _s = "";
int _i = 0;
mcode._adapterlistcomments _c = null;
// Each comment adds a line of name, date and rate out of 5, then its text, then a blank line. Two
// comments therefore give six lines.
for (_i = 0; _i <= mcode._listcomments.getSize()-1; _i++) {
_c = (mcode._adapterlistcomments)(mcode._listcomments.Get(_i));
_s = _s+_c.CommenterName+"  "+_c.CommentDate+"  امتیاز "+_c.Rate+" از 5"+anywheresoftware.b4a.keywords.Common.CRLF+_c.CommentText+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
}
// An empty list replaces the text with a placeholder saying there are no comments yet.
if (mcode._listcomments.getSize()==0) { 
_s = "هنوز نظری برای این کالا ثبت نشده است";
 };
mostCurrent._lblcomments.setText(BA.ObjectToCharSequence(_s));
return "";
}
public static String  _globals() throws Exception{
// The wrappers are created here before activity_create; LoadLayout then binds the layout's views
// to these fields by name.
mostCurrent._top = new cls_top_panel();
mostCurrent._pnlimages = new PanelWrapper();
mostCurrent._lbl_name = new LabelWrapper();
mostCurrent._pnl_darsad = new PanelWrapper();
mostCurrent._lbl_darsad = new LabelWrapper();
mostCurrent._lbl_fee = new LabelWrapper();
mostCurrent._lbl_price = new LabelWrapper();
mostCurrent._lblvahedpool = new LabelWrapper();
mostCurrent._lbl_vahed = new LabelWrapper();
mostCurrent._lbl_tozihat = new LabelWrapper();
mostCurrent._txtname = new EditTextWrapper();
mostCurrent._txtcomment = new EditTextWrapper();
mostCurrent._txtrate = new EditTextWrapper();
mostCurrent._btnsend = new ButtonWrapper();
mostCurrent._lblcomments = new LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// A fresh, empty record; the screen reads whatever fields _item holds when it is created.
_item = new mcode._adapterlistkala();
return "";
}
}
