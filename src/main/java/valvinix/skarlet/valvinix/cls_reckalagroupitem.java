/*
 * Backs one product card in a B4A list: Initialize builds a full-screen panel and loads the
 * L_RecKalaGroupItem layout into it, and show_data writes one adapterlistkala record into the
 * card's labels and image. getpanel, getheight and getwidth let the host detach the root panel
 * pnl_bk and measure it. The record given to show_data is kept in kala, and a click on pnl_bk
 * hands it to act_showkala before starting that activity. Initialize must run first, because it
 * creates the runtime context and the view wrappers that every other sub uses.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Extending ImplB4AClass gives each instance its own BA context in the inherited ba field, and
 * SubDelegator lets the runtime call subs by name through callSub.
 */
public class cls_reckalagroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name table shared by every instance; the first instance to initialize fills it by
     * reflection and later instances pass it straight to BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the per-instance BA context only once, then runs the class-globals step, which
     * replaces the view wrappers, the item record and the rich string with new objects; calling it
     * again keeps ba but resets those fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_reckalagroupitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the class-globals step is reached through reflection; otherwise it is
        // raised as the class_globals event through the runtime.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cls_reckalagroupitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Record last passed to show_data; the click handler forwards it and the catch block logs its
 * title. Until show_data runs it is the empty record made in class_globals.
 */
public mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
/**
 * Module references; of these only mcode (unit text) and mycode (title fitting and image download)
 * are read in this class.
 */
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
public valvinix.skarlet.valvinix.act_search _act_search = null;
public valvinix.skarlet.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.skarlet.valvinix.act_showkala _act_showkala = null;
public valvinix.skarlet.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.skarlet.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.skarlet.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.skarlet.valvinix.dbutils _dbutils = null;
public valvinix.skarlet.valvinix.firebasemessaging _firebasemessaging = null;
/**
 * Gives each field a fresh wrapper that holds no view yet; the layout load in Initialize is what
 * binds pnl_bk, the labels and img_kala.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.skarlet.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
return "";
}
/**
 * Card height plus a 10dip gap in pixels; a 120 px panel at a display scale of 2 gives 120 + 20 =
 * 140.
 */
public int  _getheight() throws Exception{
 //BA.debugLine="Public Sub getheight As Int";
 //BA.debugLine="Return pnl_bk.Height+10dip";
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
 //BA.debugLine="End Sub";
}
/**
 * Removes pnl_bk from its current parent before returning it, so the host can add it to its own
 * container; afterwards the panel is no longer inside p.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLine="Public Sub getpanel As Panel";
 //BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLine="Return pnl_bk";
return _pnl_bk;
 //BA.debugLine="End Sub";
}
/**
 * Card width plus a 5dip gap; a 300 px panel at scale 2 gives 310.
 */
public int  _getwidth() throws Exception{
 //BA.debugLine="Public Sub getwidth As Int";
 //BA.debugLine="Return pnl_bk.Width+5dip";
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
 //BA.debugLine="End Sub";
}
/**
 * Must be called once before any other sub: it sets up ba, sizes p to the full activity width and
 * height, then loads the card layout into p.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize";
 //BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLine="p.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 //BA.debugLine="p.LoadLayout(\"L_RecKalaGroupItem\")";
_p.LoadLayout("L_RecKalaGroupItem",ba);
 //BA.debugLine="End Sub";
return "";
}
/**
 * The item is written into act_showkala's static field before StartActivity, so it is already set
 * when the activity is started.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLine="Private Sub pnl_bk_Click";
 //BA.debugLine="act_showkala.item=kala";
act_showkala._item = _kala;
 //BA.debugLine="StartActivity(act_showkala)";
__c.StartActivity(ba,act_showkala.getObject());
 //BA.debugLine="End Sub";
return "";
}
/**
 * A FldFeeBadAzTakhfif above zero selects the discount display: lbl_price shows the reduced fee,
 * lbl_fee the original struck through in grey, lbl_darsad the percent off, truncated by the long
 * cast; 200000 reduced to 150000 gives 100 - 75 = 25, shown as %25, and 300000 reduced to 200000
 * gives 33.3, shown as %33. Otherwise lbl_price shows FldFee and lbl_fee and lbl_darsad are
 * hidden. FldFeeCall equal to the string "1" overrides both: the fixed Persian text replaces the
 * prices, and the unit and percent labels are hidden.
 */
public String  _show_data(mcode._adapterlistkala _item) throws Exception{
 //BA.debugLine="Public Sub show_data(item As adapterlistkala)";
 //BA.debugLine="Try";
try { //BA.debugLine="lblvahedpool.Text = vahedpool";
// kala is stored before any price is parsed, so when a fee field is null or not a number,
// Double.parseDouble throws, the catch block can still log this item's title, and the labels keep
// whatever was set so far. The title is fitted to one line right after it is set. The image comes
// from the first comma-separated entry of FldLink, and img_kala is enabled only if downloadimage
// returns without throwing.
_lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
 //BA.debugLine="kala=item";
_kala = _item;
 //BA.debugLine="lbl_title.Text=item.FldN_Kala";
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
 //BA.debugLine="fit_label_txtline(lbl_title,1)";
_mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
 //BA.debugLine="If item.FldFeeBadAzTakhfif>0 Then";
if (Double.parseDouble(_item.FldFeeBadAzTakhfif)>0) { 
 //BA.debugLine="lbl_price.Text=NumberFormat2(item.FldFeeBadAzTakh";
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),__c.True)));
 //BA.debugLine="rs.Initialize(NumberFormat(item.FldFee,1,3))";
_rs.Initialize(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_item.FldFee),(int) (1),(int) (3))));
 //BA.debugLine="rs.Strikethrough(0,rs.Length)";
_rs.Strikethrough((int) (0),_rs.getLength());
 //BA.debugLine="rs.Color(Colors.ARGB(255, 135, 135, 135), 0, rs.";
_rs.Color(__c.Colors.ARGB((int) (255),(int) (135),(int) (135),(int) (135)),(int) (0),_rs.getLength());
 //BA.debugLine="lbl_fee.Text=rs.Object";
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
 //BA.debugLine="Dim darsad As Long= 100-item.FldFeeBadAzTakhfif*100/item.FldFee";
long _darsad = (long) (100.0-Double.parseDouble(_item.FldFeeBadAzTakhfif)*100.0/Double.parseDouble(_item.FldFee));
 //BA.debugLine="lbl_darsad.Text=\"%\"&NumberFormat2(darsad,0,1,0,T";
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),__c.True)));
 //BA.debugLine="If item.FldFeeCall=1 Then";
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) { 
 //BA.debugLine="lbl_fee.Visible=True:lblvahedpool.Visible=False";
_lbl_fee.setVisible(__c.True);
 //BA.debugLine="lbl_fee.Visible=True:lblvahedpool.Visible=False";
_lblvahedpool.setVisible(__c.False);
 //BA.debugLine="lbl_fee.Text=\"لطفا تماس بگیرید\":lbl_price.Visibl";
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
 //BA.debugLine="lbl_fee.Text=\"لطفا تماس بگیرید\":lbl_price.Visibl";
_lbl_price.setVisible(__c.False);
 //BA.debugLine="lbl_fee.Text=\"لطفا تماس بگیرید\":lbl_price.Visibl";
_lbl_darsad.setVisible(__c.False);
 }else {
 //BA.debugLine="lbl_fee.Visible=True:lblvahedpool.Visible=True:l";
_lbl_fee.setVisible(__c.True);
 //BA.debugLine="lbl_fee.Visible=True:lblvahedpool.Visible=True:l";
_lblvahedpool.setVisible(__c.True);
 //BA.debugLine="lbl_fee.Visible=True:lblvahedpool.Visible=True:l";
_lbl_price.setVisible(__c.True);
 //BA.debugLine="lbl_fee.Visible=True:lblvahedpool.Visible=True:l";
_lbl_darsad.setVisible(__c.True);
 };
 }else {
 //BA.debugLine="lbl_price.Text=NumberFormat2(item.FldFee,0,0,0,T";
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
 //BA.debugLine="If item.FldFeeCall=1 Then";
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) { 
 //BA.debugLine="lbl_fee.Visible=False:lblvahedpool.Visible=False";
_lbl_fee.setVisible(__c.False);
 //BA.debugLine="lbl_fee.Visible=False:lblvahedpool.Visible=False:";
_lblvahedpool.setVisible(__c.False);
 //BA.debugLine="lbl_fee.Visible=False:lblvahedpool.Visible=False:";
_lbl_price.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
 //BA.debugLine="lbl_price.Visible=True:lbl_darsad.Visible=False";
_lbl_price.setVisible(__c.True);
 //BA.debugLine="lbl_price.Visible=True:lbl_darsad.Visible=False";
_lbl_darsad.setVisible(__c.False);
 }else {
 //BA.debugLine="lbl_fee.Visible=False:lblvahedpool.Visible=True:";
_lbl_fee.setVisible(__c.False);
 //BA.debugLine="lbl_fee.Visible=False:lblvahedpool.Visible=True::";
_lblvahedpool.setVisible(__c.True);
 //BA.debugLine="lbl_fee.Visible=False:lblvahedpool.Visible=True::";
_lbl_price.setVisible(__c.True);
 //BA.debugLine="lbl_fee.Visible=False:lblvahedpool.Visible=True::";
_lbl_darsad.setVisible(__c.False);
 };
 };
 //BA.debugLine="LogColor(item.FldLink, Colors.Red)";
__c.LogImpl("49502767",_item.FldLink,__c.Colors.Red);
 //BA.debugLine="If Regex.Split(\",\",item.FldLink).Length>0 Then";
if (__c.Regex.Split(",",_item.FldLink).length>0) { 
 //BA.debugLine="downloadimage(Regex.Split(\",\",item.FldLink)(0),img";
_mycode._downloadimage(ba,__c.Regex.Split(",",_item.FldLink)[(int) (0)],_img_kala);
 //BA.debugLine="img_kala.Enabled=True";
_img_kala.setEnabled(__c.True);
 };
 } 
       catch (Exception e39) {
			// Any failure in show_data ends here: the exception becomes the runtime's last
			// exception, the title and exception are logged, and the image view is disabled.
			ba.setLastException(e39); //BA.debugLine="Log(kala.FldN_Kala)";
// Logs kala, not item; if the failure came before kala was assigned, this is the previous record's
// title.
__c.LogImpl("49502785",_kala.FldN_Kala,0);
 //BA.debugLine="img_kala.Enabled=False";
_img_kala.setEnabled(__c.False);
 //BA.debugLine="Log(LastException)";
__c.LogImpl("49502787",BA.ObjectToString(__c.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runtime entry for calling a sub by name; only GETPANEL is mapped, and any other name returns
 * SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
