/*
 * Builds a shared screen frame for activities: a top bar with back, menu and search controls, a
 * body panel that the hosting activity fills, a bottom bar of six navigation buttons, and a
 * right-side sliding menu that holds a submenu list. _initialize must run first. It sets up the BA
 * context and creates the view wrappers, loads the menu and body layouts, applies theme colours
 * from mcode._s, and sizes the body between the top and bottom panels. The host then adds content
 * with _addbody, marks the current tab with _colorbutton, and calls _refresh to update the cart
 * badge and the submenu. The click handlers open other activities, and some of them act only when
 * mcode._isregistr reports a registered user.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_top_panel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it. The first instance fills it through loadHtSubs, and later
     * instances pass it to their BA instead of scanning the class again.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public SlidingMenuWrapper _sidemenu = null;
    public ButtonWrapper _btnbackmenu = null;
    public customlistview _clv1 = null;
    public PanelWrapper _pcantent = null;
    public PanelWrapper _pnl_body1 = null;
    public ActivityWrapper _acti = null;
    public ButtonWrapper _btn_back = null;
    public ButtonWrapper _btn_search = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public PanelWrapper _pnlmenu = null;
    public PanelWrapper _pnl_top = null;
    public ButtonWrapper _btn_menu = null;
    public LabelWrapper _lblsearchtxt = null;
    public LabelWrapper _lbl_backtxt = null;
    public LabelWrapper _lbl_mnutext = null;
    public ButtonWrapper _button4 = null;
    public ButtonWrapper _button5 = null;
    public ButtonWrapper _button6 = null;
    public ButtonWrapper _button3 = null;
    public ButtonWrapper _button2 = null;
    public ButtonWrapper _button1 = null;
    public PanelWrapper _pnl_bottom = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label5 = null;
    public LabelWrapper _label6 = null;
    /**
     * Cart badge. _refresh shows it only while TblSabad has rows.
     */
    public B4XViewWrapper _lbl_vsabad = null;
    public PanelWrapper _toppnlradian = null;
    public cls_submenu1 _submenu1 = null;
    public LabelWrapper _lbl_title = null;
    public LabelWrapper _lbl_menutitle = null;
    public LabelWrapper _lblnothing = null;
    public main _main = null;
    public act_home _act_home = null;
    public mcode _mcode = null;
    public mycode _mycode = null;
    public service_conection _service_conection = null;
    public act_sabadkharid _act_sabadkharid = null;
    public act_rizfactorshow _act_rizfactorshow = null;
    public act_selpayment _act_selpayment = null;
    public act_dastebandi _act_dastebandi = null;
    public act_listkaladefault _act_listkaladefault = null;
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

	/**
	 * The BA is created only while ba is null, so calling _initialize again reuses the same
	 * context. The class_globals step below is outside that check and runs on every call, which
	 * replaces every view wrapper.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_top_panel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, class_globals is called by reflection. Otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.skarlet.valvinix.cls_top_panel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * The view is sized to _pnl_body1's width and height at the moment of the call. Call this only
 * after _initialize has set the body's final top and height.
 */
public String  _addbody(anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl) throws Exception{
_pnl_body1.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_pnl_body1.getWidth(),_pnl_body1.getHeight());
return "";
}

/**
 * Finishes the activity that was passed to _initialize as _actv, not any activity this class
 * started.
 */
public String  _btn_back_click() throws Exception{
_acti.Finish();
return "";
}

public String  _btn_menu_click() throws Exception{
_sidemenu.ShowSecondaryMenu();
return "";
}

public String  _btn_search_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_search.getObject()));
return "";
}

public String  _btnbackmenu_click() throws Exception{
_sidemenu.HideMenus();
return "";
}

/**
 * Cart button. A registered user goes to the cart activity only when TblSabad has at least one
 * row; otherwise a toast is shown. An unregistered user gets a modal dialog, and only the positive
 * answer opens act_regmobile.
 */
public String  _button1_click() throws Exception{
if (mcode._isregistr(ba)==anywheresoftware.b4a.keywords.Common.True) { 
SQL.CursorWrapper _cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mcode._result(ba,"Select * From TblSabad");
if (_cur.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
// The cursor is closed on both the empty-cart and the non-empty-cart paths. The unregistered
// branch never opens one.
_cur.Close();
 }else {
 // not registered: offer to go to the sign-up screen
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("جهت مشاهده این قسمت یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"),BA.ObjectToCharSequence("توجه"),"ورود/ثبت نام","منصرف","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
 };
return "";
}

public String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_notif.getObject()));
return "";
}

public String  _button3_click() throws Exception{
// Unlike Button1, an unregistered tap here does nothing and shows no prompt.
if (mcode._isregistr(ba)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_mysefaresh.getObject()));
 };
return "";
}

public String  _button4_click() throws Exception{
// Same rule as Button3: only a registered user reaches the ticket list.
if (mcode._isregistr(ba)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_ticketlist.getObject()));
 };
return "";
}

public String  _button5_click() throws Exception{
// The reset flag is set before either activity starts, so both targets see it.
mcode._dastebandireset = anywheresoftware.b4a.keywords.Common.True;
// Only the exact spellings "True" and "true" match. "TRUE" or "1" fall through to the else branch.
if ((mcode._wshowmaingroup).equals("True") || (mcode._wshowmaingroup).equals("true")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_showmaindastebandi.getObject()));
 }else {
// Clears _c_grooh before the category screen starts.
_act_dastebandi._c_grooh = "";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_dastebandi.getObject()));
 };
return "";
}

public String  _button6_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_home.getObject()));
return "";
}

/**
 * Creates empty wrappers for every view field and a new cls_submenu1. Because innerInitialize runs
 * this on every _initialize call, views held in these fields before the call are dropped.
 */
public String  _class_globals() throws Exception{
_sidemenu = new SlidingMenuWrapper();
_btnbackmenu = new ButtonWrapper();
_clv1 = new customlistview();
_pcantent = new PanelWrapper();
_pnl_body1 = new PanelWrapper();
_acti = new ActivityWrapper();
_btn_back = new ButtonWrapper();
_btn_search = new ButtonWrapper();
_label1 = new LabelWrapper();
_label2 = new LabelWrapper();
_label3 = new LabelWrapper();
_pnlmenu = new PanelWrapper();
_pnl_top = new PanelWrapper();
_btn_menu = new ButtonWrapper();
_lblsearchtxt = new LabelWrapper();
_lbl_backtxt = new LabelWrapper();
_lbl_mnutext = new LabelWrapper();
_button4 = new ButtonWrapper();
_button5 = new ButtonWrapper();
_button6 = new ButtonWrapper();
_button3 = new ButtonWrapper();
_button2 = new ButtonWrapper();
_button1 = new ButtonWrapper();
_pnl_bottom = new PanelWrapper();
_label4 = new LabelWrapper();
_label5 = new LabelWrapper();
_label6 = new LabelWrapper();
_lbl_vsabad = new B4XViewWrapper();
_toppnlradian = new PanelWrapper();
_submenu1 = new cls_submenu1();
_lbl_title = new LabelWrapper();
_lbl_menutitle = new LabelWrapper();
_lblnothing = new LabelWrapper();
return "";
}

/**
 * Every button is first reset to BottomTextColor, and then only the named one turns white. For
 * example, "Button3" maps to index 2, so _button3 becomes white. The match is case-sensitive:
 * "button3" matches no case, so all six keep the default colour.
 */
public String  _colorbutton(String _b) throws Exception{
_button1.setTextColor(_mcode._s.BottomTextColor);
_button2.setTextColor(_mcode._s.BottomTextColor);
_button3.setTextColor(_mcode._s.BottomTextColor);
_button4.setTextColor(_mcode._s.BottomTextColor);
_button5.setTextColor(_mcode._s.BottomTextColor);
_button6.setTextColor(_mcode._s.BottomTextColor);
 // highlight the selected bottom button
switch (BA.switchObjectToInt(_b,"Button1","Button2","Button3","Button4","Button5","Button6")) {
case 0: {
_button1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break; }
case 1: {
_button2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break; }
case 2: {
_button3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break; }
case 3: {
_button4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break; }
case 4: {
_button5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break; }
case 5: {
_button6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break; }
}
;
return "";
}

/**
 * Returns the same panel that _addbody fills, so callers can add views to it directly.
 */
public PanelWrapper  _getbody() throws Exception{
return _pnl_body1;
}

/**
 * _showback, _showsearch and _showradian switch parts of the top bar on or off. A non-empty _title
 * enlarges the top panel.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _actv,Object _display,boolean _showback,boolean _showsearch,boolean _showradian,String _title) throws Exception{
innerInitialize(_ba);
_acti = _actv;
// The side menu raises its events with the prefix "sidmenu".
_sidemenu.Initialize(ba,"sidmenu");
_sidemenu.getMenu().LoadLayout("mainmenulyr",ba);
// The menu slides in from the right. The behind offset of 33% of the screen width leaves that much
// of the activity visible.
_sidemenu.setMode(_sidemenu.RIGHT);
_sidemenu.setBehindOffset(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),ba));
_label1.setText(BA.ObjectToCharSequence(_mcode._s.MenuTitle1));
_label2.setText(BA.ObjectToCharSequence(_mcode._s.MenuTitle2));
_label3.setText(BA.ObjectToCharSequence(_mcode._s.MenuTitle3));
_pnlmenu.setColor(_mcode._s.MenuBackColor);
// The submenu width is read from _pnlmenu. That panel comes from the mainmenulyr layout loaded
// just above, so this must stay after LoadLayout.
_submenu1._initialize(ba,this,_pnlmenu.getWidth());
// The submenu panel becomes item 0 of _clv1. The next line resizes that item to the submenu's own
// height.
_clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_submenu1._getpanel().getObject()))),(Object)(_submenu1));
_clv1._resizeitem((int) (0),_submenu1._getheight());
// A full-screen container is added to the activity before L_Body_2 is loaded into it. The top,
// body and bottom panels used below come from that layout.
_pcantent.Initialize(ba,"");
_pcantent.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_actv.AddView((android.view.View)(_pcantent.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_pcantent.LoadLayout("L_Body_2",ba);
_pnl_top.setColor(_mcode._s.TopPanelBackColor);
_pnl_bottom.setColor(_mcode._s.TopPanelBackColor);
_btn_back.setTextColor(_mcode._s.TopPanelTextColor);
_btn_menu.setTextColor(_mcode._s.TopPanelTextColor);
// The search button and its text are always light grey, whatever the theme sets.
_btn_search.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lblsearchtxt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lbl_backtxt.setTextColor(_mcode._s.TopPanelTextColor);
_lbl_mnutext.setTextColor(_mcode._s.TopPanelTextColor);
_label1.setTextColor(_mcode._s.BottomTextColor);
_label2.setTextColor(_mcode._s.BottomTextColor);
_label3.setTextColor(_mcode._s.BottomTextColor);
_label4.setTextColor(_mcode._s.BottomTextColor);
_label5.setTextColor(_mcode._s.BottomTextColor);
_label6.setTextColor(_mcode._s.BottomTextColor);
_button1.setTextColor(_mcode._s.BottomTextColor);
_button2.setTextColor(_mcode._s.BottomTextColor);
_button3.setTextColor(_mcode._s.BottomTextColor);
_button4.setTextColor(_mcode._s.BottomTextColor);
_button5.setTextColor(_mcode._s.BottomTextColor);
_button6.setTextColor(_mcode._s.BottomTextColor);
_lbl_title.setText(BA.ObjectToCharSequence(_title));
 // a title grows the top panel by the title label's height
if ((_title).equals("") == false) { 
_pnl_top.setHeight((int) (_pnl_top.getHeight()+_lbl_title.getHeight()));
_toppnlradian.setTop((int) (_pnl_top.getHeight()-_lbl_title.getHeight()));
_pnl_body1.setTop(_pnl_top.getHeight());
_pnl_body1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pnl_top.getHeight()-_pnl_bottom.getHeight()));
 };
 // without the rounded strip the top panel ends where it begins
if (_showradian==anywheresoftware.b4a.keywords.Common.False) { 
_pnl_top.setHeight(_toppnlradian.getTop());
_pnl_body1.setTop(_pnl_top.getHeight());
_pnl_body1.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_pnl_top.getHeight()-_pnl_bottom.getHeight()));
 };
// With back shown, the menu button and its text are hidden. Without back, the menu button shows,
// but its text label stays hidden in both branches.
if (_showback==anywheresoftware.b4a.keywords.Common.True) { 
_btn_back.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_backtxt.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btn_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_mnutext.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_btn_back.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl_backtxt.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn_menu.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_mnutext.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_showsearch==anywheresoftware.b4a.keywords.Common.True) { 
_btn_search.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lblsearchtxt.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_btn_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblsearchtxt.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The status bar takes the same colour as the top panel.
_mycode._setstatusbarcolor(ba,_mcode._s.TopPanelBackColor);
return "";
}

/**
 * Tapping the text under the icon acts the same as tapping the back button.
 */
public String  _lbl_backtxt_click() throws Exception{
_btn_back_click();
return "";
}

/**
 * Forwards to the menu button's handler.
 */
public String  _lbl_mnutext_click() throws Exception{
_btn_menu_click();
return "";
}

/**
 * Forwards to the search button's handler.
 */
public String  _lblsearchtxt_click() throws Exception{
_btn_search_click();
return "";
}

/**
 * Counts cart items by selecting every row of TblSabad. For example, 3 rows show the badge with
 * the text 3, and 0 rows hide it.
 */
public String  _refresh() throws Exception{
SQL.CursorWrapper _cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mcode._result(ba,"Select * From TblSabad");
 // show the cart badge with the number of items
if (_cur.getRowCount()>0) { 
_lbl_vsabad.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lbl_vsabad.setText(BA.ObjectToCharSequence(_cur.getRowCount()));
 }else {
_lbl_vsabad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_cur.Close();
// After the badge is updated, the submenu is refreshed as well.
_submenu1._refresh();
return "";
}

/**
 * Changes only the text. The panel heights that _initialize set from the first title are not
 * recomputed, so going from an empty title to a non-empty one leaves the top bar at its old
 * height.
 */
public String  _refreshtitle(String _title) throws Exception{
_lbl_title.setText(BA.ObjectToCharSequence(_title));
return "";
}
/**
 * Dispatches by name only BTNBACKMENU_CLICK and REFRESH. Any other name returns SubNotFound. The
 * sender is stored first so that the called handler can read it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "BTNBACKMENU_CLICK"))
	return _btnbackmenu_click();
if (BA.fastSubCompare(sub, "REFRESH"))
	return _refresh();
return BA.SubDelegator.SubNotFound;
}
}
