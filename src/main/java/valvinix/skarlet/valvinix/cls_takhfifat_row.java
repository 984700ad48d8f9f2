/*
 * Builds a horizontally scrolling, right-to-left row of discounted items, taken from the shared
 * list in mcode. _initialize must run first: it loads the layout, places the list view inside
 * _pnl_bk, and fills _listkala with the top sellers. The list view then calls back through the LV_
 * methods to count, create and bind item views, each of which is a cls_rectakhfifrow. A parent
 * takes the finished row with _getpanel, and can later refresh it with _show.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.BA;

public class cls_takhfifat_row extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * The sub lookup table is static, so it is loaded by reflection only for the first instance
     * and reused by later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then runs _class_globals so every view field is a
     * fresh wrapper before _initialize uses it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_takhfifat_row");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked through reflection; otherwise it is raised as an
        // event through BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", valvinix.skarlet.valvinix.cls_takhfifat_row.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
/**
 * Holds the items the row shows, indexed by adapter position. It is either a capped copy of the
 * shared discount list or that same shared List object.
 */
public anywheresoftware.b4a.objects.collections.List _listkala = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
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
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmore = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Reports the height of the layout's background panel, which is the panel _getpanel hands out.
 */
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 // Detach the row panel so the caller can add it to its own parent
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Must be the first call on a new instance, because innerInitialize creates ba and the view fields
 * it uses.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_listkala.Initialize();
_listkala.Clear();
_p.Initialize(ba,"");
// The holder panel is sized to the full screen so that the loaded layout has room to lay out
// _pnl_bk and _pnl_hlv.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_Takhfifat_Row",ba);
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_pnl_bk.setColor(_mcode._s.TopPanelBackColor);
// _pnl_hlv only marks where the list goes: the list view is added to _pnl_bk at that panel's top,
// width and height.
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
 // Best sellers first
_mcode._listkalatakhfifi.SortType("FldPorForoosh",anywheresoftware.b4a.keywords.Common.False);
 // Show at most LoadListTop discounted items in the row
if (_mcode._listkalatakhfifi.getSize()>(double)(Double.parseDouble(_mcode._s.LoadListTop))-1) { 
{
final int step9 = 1;
final int limit9 = (int) ((Double.parseDouble(_mcode._s.LoadListTop))-1);
for (int i = (int) (0) ; (step9 > 0 && i <= limit9) || (step9 < 0 && i >= limit9); i = ((int)(0 + i + step9)) ) {
_listkala.Add(_mcode._listkalatakhfifi.Get(i));
 }
};
 }else {
_listkala = _mcode._listkalatakhfifi;
 };
// The count in the label is the size of the full discount list, not the number of items shown in
// the row.
_lblmore.setText(BA.ObjectToCharSequence("بیشتر("+BA.NumberToString(_mcode._listkalatakhfifi.getSize())+")"));
anywheresoftware.b4a.keywords.Common.LogImpl("470320151","ListKalaTakhfifi: "+BA.NumberToString(_mcode._listkalatakhfifi.getSize()),anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Both labels are hidden when there is nothing to show, which leaves only an empty row.
if (_listkala.getSize()==0) { 
_label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_lv.Show();
return "";
}
public String  _lblmore_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_listkalastakhfifdar.getObject()));
return "";
}
/**
 * Tells the adapter how many positions exist, so _lv_onbindviewholder only receives indices that
 * are valid in _listkala.
 */
public int  _lv_getitemcount() throws Exception{
return _listkala.getSize();
}
/**
 * Relies on _lv_oncreateviewholder having stored a cls_rectakhfifrow in the item view's tag.
 * Without it, the cast fails or the call hits null.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _pos) throws Exception{
mcode._adapterlistkala _item = null;
valvinix.skarlet.valvinix.cls_rectakhfifrow _rec = null;
_item = (valvinix.skarlet.valvinix.mcode._adapterlistkala)(_listkala.Get(_pos));
_rec = (valvinix.skarlet.valvinix.cls_rectakhfifrow)(_itemview.getTag());
_rec._show_data(_item);
// The item view is resized after the data is shown, so its size follows whatever the record
// reports once it has been filled.
_itemview.setWidth(_rec._getwidth());
_itemview.setHeight(_rec._getheight());
return "";
}
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
valvinix.skarlet.valvinix.cls_rectakhfifrow _rec = null;
_rec = new valvinix.skarlet.valvinix.cls_rectakhfifrow();
_rec._initialize(ba);
_itemview.AddView((android.view.View)(_rec._getpanel().getObject()),(int) (0),(int) (0),_rec._getwidth(),_rec._getheight());
 // Keep the row object with its view for reuse when binding
_itemview.setTag((Object)(_rec));
return "";
}
/**
 * Stores the group on the list view's tag and sets the title. _listkala is not changed, so the
 * refresh rebinds the same items.
 */
public String  _show(valvinix.skarlet.valvinix.mcode._adapterlistgroohkala _gk) throws Exception{
_lv.setTag((Object)(_gk));
_lbl_title.setText(BA.ObjectToCharSequence(_gk.FldN_S_GroohKala));
_lv.notifyDataSetChanged();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((valvinix.skarlet.valvinix.mcode._adapterlistgroohkala) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
