/*
 * Shows one item row from an mcode._adapterlistkala record inside the layout "L_RecSearchItem" and
 * keeps that row's counts in step with the table TblSabad. _initialize loads the layout into _p.
 * _show_data then stores the record in _kala, lets _checksabad overwrite it from any saved
 * TblSabad row, and fills the labels, price, image and button states. The up and down handlers
 * change FldTedadJoz, FldTedadkol and FldMande on _kala in place, then call _addtosabad, which
 * deletes, updates or inserts the TblSabad row and queues a Refresh on act_search. _getpanel
 * detaches _pnl_bk so a host can place it, and callSub exposes three subs by name.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;


import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class cls_recsearchitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Static, so it is shared by every instance: the first innerInitialize fills it through
	 * loadHtSubs and later instances reuse that map.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public PanelWrapper _p = null;
	/**
	 * The record this row shows and edits; _show_data assigns the caller's object itself, so count
	 * changes made by the buttons are visible through the caller's reference too.
	 */
	public mcode._adapterlistkala _kala = null;
	public PanelWrapper _pnl_bk = null;
	public LabelWrapper _lbl_darsad = null;
	public LabelWrapper _lbl_price = null;
	public LabelWrapper _lbl_fee = null;
	public LabelWrapper _lbl_title = null;
	public ImageViewWrapper _img_kala = null;
	public LabelWrapper _lblvahedpool = null;
	public RichStringBuilder.RichString _rs = null;
	public PanelWrapper _pnl_darsad = null;
	public PanelWrapper _pnl_gift = null;
	public B4XViewWrapper _btnupjoz = null;
	public B4XViewWrapper _lbltedadjoz = null;
	public B4XViewWrapper _btndownjoz = null;
	public B4XViewWrapper _btnupkol = null;
	public B4XViewWrapper _lbltedadkol = null;
	public B4XViewWrapper _btndownkol = null;
	public B4XViewWrapper _lblvahedjoz = null;
	public B4XViewWrapper _lblvahedkol = null;
	/**
	 * Owner given to _initialize; the TedadJoz and TedadKol delayed calls are sent to it.
	 */
	public Object _base = null;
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
	 * Builds the BA only on the first call, then runs class_globals by reflection in shell mode or
	 * through raiseEvent2 otherwise, which replaces every view wrapper and _kala with fresh
	 * objects.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_recsearchitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.skarlet.valvinix.cls_recsearchitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
	// Doubles single quotes so a value can sit inside a quoted SQL literal
	private String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * Scans every TblSabad row and compares FldC_Kala in Java rather than with a WHERE clause;
	 * break stops at the first match. A match is deleted when both counts are zero and updated
	 * otherwise; with no match, a row is inserted only when either count is positive. For example,
	 * with joz 0, kol 0 and no stored row, nothing is written.
	 */
	public String  _addtosabad() throws Exception{
		boolean _found = false;
		anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
		int _i = 0;
		// The labels take the new counts before any database write, so they show them even if a
		// write throws.
		_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala.FldTedadJoz));
		_lbltedadkol.setText(BA.ObjectToCharSequence(_kala.FldTedadkol));
		_found = __c.False;
		_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_cursor = mcode._result(ba,"Select * From TblSabad");
		{
		// An empty table gives _last = -1, so the loop body never runs and control goes straight
		// to the insert branch.
		final int _last = (int) (_cursor.getRowCount()-1);
		for (_i = 0 ; _i <= _last; _i++) {
			_cursor.setPosition(_i);
			if (_cursor.GetString("FldC_Kala").equals(_kala.FldC_Kala)) { 
				if (_kala.FldTedadJoz==0 && _kala.FldTedadkol==0) { 
					mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+sqlText(_kala.FldC_Kala)+"'");
				}else {
					mcode._saveupdate(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kala.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kala.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_kala.FldMande)+"' Where  FldC_kala = '"+sqlText(_kala.FldC_Kala)+"'");
				};
				_found = __c.True;
				break;
			};
		}
};
		// Reached both after break and after a full scan, so the cursor is closed on every path
		// that does not throw.
		_cursor.Close();
		if (_found==__c.False) { 
			if (_kala.FldTedadJoz>0 || _kala.FldTedadkol>0) { 
				// FldFeeTip goes in without sqlText, unlike the other text fields.
				mcode._saveupdate(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+sqlText(_kala.FldC_Kala)+"','"+sqlText(_kala.FldACode_C)+"','"+sqlText(_kala.FldN_Kala)+"','"+sqlText(_kala.FldFee)+"','"+sqlText(_kala.FldFeeBadAzTakhfif)+"','"+sqlText(_kala.FldN_Vahed)+"','"+sqlText(_kala.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kala.FldMande)+"','"+sqlText(_kala.FldLink1)+"','"+BA.NumberToString(_kala.FldTedadJoz)+"','"+BA.NumberToString(_kala.FldTedadkol)+"','"+BA.NumberToString(_kala.FldTedadKarton)+"','"+sqlText(_kala.FldMin)+"','"+sqlText(_kala.FldMax)+"','"+sqlText(_kala.Eshan)+"','"+sqlText(_kala.Esh_C_Kala)+"','"+sqlText(_kala.Esh_N_Kala)+"','"+mcode._feetip+"')");
			};
		};
		// Queued rather than called directly, so act_search's Refresh runs after this handler
		// returns and sees the committed row.
		__c.CallSubDelayed(ba,(Object)(act_search.getObject()),"Refresh");
		return "";
	}
	/**
	 * Same delete, update or insert logic as _addtosabad, but driven by the record passed in. The
	 * refresh target is picked from mcode._page instead of act_search; this row's labels still
	 * show _kl's counts.
	 */
	public String  _addtosabadbylbltedad(mcode._adapterlistkala _kl) throws Exception{
		boolean _found = false;
		anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
		int _i = 0;
		_lbltedadjoz.setText(BA.ObjectToCharSequence(_kl.FldTedadJoz));
		_lbltedadkol.setText(BA.ObjectToCharSequence(_kl.FldTedadkol));
		_found = __c.False;
		_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_cursor = mcode._result(ba,"Select * From TblSabad");
		{
		final int _last = (int) (_cursor.getRowCount()-1);
		for (_i = 0 ; _i <= _last; _i++) {
			_cursor.setPosition(_i);
			if (_cursor.GetString("FldC_Kala").equals(_kl.FldC_Kala)) { 
				if (_kl.FldTedadJoz==0 && _kl.FldTedadkol==0) { 
					mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+sqlText(_kl.FldC_Kala)+"'");
				}else {
					mcode._saveupdate(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kl.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kl.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_kl.FldMande)+"' Where  FldC_kala = '"+sqlText(_kl.FldC_Kala)+"'");
				};
				_found = __c.True;
				break;
			};
		}
};
		_cursor.Close();
		if (_found==__c.False) { 
			if (_kl.FldTedadJoz>0 || _kl.FldTedadkol>0) { 
				mcode._saveupdate(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+sqlText(_kl.FldC_Kala)+"','"+sqlText(_kl.FldACode_C)+"','"+sqlText(_kl.FldN_Kala)+"','"+sqlText(_kl.FldFee)+"','"+sqlText(_kl.FldFeeBadAzTakhfif)+"','"+sqlText(_kl.FldN_Vahed)+"','"+sqlText(_kl.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kl.FldMande)+"','"+sqlText(_kl.FldLink1)+"','"+BA.NumberToString(_kl.FldTedadJoz)+"','"+BA.NumberToString(_kl.FldTedadkol)+"','"+BA.NumberToString(_kl.FldTedadKarton)+"','"+sqlText(_kl.FldMin)+"','"+sqlText(_kl.FldMax)+"','"+sqlText(_kl.Eshan)+"','"+sqlText(_kl.Esh_C_Kala)+"','"+sqlText(_kl.Esh_N_Kala)+"','"+mcode._feetip+"')");
			};
		};
		// switchObjectToInt gives the index of the matching string: "Kala" is 0, "KalaTakhfifdar"
		// is 1 and "KalaMontakhab" is 2. Any other page matches no case, so no refresh is queued.
		switch (BA.switchObjectToInt(mcode._page,"Kala","KalaTakhfifdar","KalaMontakhab")) {
		case 0: {
			__c.CallSubDelayed(ba,(Object)(act_listkaladefault.getObject()),"Refresh");
			 break; }
		case 1: {
			__c.CallSubDelayed(ba,(Object)(act_listkalastakhfifdar.getObject()),"Refresh");
			 break; }
		case 2: {
			__c.CallSubDelayed(ba,(Object)(act_listkalamontakhab.getObject()),"Refresh");
			 break; }
		}
;
		return "";
	}
	/**
	 * The >0 guard keeps the count from going negative; each unit removed adds 1 back to FldMande.
	 * _addtosabad still runs at zero, so a row whose two counts are both zero gets deleted.
	 */
	public String  _btndownjoz_click() throws Exception{
		int _count = 0;
		_count = (int) (_kala.FldTedadJoz);
		if (_count>0) { 
			_count = (int) (_count-1);
			_kala.FldMande = (int) (_kala.FldMande+1);
			_kala.FldTedadJoz = (float) (_count);
		};
		_addtosabad();
		return "";
	}
	/**
	 * Mirrors _btndownjoz_click for FldTedadkol, but one click returns FldTedadKarton units rather
	 * than 1.
	 */
	public String  _btndownkol_click() throws Exception{
		int _count = 0;
		_count = _kala.FldTedadkol;
		if (_count>0) { 
			_count = (int) (_count-1);
			// One carton's worth goes back to stock: with 12 per carton and 3 cartons, FldMande
			// rises by 12 while the count drops to 2.
			_kala.FldMande = (int) (_kala.FldMande+_kala.FldTedadKarton);
			_kala.FldTedadkol = _count;
		};
		_addtosabad();
		return "";
	}
	/**
	 * When mcode._forooshbishazmojoodi is "1", the count rises without looking at FldMande, which
	 * can go below zero. When it is "0", FldMande must be positive and, if FldMax parses above 0,
	 * the total units kol*karton+joz must stay below it. Example: FldMax "10" with 0 cartons and 9
	 * units allows one more to reach 10; the next click fails 10<10 and toasts. A non-numeric
	 * FldMax throws NumberFormatException here.
	 */
	public String  _btnupjoz_click() throws Exception{
		if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
			_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
			_kala.FldMande = (int) (_kala.FldMande-1);
		}else if(mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
			if (_kala.FldMande>0) { 
				if ((double)(Double.parseDouble(_kala.FldMax))>0) { 
					if ((_kala.FldTedadkol*_kala.FldTedadKarton)+_kala.FldTedadJoz<(double)(Double.parseDouble(_kala.FldMax))) { 
						_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
						_kala.FldMande = (int) (_kala.FldMande-1);
					}else {
						__c.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),__c.True);
					};
				}else {
					_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
					_kala.FldMande = (int) (_kala.FldMande-1);
				};
			}else {
				__c.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),__c.True);
			};
		};
		_addtosabad();
		return "";
	}
	/**
	 * _count starts as the current carton count and is written back after the branches, so if
	 * neither branch raises it FldTedadkol is unchanged. _addtosabad still runs.
	 */
	public String  _btnupkol_click() throws Exception{
		int _count = 0;
		_count = _kala.FldTedadkol;
		if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
			_count = (int) (_count+1);
			// One carton's worth comes off stock: with 12 per carton going from 2 to 3 cartons,
			// FldMande falls by 12.
			_kala.FldMande = (int) (_kala.FldMande-_kala.FldTedadKarton);
		}else if(mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
			// Uses >= so that stock of exactly one carton is enough: FldMande 12 with
			// FldTedadKarton 12 succeeds and leaves 0.
			if (_kala.FldMande>=_kala.FldTedadKarton) { 
				_count = (int) (_count+1);
				// Same deduction as the unrestricted branch, after the guard above checked that one
				// carton's worth is in stock.
				_kala.FldMande = (int) (_kala.FldMande-_kala.FldTedadKarton);
			}else {
				__c.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),__c.True);
			};
		};
		_kala.FldTedadkol = _count;
		_addtosabad();
		return "";
	}
	/**
	 * Looks up this item's stored row by FldC_Kala. If a row is found, the saved fields, counts
	 * and FldMande overwrite those on _kala; numbers stored as text go through Double.parseDouble
	 * and a cast, so "3.0" becomes 3. With no row, only the two counts are zeroed and the other
	 * fields stay as given.
	 */
	public String  _checksabad() throws Exception{
		anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
		_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		_cursor = mcode._result(ba,"Select * From TblSabad where FldC_Kala='"+sqlText(_kala.FldC_Kala)+"'");
		if (_cursor.getRowCount()>0) { 
			_cursor.setPosition((int) (0));
			_kala.FldC_Kala = _cursor.GetString("FldC_Kala");
			_kala.FldN_Kala = _cursor.GetString("FldN_Kala");
			_kala.FldFee = _cursor.GetString("FldFee");
			_kala.FldFeeBadAzTakhfif = _cursor.GetString("FldFeeBadAzTakhfif");
			_kala.FldN_Vahed = _cursor.GetString("FldN_Vahed");
			_kala.FldN_Vahed_Kol = _cursor.GetString("FldN_Vahed_Kol");
			// The FldLink column read here is the one the insert in _addtosabad fills from
			// FldLink1.
			_kala.FldLink = _cursor.GetString("FldLink");
			_kala.FldTedadJoz = (float) (Double.parseDouble(_cursor.GetString("FldTedadJoz")));
			_kala.FldTedadkol = (int) (Double.parseDouble(_cursor.GetString("FldTedadKol")));
			_kala.FldTedadKarton = (int) (Double.parseDouble(_cursor.GetString("FldTedadKarton")));
			_kala.TozihatKala = _cursor.GetString("FldTozihat");
			_kala.FldMande = (int) (Double.parseDouble(_cursor.GetString("FldMande")));
			_kala.FldMin = _cursor.GetString("FldMin");
			_kala.FldMax = _cursor.GetString("FldMax");
			_kala.FldACode_C = _cursor.GetString("FldACode_C");
		}else {
			_kala.FldTedadJoz = (float) (0);
			_kala.FldTedadkol = (int) (0);
		};
		_cursor.Close();
		return "";
	}
	/**
	 * Replaces every wrapper with a new, uninitialized object, and _kala with an empty record,
	 * each time it runs.
	 */
	public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
_btnupjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnupkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_base = new Object();
return "";
}
/**
 * Adds a 10 dip margin below the panel: a 200 px panel at density 1 reports 210.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches _pnl_bk from its current parent, because a view can have only one parent and the caller
 * is about to add it somewhere else.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Adds a 5 dip margin beside the panel, the same way _getheight adds 10 below it.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * Must run before any other sub; innerInitialize comes first so ba exists when _p is initialized.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _owner) throws Exception{
innerInitialize(_ba);
_base = _owner;
_p.Initialize(ba,"");
// _p is sized to the full screen (100% of width and height) before the layout is loaded into it.
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecSearchItem",ba);
return "";
}
/**
 * Enables or disables the per-unit count label and its two buttons together.
 */
public String  _joz(boolean _enabled) throws Exception{
if (_enabled==__c.True) { 
_lbltedadjoz.setEnabled(__c.True);
_btndownjoz.setEnabled(__c.True);
_btnupjoz.setEnabled(__c.True);
 }else {
_lbltedadjoz.setEnabled(__c.False);
_btndownjoz.setEnabled(__c.False);
_btnupjoz.setEnabled(__c.False);
 };
return "";
}
/**
 * Same as _joz for the carton count label and its two buttons.
 */
public String  _kol(boolean _enabled) throws Exception{
if (_enabled==__c.True) { 
_lbltedadkol.setEnabled(__c.True);
_btnupkol.setEnabled(__c.True);
_btndownkol.setEnabled(__c.True);
 }else {
_lbltedadkol.setEnabled(__c.False);
_btnupkol.setEnabled(__c.False);
_btndownkol.setEnabled(__c.False);
 };
return "";
}
/**
 * Hands the same _kala object to the owner's TedadJoz sub after this event returns.
 */
public String  _lbltedadjoz_click() throws Exception{
__c.CallSubDelayed2(ba,_base,"TedadJoz",(Object)(_kala));
return "";
}
/**
 * Hands the same _kala object to the owner's TedadKol sub after this event returns.
 */
public String  _lbltedadkol_click() throws Exception{
__c.CallSubDelayed2(ba,_base,"TedadKol",(Object)(_kala));
return "";
}
public String  _pnl_bk_click() throws Exception{
// The record is put in act_showkala's static field before the activity starts, so it is there when
// that activity reads it.
act_showkala._item = _kala;
__c.StartActivity(ba,(Object)(act_showkala.getObject()));
return "";
}
/**
 * Eshan equal to "0,0" means no message. Otherwise Eshan is split on commas, and its first two
 * parts are joined with Esh_N_Kala into the message. An Eshan with fewer than two parts throws
 * ArrayIndexOutOfBoundsException, which the catch below logs; no dialog is shown then.
 */
public String  _pnl_gift_click() throws Exception{
String _message = "";
String[] _parts = null;
try {
_message = "";
_parts = new String[(int) (0)];
// Filling a zero-length array has no effect; _parts is reassigned by the split before use.
Arrays.fill(_parts,"");
if (_kala.Eshan.equals("0,0")==__c.False) { 
_parts = __c.Regex.Split(",",_kala.Eshan);
_message = _parts[(int) (0)]+" تا بخر ---------> "+_parts[(int) (1)]+" تا "+_kala.Esh_N_Kala+" ببر";
 };
__c.LogImpl("462259234",__c.CRLF+_message,0);
// A blank message, as in the "0,0" case, shows no dialog.
if (_message.trim().length()>0) { 
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence(__c.CRLF+_message),BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"));
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("462259240",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * _checksabad runs before the try, so its parse errors go to the caller instead of being logged
 * below. The carton controls stay enabled only when mcode._dovahedi is "1" and FldTedadKarton is
 * non-zero; the FldFeeCall check later can still disable both groups.
 */
public String  _show_data(mcode._adapterlistkala _item) throws Exception{
long _darsad = 0L;
String[] _parts = null;
_kala = _item;
_checksabad();
try {
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
_lblvahedjoz.setText(BA.ObjectToCharSequence("تعداد به "+_item.FldN_Vahed));
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadkol));
_lblvahedkol.setText(BA.ObjectToCharSequence("تعداد به "+_item.FldN_Vahed_Kol));
if (mcode._dovahedi.equals(BA.NumberToString(1))) { 
_kol(__c.True);
 }else {
_kol(__c.False);
 };
if (_item.FldTedadKarton==0) { 
_kol(__c.False);
 };
_lblvahedpool.setText(BA.ObjectToCharSequence(mcode._vahedpool));
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
// A positive FldFeeBadAzTakhfif turns on the discounted display. Example: fee 1000 and 667 gives
// 100-66.7 = 33.3, which the long cast truncates to 33.
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif)),(int) (0),(int) (0),(int) (0),__c.True)));
// The original fee is shown struck through in grey, across its whole length.
_rs.Initialize(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_item.FldFee),(int) (1),(int) (3))));
_rs.Strikethrough((int) (0),_rs.getLength());
_rs.Color(__c.Colors.ARGB((int) (255),(int) (135),(int) (135),(int) (135)),(int) (0),_rs.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
_darsad = (long) (100-(Double.parseDouble(_item.FldFeeBadAzTakhfif)*100/(double)Double.parseDouble(_item.FldFee)));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),__c.True)+" تخفیف "));
_lbl_fee.setVisible(__c.True);
_pnl_darsad.setVisible(__c.True);
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
_lbl_fee.setVisible(__c.False);
_pnl_darsad.setVisible(__c.False);
 };
if (_item.Eshan.equals("0,0")==__c.False) { 
_pnl_gift.setVisible(__c.True);
 }else {
_pnl_gift.setVisible(__c.False);
 };
// A FldLink shorter than 5 characters after trimming shows the bundled nothing2.png; otherwise
// only the first comma-separated part is downloaded.
if (_item.FldLink.trim().length()<5) { 
_img_kala.setBitmap((__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png")).getObject());
 }else {
_parts = __c.Regex.Split(",",_item.FldLink);
if (_parts.length>0) { 
mycode._downloadimage(ba,_parts[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
// FldFeeCall "1" hides the price, puts the call text in _lbl_fee and disables both count groups,
// overriding the earlier _kol choice. Otherwise, only the per-unit group is re-enabled and the
// carton group keeps its earlier state.
if (_item.FldFeeCall.equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(__c.True);
_lblvahedpool.setVisible(__c.False);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(__c.False);
_kol(__c.False);
_joz(__c.False);
 }else {
_lblvahedpool.setVisible(__c.True);
_lbl_price.setVisible(__c.True);
_joz(__c.True);
 };
 } 
       catch (Exception e) {
			// Anything thrown after the first label is set ends up here: the item name and the
			// exception are logged and the image is disabled, while labels set before the failure
			// keep their new text.
			ba.setLastException(e);
__c.LogImpl("461669442",_kala.FldN_Kala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("461669444",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.fastSubCompare(_sub, "GETPANEL") ? _getpanel()
        : BA.fastSubCompare(_sub, "LBLTEDADJOZ_CLICK") ? _lbltedadjoz_click()
        : BA.fastSubCompare(_sub, "LBLTEDADKOL_CLICK") ? _lbltedadkol_click() : BA.SubDelegator.SubNotFound;
}
}
