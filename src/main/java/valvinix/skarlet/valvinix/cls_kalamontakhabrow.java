/*
 * Builds one home-screen row that shows the leading items of the shared `mcode._orginalartikle`
 * list in a horizontal, right-to-left list view, with a title and a "more" label. `_initialize`
 * loads the `L_KalaMontakhabRow` layout and places the list view over the `_pnl_hlv` placeholder.
 * It then fills `_listkala` and shows the view. The list view then calls back into the `_lv_*`
 * methods. `_lv_oncreateviewholder` creates one `cls_reckalamontakhabrow` per holder and stores it
 * in the holder's tag, and `_lv_onbindviewholder` reuses that instance to draw the item at each
 * position. The owner gets the finished panel through `_getpanel` and sets the title through
 * `_show`.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_kalamontakhabrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it; the first instance to initialize fills it, and
     * `callSub` dispatch relies on it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The `BA` is created only while `ba` is null, but `class_globals` runs on every call in both
     * branches, replacing all view and list fields with fresh wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_kalamontakhabrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.skarlet.valvinix.cls_kalamontakhabrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Name-based dispatch answers only `GETPANEL` and `SHOW`; `SHOW` casts `args[0]`, so the caller
  * must pass a group adapter object.
  */
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((valvinix.skarlet.valvinix.mcode._adapterlistgroohkala) args[0]);
return BA.SubDelegator.SubNotFound;
}   
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.collections.List _listkala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_split = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmore = null;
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
 * Called from `innerInitialize` at the start of `_initialize`, before any view or list is
 * initialized.
 */
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_lbl_split = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches `_pnl_bk` from its current parent so the caller can add it to its own container, since
// an Android view can have only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Order matters: `innerInitialize` must run first because it recreates the wrappers this method
 * then initializes, and the layout must be loaded before `_pnl_hlv` and `_pnl_bk` are read.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
int _i = 0;
_listkala.Initialize();
_listkala.Clear();
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_KalaMontakhabRow",ba);
// The event prefix `"LV"` routes the list's callbacks to the `_lv_getitemcount`,
// `_lv_oncreateviewholder` and `_lv_onbindviewholder` methods below.
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_lbl_split.setColor(mcode._s.TopPanelBackColor);
// The list view takes the position and size of the `_pnl_hlv` placeholder inside `_pnl_bk`.
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
// Sorts the shared list in place by `FldPorForoosh` with ascending false, so the copied leading
// items have the highest values; other users of `_orginalartikle` see the new order too. A
// non-numeric `LoadListTop` makes `Double.parseDouble` below throw.
mcode._orginalartikle.SortType("FldPorForoosh",anywheresoftware.b4a.keywords.Common.False);
// show only the first LoadListTop items when the list is longer
if (mcode._orginalartikle.getSize()>Double.parseDouble(mcode._s.LoadListTop)-1) { 
{
final int step = 1;
// The test is size >= `LoadListTop`. With `LoadListTop` "10" and 25 items, `limit` is 9, so
// indices 0..9 are copied (10 items); with 10 items the test still holds and all 10 are copied.
final int limit = (int) (Double.parseDouble(mcode._s.LoadListTop)-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_listkala.Add(mcode._orginalartikle.Get(_i));
 }
};
 }else {
// With fewer items than `LoadListTop`, the row uses the shared list object itself rather than a
// copy.
_listkala = mcode._orginalartikle;
 };
// Shows the total size of the source list, not the number of items shown in the row.
_lblmore.setText(BA.ObjectToCharSequence("بیشتر("+BA.NumberToString(mcode._orginalartikle.getSize())+")"));
_lv.Show();
return "";
}
public String  _lblmore_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkalamontakhab.getObject()));
return "";
}
public int  _lv_getitemcount() throws Exception{
// The size returned here sets how many positions the list view binds.
return _listkala.getSize();
}
/**
 * The holder's tag always holds the row set by `_lv_oncreateviewholder`; an item that is not an
 * `_adapterlistkala` throws a `ClassCastException` on the cast. The holder is resized to the row's
 * own size after its data is set.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
mcode._adapterlistkala _k = null;
valvinix.skarlet.valvinix.cls_reckalamontakhabrow _r = null;
_k = (mcode._adapterlistkala)(_listkala.Get(_position));
_r = (valvinix.skarlet.valvinix.cls_reckalamontakhabrow)(_holder.getTag());
_r._show_data(_k);
_holder.setWidth(_r._getwidth());
_holder.setHeight(_r._getheight());
return "";
}
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
valvinix.skarlet.valvinix.cls_reckalamontakhabrow _r = null;
_r = new valvinix.skarlet.valvinix.cls_reckalamontakhabrow();
_r._initialize(ba);
_holder.AddView((android.view.View)(_r._getpanel().getObject()),(int) (0),(int) (0),_r._getwidth(),_r._getheight());
// keep the row instance in the tag for binding
_holder.setTag((Object)(_r));
return "";
}
public String  _show(valvinix.skarlet.valvinix.mcode._adapterlistgroohkala _group1) throws Exception{
// Only the tag and title change here; `notifyDataSetChanged` redraws the visible items from the
// unchanged `_listkala`.
_lv.setTag((Object)(_group1));
_lbl_title.setText(BA.ObjectToCharSequence(_group1.FldN_S_GroohKala));
_lv.notifyDataSetChanged();
return "";
}
}
