/*
 * Shows one order record (mcode._adapterlistsefaresh) as a list row built from the layout
 * "L_RecTakhifat", and opens act_rizfactorshow when the row is tapped. _initialize runs
 * innerInitialize, which sets up the BA and runs _class_globals to create empty wrappers; it then
 * sizes _p to the full activity and loads the layout, which binds the named view fields. The
 * caller then passes a record to _show_data, which fills the labels and keeps the record in
 * _sefaresh. It then calls _getpanel to take pnl_bk into its own container, using _getheight and
 * _getwidth to space the rows; the click handler later reads _sefaresh.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_rectakhfifat extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it through loadHtSubs and later instances
     * pass the same map into their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second call on the same instance keeps its BA, but the globals below still run again
        // and replace every wrapper.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_rectakhfifat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both paths run _class_globals, one by reflection in shell mode and the other by raising
        // it as a named sub, so the wrappers exist before _initialize uses _p.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.skarlet.valvinix.cls_rectakhfifat.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Holds the record last given to _show_data; until then it is the empty record made in
 * _class_globals, which is what a click would pass on.
 */
public valvinix.skarlet.valvinix.mcode._adapterlistsefaresh _sefaresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_c_factor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_totalfaktor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_thakhfif = null;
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
 * These wrappers hold no views yet; the LoadLayout call in _initialize binds pnl_bk and the labels
 * to the layout's views.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_sefaresh = new valvinix.skarlet.valvinix.mcode._adapterlistsefaresh();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_c_factor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_tedad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_totalfaktor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_thakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
// getHeight is in pixels and DipToCurrent turns 10 dip into pixels, so on a density-2 screen a 200
// px panel gives 220.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach the row panel so the caller can add it to its own container
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Same idea with a 5 dip margin: a 300 px wide panel on a density-2 screen gives 310.
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// PerXToCurrent and PerYToCurrent give 100% of the activity's width and height.
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecTakhifat",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The field is set before StartActivity so the started activity can read which FldShomareFaktor to
// show.
_act_rizfactorshow._shomarefaktor = _sefaresh.FldShomareFaktor;
__c.StartActivity(ba,(Object)(_act_rizfactorshow.getObject()));
return "";
}
public String  _show_data(valvinix.skarlet.valvinix.mcode._adapterlistsefaresh _s) throws Exception{
try {
_sefaresh = _s;
_lbl_c_factor.setText(BA.ObjectToCharSequence(_s.FldShomareFaktor));
_lbl_date.setText(BA.ObjectToCharSequence(_s.FldDate));
_lbl_tedad.setText(BA.ObjectToCharSequence(_s.FldTedadKalaDarFaktor));
_lbl_totalfaktor.setText(BA.ObjectToCharSequence(_s.FldFeeFaktor));
_lbl_thakhfif.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_s.takhfif),(int) (0),(int) (0),(int) (0),__c.True)+" "+_mcode._vahedpool));
 } 
       catch (Exception e14) {
			// The error is stored and logged, not rethrown, so the row keeps whatever labels were
			// filled before the failure.
			ba.setLastException(e14);
__c.LogImpl("463373321",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only "GETPANEL" is dispatched by name; any other sub name returns SubNotFound.
if (BA.fastSubCompare(sub,"GETPANEL")) return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
