/*
 * Draws one category tile. `_initialize` loads the `L_RecDasteBandi` layout at a given width, and
 * `_show_data` fills the tile's title and image from a group adapter object. A click on the tile
 * hands the stored group to `act_listkaladefault` and starts that activity. `_getpanel`,
 * `_getwidth` and `_getheight` give a container the detached background panel and its size.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recdastebandi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by all instances; filled once, by the first instance that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * `class_globals` reruns on each call, so `_group` resets to a new empty adapter object and
     * all views are replaced.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_recdastebandi");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.skarlet.valvinix.cls_recdastebandi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Of this class's methods, only `GETPANEL` is reachable through name-based dispatch.
  */
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}   
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public mcode._adapterlistgroohkala _group = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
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
_group = new mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public int  _getheight() throws Exception{
// Adds a 10 dip margin to the panel height, converted to pixels; for example, a 120 dip panel
// reports 130 dip in pixels.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds a 5 dip horizontal margin in the same way as `_getheight`.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
/**
 * `_width` is in pixels and sets the layout panel's width; its height is the full screen height
 * from `PerYToCurrent(100)`.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _width) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),_width,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecDasteBandi",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// Passes the group most recently stored by `_show_data`, or the empty group from `class_globals`
// if none was shown, before the activity starts.
_act_listkaladefault._group = _group;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkaladefault.getObject()));
return "";
}
public String  _show_data(mcode._adapterlistgroohkala _group1) throws Exception{
String[] _linkimg = null;
try {
// The group is stored first so a click still opens the right list even when the image step below
// fails.
_group = _group1;
_lbl_title.setText(BA.ObjectToCharSequence(_group1.FldN_S_GroohKala));
// the first comma-separated link is the group image
_linkimg = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_group1.FldLink);
// The download is requested only when the split yields at least one entry, and the image is
// enabled only after that request.
if (_linkimg.length>0) { 
_mycode._downloadimage(ba,_linkimg[(int) (0)],_img_kala);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e15) {
			// On failure, the title and the exception are logged and the image is disabled; the
			// method still returns "", so the caller's binding goes on.
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("431457294",_group.FldN_S_GroohKala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("431457296",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
}
