/*
 * Shows one main product-group tile whose width follows its title text. _initialize loads the tile
 * layout, sets up a measuring canvas on the panel and colours the title from the shared settings
 * in mcode._s. show_data then stores the group, sets the title and resizes the label and
 * background panel to the measured text. A tap opens either the category screen or the default
 * product list, chosen by the text flag mcode._wshowmaingroup.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;


import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_recshowmaingroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	/**
	 * Shared by all instances and filled once, by the first instance that initializes.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c=null;
	public PanelWrapper _p;
	public mcode._adapterlistgroohkala _group;
	public PanelWrapper _pnl_bk;
	public B4XViewWrapper _lbl_title;
	public B4XCanvas _measurementcanvas;
	public main _main;
	public act_home _act_home;
	public mcode _mcode;
	public mycode _mycode;
	public service_conection _service_conection;
	public act_sabadkharid _act_sabadkharid;
	public act_rizfactorshow _act_rizfactorshow;
	public act_selpayment _act_selpayment;
	public act_dastebandi _act_dastebandi;
	public act_listkaladefault _act_listkaladefault;
	public act_listkalamontakhab _act_listkalamontakhab;
	public act_listkalastakhfifdar _act_listkalastakhfifdar;
	public act_mysefaresh _act_mysefaresh;
	public act_notif _act_notif;
	public act_regcode _act_regcode;
	public act_regmobile _act_regmobile;
	public act_regusername _act_regusername;
	public act_reptakhfifat _act_reptakhfifat;
	public act_search _act_search;
	public act_selectshobe _act_selectshobe;
	public act_showkala _act_showkala;
	public act_showmaindastebandi _act_showmaindastebandi;
	public act_ticketlist _act_ticketlist;
	public act_ticketsend _act_ticketsend;
	public dbutils _dbutils;
	public firebasemessaging _firebasemessaging;
	/**
	 * Creates this instance's BA only once; the globals are then created either by a reflective
	 * call in shell mode or by raising class_globals.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_recshowmaingroupitem");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cls_recshowmaingroupitem.class).invoke(this,new Object[] {null});
		}
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "GETPANEL"))
			return _getpanel();
		return BA.SubDelegator.SubNotFound;
	}

public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout(((int)(0)),((int)(0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecShowMainGroupItem",ba);
// The canvas is tied to this panel so show_data can measure title text with the label's font.
_measurementcanvas.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_lbl_title.setColor(_mcode._s.TopPanelBackColor);
_lbl_title.setTextColor(_mcode._s.BottomTextColor);
return "";
}
public String  _class_globals() throws Exception{
_p = new PanelWrapper();
_group = new mcode._adapterlistgroohkala();
_pnl_bk = new PanelWrapper();
_lbl_title = new B4XViewWrapper();
_measurementcanvas = new B4XCanvas();
return "";
}
/**
 * Adds 10 dip spacing below the tile.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Adds 15 dip spacing beside the tile.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (15)));
}
public String  _pnl_bk_click() throws Exception{
// Only the exact texts "true" and "True" open the category screen; any other value, such as
// "TRUE", opens the product list instead.
if (_mcode._wshowmaingroup.equals("true") || _mcode._wshowmaingroup.equals("True")) { 
// The category screen gets only the group code, while the product list below gets the whole group
// record.
_act_dastebandi._c_grooh = _group.FldC_M_GroohKala;
__c.StartActivity(ba,(Object)(_act_dastebandi.getObject()));
 }else {
_act_listkaladefault._group= _group;
__c.StartActivity(ba,(Object)(_act_listkaladefault.getObject()));
 };
return "";
}
public String  _show_data(mcode._adapterlistgroohkala _item) throws Exception{
int _w = 0;
_group = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
__c.LogImpl("462914563",_lbl_title.getText(),0);
// size the title label and its panel to fit the measured text width
_w = (int) (_measurementcanvas.MeasureText(_lbl_title.getText(),_lbl_title.getFont()).getWidth());
_lbl_title.setWidth((int) (_w+__c.DipToCurrent((int) (18))));
_lbl_title.setLeft(__c.DipToCurrent((int) (5)));
_pnl_bk.setWidth((int) (__c.DipToCurrent((int) (26))+_w));
return "";
}
}
