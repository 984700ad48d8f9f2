/*
 * Shows one product record (mcode._adapterlistkala) as a list row from the layout
 * "L_RecTakhfifRow" with title, price, discount percentage and image, and opens act_showkala when
 * tapped. The lifecycle matches the order row: _initialize runs innerInitialize and
 * _class_globals, loads the layout into a full-size _p, then tints the unit and top-right labels
 * with mcode._s.TopPanelBackColor. _show_data first picks a discounted or plain price display,
 * then loads the first image link or an asset placeholder, and finally lets FldFeeCall override
 * which price labels show. The caller then takes pnl_bk through _getpanel, and a click hands the
 * stored _kala to act_showkala._item.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_rectakhfifrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_rectakhfifrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.skarlet.valvinix.cls_rectakhfifrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Read by the click handler and by the error log in _show_data's catch block.
 */
public valvinix.skarlet.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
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
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.skarlet.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltopright = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach the row panel so the caller can add it to its own container
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecTakhfifRow",ba);
// mcode._s must already hold its colours when _initialize runs, since they are applied only here.
_lblvahedpool.setColor(_mcode._s.TopPanelBackColor);
_lbltopright.setColor(_mcode._s.TopPanelBackColor);
return "";
}
public String  _pnl_bk_click() throws Exception{
_act_showkala._item = _kala;
__c.StartActivity(ba,(Object)(_act_showkala.getObject()));
return "";
}
public String  _show_data(valvinix.skarlet.valvinix.mcode._adapterlistkala _s) throws Exception{
try {
// Set before any parsing, so the unit text is in place even if a price field later fails to parse.
_lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
_kala = _s;
_lbl_title.setText(BA.ObjectToCharSequence(_s.FldN_Kala));
// A FldFeeBadAzTakhfif above zero selects the discount display; zero or negative falls to the
// plain price branch.
if (Double.parseDouble(_s.FldFeeBadAzTakhfif)>0) { 
// _lbl_price shows the discounted price and _lbl_fee the original FldFee, both grouped with no
// decimals.
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_s.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_s.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
// discount percentage relative to the original price
long _darsad = (long) (100-(Double.parseDouble(_s.FldFeeBadAzTakhfif)*100)/(double)Double.parseDouble(_s.FldFee));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),__c.True)));
_lbl_fee.setVisible(__c.True);
_lbl_darsad.setVisible(__c.True);
 }else {
// The plain branch puts FldFee in _lbl_price and hides the original price and percentage labels.
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_s.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setVisible(__c.False);
_lbl_darsad.setVisible(__c.False);
 };
// Links shorter than five characters after trimming count as missing, and the placeholder
// nothing2.png is loaded from the assets folder.
if (_s.FldLink.trim().length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
// only the first of the comma separated image links is shown
String[] _links = __c.Regex.Split(",",_s.FldLink);
// For "a.jpg,b.jpg" the split gives two parts and only "a.jpg" is passed, with the image view, to
// _mycode._downloadimage.
if (_links.length>0) { 
_mycode._downloadimage(ba,_links[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
// FldFeeCall is compared as text with "1", so a value such as "1.0" takes the else branch; on a
// match this block overrides the price branch above.
if ((_s.FldFeeCall).equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(__c.True);
_lblvahedpool.setVisible(__c.False);
// Shows a fixed message in _lbl_fee in place of the price, while the price, percentage and unit
// labels are hidden.
_lbl_fee.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"));
_lbl_darsad.setVisible(__c.False);
_lbl_price.setVisible(__c.False);
 }else {
// The fee and percentage labels stay as the price branch above set them.
_lblvahedpool.setVisible(__c.True);
// Makes the price and unit visible again, because a reused row may have had them hidden by the
// FldFeeCall branch.
_lbl_price.setVisible(__c.True);
 };
 } 
       catch (Exception e44) {
			// On failure, such as a non-numeric price, the product name and then the exception are
			// logged, and the image view is disabled.
			ba.setLastException(e44);
__c.LogImpl("463832102",_kala.FldN_Kala,(int) (0));
_img_kala.setEnabled(__c.False);
__c.LogImpl("463832104",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only "GETPANEL" can be called by name; other names return SubNotFound.
if (BA.fastSubCompare(sub,"GETPANEL")) return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
