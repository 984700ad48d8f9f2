/*
 * Builds a side menu panel of right-aligned labels, one item height each, and forwards each label
 * click to the owning top panel. _initialize must run first: it stores the owner and width, sets a
 * 48 dip item height, adds nine labels in order and calls _refresh, which reads the register flag
 * from the settings table. Each click first closes the menu through the owner's btnBackMenu_Click,
 * then runs the matching owner action or opens an activity. The register label comes last, so
 * _refresh can hide it by shortening the panel to eight rows.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_submenu1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * A sub table shared by all instances and filled by the first instance that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA only once, then runs class_globals, by reflection in shell mode or
     * as an event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_submenu1");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.skarlet.valvinix.cls_submenu1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Records the sender and reports SubNotFound for every sub name.
  */
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.skarlet.valvinix.cls_top_panel _owner = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public int _width = 0;
public int _itemheight = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblhome = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldastebandi = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsabad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsefaresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblreptakhfifat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblticket = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnotif = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblregister = null;
public valvinix.skarlet.valvinix.act_regmobile _act_regmobile = null;
/**
 * Places the label at y = index × item height, as wide as the menu less 16 dip, with its text
 * right-aligned and vertically centred. At density 2 the item height is 96 px, so index 3 sits at
 * y 288 and index 8 at y 768.
 */
public String  _addentry(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _eventname,String _text,int _index) throws Exception{
_lbl.Initialize(ba,_eventname);
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(mcode._s.TopPanelTextColor);
((android.widget.TextView) _lbl.getObject()).setGravity(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_index*_itemheight),(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),_itemheight);
return "";
}
public String  _class_globals() throws Exception{
_owner = new valvinix.skarlet.valvinix.cls_top_panel();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_width = 0;
_itemheight = 0;
_lblhome = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldastebandi = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsearch = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsabad = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsefaresh = new anywheresoftware.b4a.objects.LabelWrapper();
_lblreptakhfifat = new anywheresoftware.b4a.objects.LabelWrapper();
_lblticket = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnotif = new anywheresoftware.b4a.objects.LabelWrapper();
_lblregister = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
return _pnl.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _pnl;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.skarlet.valvinix.cls_top_panel _owner1,int _width1) throws Exception{
innerInitialize(_ba);
_owner = _owner1;
_width = _width1;
_itemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48));
_pnl.Initialize(ba,"");
// The panel starts nine rows tall, and the _refresh below may cut it to eight.
_pnl.SetLayout((int) (0),(int) (0),_width,(int) (9*_itemheight));
_pnl.setColor(mcode._s.MenuBackColor);
_addentry(_lblhome,"lblHome","خانه",(int) (0));
_addentry(_lbldastebandi,"lblDasteBandi","دسته‌بندی کالاها",(int) (1));
_addentry(_lblsearch,"lblSearch","جستجوی کالا",(int) (2));
_addentry(_lblsabad,"lblSabad","سبد خرید",(int) (3));
_addentry(_lblsefaresh,"lblSefaresh","سفارش‌های من",(int) (4));
_addentry(_lblreptakhfifat,"lblRepTakhfifat","گزارش تخفیف‌ها",(int) (5));
_addentry(_lblticket,"lblTicket","پشتیبانی",(int) (6));
_addentry(_lblnotif,"lblNotif","اعلان‌ها",(int) (7));
_addentry(_lblregister,"lblRegister","ورود / ثبت نام",(int) (8));
_refresh();
return "";
}
/**
 * Closes the menu through the owner first, then runs the owner action for this entry. The other
 * entry handlers keep the same order.
 */
public String  _lbldastebandi_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_owner),"btnBackMenu_Click");
_owner._button5_click();
return "";
}
public String  _lblhome_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_owner),"btnBackMenu_Click");
_owner._button6_click();
return "";
}
public String  _lblnotif_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_owner),"btnBackMenu_Click");
_owner._button2_click();
return "";
}
public String  _lblregister_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_owner),"btnBackMenu_Click");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_regmobile.getObject()));
return "";
}
public String  _lblreptakhfifat_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_owner),"btnBackMenu_Click");
// The discount report opens only when mcode._isregistr reports a registration. Otherwise the click
// only closes the menu.
if (mcode._isregistr(ba)) {
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(act_reptakhfifat.getObject()));
 };
return "";
}
public String  _lblsabad_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_owner),"btnBackMenu_Click");
_owner._button1_click();
return "";
}
public String  _lblsearch_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_owner),"btnBackMenu_Click");
_owner._btn_search_click();
return "";
}
public String  _lblsefaresh_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_owner),"btnBackMenu_Click");
_owner._button3_click();
return "";
}
public String  _lblticket_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_owner),"btnBackMenu_Click");
_owner._button4_click();
return "";
}
/**
 * The user counts as registered only when the first row of TblSetting has FldRegister equal to
 * Register; with no rows, the user counts as unregistered. When registered, the register label is
 * hidden and the panel is 8 rows tall (768 px at density 2). Otherwise it is 9 rows (864 px).
 */
public String  _refresh() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
boolean _registered = false;
_cu = mcode._result(ba,"Select FldRegister From TblSetting");
if (_cu.getRowCount()>0) { 
_cu.setPosition((int) (0));
_registered = _cu.GetString("FldRegister").equals("Register");
 };
// The cursor is closed on both paths before the views change.
_cu.Close();
_lblregister.setVisible(anywheresoftware.b4a.keywords.Common.Not(_registered));
if (_registered) { 
_pnl.setHeight((int) (8*_itemheight));
 }else {
_pnl.setHeight((int) (9*_itemheight));
 };
return "";
}
}
