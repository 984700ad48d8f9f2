/*
 * Builds one read-only row view for an order line list. Initialize loads the L_RecSabadKharidItem
 * layout into a full-screen panel, and Show_Data fills that layout's labels, price and picture
 * from an _adapterlistsefareshriz record. GetPanel then hands the inner pnl_bk panel to the caller
 * for placement, and GetHeight and GetWidth report pnl_bk's size plus small margins so a list can
 * space the rows. Initialize must run before Show_Data or GetPanel, because it creates the view
 * fields and loads the layout those methods read.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recrizfactoritem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table of callable subs, filled when the first instance initializes and then shared by every
     * later instance of this class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context once per instance, then creates the view fields through
     * _class_globals: in shell mode that sub is called by reflection, otherwise it is raised as
     * the class_globals event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_recrizfactoritem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.skarlet.valvinix.cls_recrizfactoritem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Holds the last record passed to Show_Data, so the error handler can log which item failed.
 */
public valvinix.skarlet.valvinix.mcode._adapterlistsefareshriz _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescriptionkala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblremove = null;
public valvinix.skarlet.valvinix.main _main = null;
public valvinix.skarlet.valvinix.act_home _act_home = null;
public valvinix.skarlet.valvinix.mcode _mcode = null;
/**
 * Supplies _downloadimage, which Show_Data uses to fetch the first picture link into img_kala.
 */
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
public valvinix.skarlet.valvinix.act_search _act_search = null;
public valvinix.skarlet.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.skarlet.valvinix.act_showkala _act_showkala = null;
public valvinix.skarlet.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.skarlet.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.skarlet.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.skarlet.valvinix.dbutils _dbutils = null;
public valvinix.skarlet.valvinix.firebasemessaging _firebasemessaging = null;
/**
 * Replaces every view field with a fresh, uninitialized wrapper. Initialize runs this before
 * touching _p, which would otherwise still be null.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.skarlet.valvinix.mcode._adapterlistsefareshriz();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnext = new anywheresoftware.b4a.objects.LabelWrapper();
_txtdescriptionkala = new anywheresoftware.b4a.objects.EditTextWrapper();
_lblremove = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Row height is pnl_bk's height plus 10dip of spacing; at a density of 2, a 120 px panel gives 120
 * + 20 = 140.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 45;BA.debugLine="Public Sub GetHeight As Int";
 //BA.debugLineNum = 46;BA.debugLine="Return pnl_bk.Height + 10dip";
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
 //BA.debugLineNum = 47;BA.debugLine="End Sub";
}
/**
 * Detaches pnl_bk from the panel p it was loaded into, because an Android view can have only one
 * parent and the caller adds it to its own container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 37;BA.debugLine="Public Sub GetPanel As Panel";
 //BA.debugLineNum = 38;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 39;BA.debugLine="Return pnl_bk";
return _pnl_bk;
 //BA.debugLineNum = 40;BA.debugLine="End Sub";
}
/**
 * Width adds 5dip, so a 300 px panel at density 2 reports 300 + 10 = 310.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 49;BA.debugLine="Public Sub GetWidth As Int";
 //BA.debugLineNum = 50;BA.debugLine="Return pnl_bk.Width + 5dip";
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
 //BA.debugLineNum = 51;BA.debugLine="End Sub";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must come first, because it builds ba and the field wrappers that p.Initialize and LoadLayout
// use below.
innerInitialize(_ba);
 //BA.debugLineNum = 9;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 10;BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 11;BA.debugLine="p.SetLayout(0, 0, 100%x, 100%y)";
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 12;BA.debugLine="p.LoadLayout(\"L_RecSabadKharidItem\")";
_p.LoadLayout("L_RecSabadKharidItem",ba);
 //BA.debugLineNum = 14;BA.debugLine="End Sub";
return "";
}
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 53;BA.debugLine="Private Sub pnl_bk_Click";
 //BA.debugLineNum = 54;BA.debugLine="End Sub";
return "";
}
/**
 * Numeric fields arrive as strings and are parsed here, so a null or non-numeric value throws and
 * jumps to the catch block, leaving in place the labels set before that point.
 */
public String  _show_data(valvinix.skarlet.valvinix.mcode._adapterlistsefareshriz _item) throws Exception{
// _sumkol is the discounted fee FldFeeBadAzTakhfif when it parses above zero, otherwise FldFee,
// times the unit count FldTedadKol * FldTedadKarton + FldTedadJoz, truncated to a long. For
// example, fee 1500, kol 2, karton 12 and joz 3 give 1500 * (24 + 3) = 40500, which NumberFormat2
// shows with no decimals and with grouping as 40,500.
long _sumkol = 0L;
// _farr holds FldLink split on commas, and only its first entry is downloaded into img_kala. A
// link shorter than 5 characters gets the nothing2.png asset instead, and the length check on
// _farr guards against an empty split result.
String[] _farr = null;
 //BA.debugLineNum = 16;BA.debugLine="Public Sub Show_Data(item As Adapter_ListSefaresh";
 //BA.debugLineNum = 18;BA.debugLine="Try";
try { //BA.debugLineNum = 19;BA.debugLine="txtDescriptionKala.Enabled = False";
// The row is display-only: the description cannot be edited, and the remove and next actions are
// hidden.
_txtdescriptionkala.setEnabled(__c.False);
 //BA.debugLineNum = 20;BA.debugLine="lblRemove.Visible = False";
_lblremove.setVisible(__c.False);
 //BA.debugLineNum = 21;BA.debugLine="lblNext.Visible = False";
_lblnext.setVisible(__c.False);
 //BA.debugLineNum = 23;BA.debugLine="kala = item";
_kala = _item;
 //BA.debugLineNum = 25;BA.debugLine="lbl_Title.Text = item.FldN_Kala";
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
 //BA.debugLineNum = 71;BA.debugLine="Dim sumkol As Long = IIf(item.FldFeeBadAzTakhfif";
_sumkol = (long) ((Double.parseDouble(_item.FldFeeBadAzTakhfif) > 0 ? Double.parseDouble(_item.FldFeeBadAzTakhfif) * ((Double.parseDouble(_item.FldTedadKol)*Double.parseDouble(_item.FldTedadKarton)+Double.parseDouble(_item.FldTedadJoz))) : Double.parseDouble(_item.FldFee) * ((Double.parseDouble(_item.FldTedadKol)*Double.parseDouble(_item.FldTedadKarton)+Double.parseDouble(_item.FldTedadJoz)))));
 //BA.debugLineNum = 72;BA.debugLine="lbl_Price.Text = NumberFormat2(sumkol,0,0,0,True)";
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2((double) (_sumkol),(int) (0),(int) (0),(int) (0),__c.True)));
 //BA.debugLineNum = 74;BA.debugLine="lbltedadjoz.Text = item.FldTedadJoz";
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
 //BA.debugLineNum = 75;BA.debugLine="lbltedadkol.Text = item.FldTedadKol";
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadKol));
 //BA.debugLineNum = 79;BA.debugLine="If item.FldLink.Length < 5 Then";
if (_item.FldLink.length()<5) { 
 //BA.debugLineNum = 80;BA.debugLine="img_Kala.Bitmap = File.LoadBitmap(File.DirAssets";
_img_kala.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject());
 }else {
 //BA.debugLineNum = 82;BA.debugLine="Dim farr() As String =  Regex.Split(\",\",item.FldL";
_farr = __c.Regex.Split(",",_item.FldLink);
 //BA.debugLineNum = 83;BA.debugLine="If farr.Length > 0 Then";
if (_farr.length>0) { 
 //BA.debugLineNum = 84;BA.debugLine="mycode.Downloadimage(farr(0), img_Kala)";
mycode._downloadimage(ba,_farr[(int) (0)],_img_kala);
 //BA.debugLineNum = 85;BA.debugLine="img_Kala.Enabled = True";
_img_kala.setEnabled(__c.True);
 };
 };
 //BA.debugLineNum = 89;BA.debugLine="txtDescriptionKala.Text = item.FldTozihat";
_txtdescriptionkala.setText(BA.ObjectToCharSequence(_item.FldTozihat));
 } 
       catch (Exception e20) {
			// On any failure the item's title and the exception are logged and img_kala is
			// disabled. The exception is not rethrown, so the row keeps whatever was set before
			// the failure.
			ba.setLastException(e20); //BA.debugLineNum = 92;BA.debugLine="Log(kala.FldN_Kala)";
__c.LogImpl("460620827",_kala.FldN_Kala,0);
 //BA.debugLineNum = 94;BA.debugLine="img_Kala.Enabled = False";
_img_kala.setEnabled(__c.False);
 //BA.debugLineNum = 95;BA.debugLine="Log(LastException)";
__c.LogImpl("460620829",BA.ObjectToString(__c.LastException(ba)),0);
 };
 //BA.debugLineNum = 98;BA.debugLine="End Sub";
return "";
}
/**
 * Lets the framework call subs by name; only GETPANEL is routed, and any other name returns
 * SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the caller so that Sender is available inside the called sub.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
