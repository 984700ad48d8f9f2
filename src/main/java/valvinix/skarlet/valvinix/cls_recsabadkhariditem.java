/*
 * Shows one shopping-cart row and keeps it in step with the TblSabad table. _initialize must run
 * first: it creates the fields through class_globals and loads the row layout. After that,
 * show_data fills the row from one cart record and remembers that record in _kala, which the
 * click, remove and text-change handlers all read. Editing the description writes it back to
 * TblSabad at once. Removing the row asks for confirmation, deletes the product's cart rows and
 * asks the cart activity to reload its list. Tapping the row opens the product screen.
 */
package valvinix.skarlet.valvinix;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;


import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_recsabadkhariditem extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public Common __c=null;
	public PanelWrapper _p;
	public mcode._adapterlistkala _kala;
	public PanelWrapper _pnl_bk;
	public LabelWrapper _lbl_price;
	public LabelWrapper _lbl_title;
	public ImageViewWrapper _img_kala;
	public LabelWrapper _lbltedadjoz;
	public LabelWrapper _lbltedadkol;
	public LabelWrapper _lblremove;
	public EditTextWrapper _txtdescriptionkala;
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
	 * State machine for the remove flow, where each resume call continues from state: 0 shows the
	 * dialog and waits, 9 reads the answer, 1 picks the branch, 3 deletes the row and 4 moves to
	 * -1, which ends the flow.
	 */
	public static class ResumableSub_lblRemove_Click extends BA.ResumableSub {
		public ResumableSub_lblRemove_Click(valvinix.skarlet.valvinix.cls_recsabadkhariditem parent) {
			this.parent = parent;
		}
		valvinix.skarlet.valvinix.cls_recsabadkhariditem parent;
		B4XViewWrapper.XUI _xui = null;
		Object _sf = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_xui = new B4XViewWrapper.XUI();
						// ask for confirmation; execution resumes in state 9 with the dialog result
						_sf = _xui.Msgbox2Async(ba,BA.ObjectToCharSequence("آیا مایل به حذف این محصول از سبد خرید هستید؟"),BA.ObjectToCharSequence(""),"بله","","خیر",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)));
						// WaitFor makes the msgbox_result event call resume on this object again,
						// and setting state to 9 first makes that call start by reading the dialog
						// answer.
						parent.__c.WaitFor("msgbox_result", ba, this, _sf);
						this.state = 9;
						return;
					case 9:
						this.state = 1;
						_result = (Integer) result[0];
						break;

					case 1:
						this.state = 4;
						// Only the positive button deletes; any other answer skips state 3 and
						// ends the flow.
						if (_result==_xui.DialogResponse_Positive) { 
							this.state = 3;
						}
						break;

					case 3:
						this.state = 4;
						parent.__c.LogImpl("461407237","Deleted!!!",0);
						// Deletes by product code, so every cart row for that product goes, then
						// the cart activity rebuilds its list through a delayed call.
						parent._mcode._saveupdate(ba,"delete From TblSabad where FldC_Kala='"+parent._kala.FldC_Kala+"'");
						parent.__c.CallSubDelayed(ba,(Object)(parent._act_sabadkharid.getObject()),"LoadListSabad");
						break;

					case 4:
						this.state = -1;
						break;

			}
		}
	}
	}
    /**
     * Only GETPANEL is answered directly; any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "GETPANEL"))
			return _getpanel();
		return BA.SubDelegator.SubNotFound;
	}

/**
 * innerInitialize must come first so _p and the other views exist before the panel is created,
 * sized to the full screen and loaded with the row layout.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout(((int)(0)),((int)(0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecSabadKharidItem",ba);
return "";
}
public String  _class_globals() throws Exception{
_p = new PanelWrapper();
_kala = new mcode._adapterlistkala();
_pnl_bk = new PanelWrapper();
_lbl_price = new LabelWrapper();
_lbl_title = new LabelWrapper();
_img_kala = new ImageViewWrapper();
_lbltedadjoz = new LabelWrapper();
_lbltedadkol = new LabelWrapper();
_lblremove = new LabelWrapper();
_txtdescriptionkala = new EditTextWrapper();
return "";
}
/**
 * Adds 10 dip spacing below the row; for example, a 120 px panel on a 2x density screen reports
 * 140.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// The background panel is detached from _p so the caller can add it to its own list, because an
// Android view can have only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public void  _lblremove_click() throws Exception{
// Starts the state machine at state 0, which reads no result, so null is passed.
new ResumableSub_lblRemove_Click(this).resume(ba, null);
}
public void  _msgbox_result(int _answer) throws Exception{
}
public String  _pnl_bk_click() throws Exception{
// Hands the whole current record to the product screen through its field before starting it.
_act_showkala._item= _kala;
__c.StartActivity(ba,(Object)(_act_showkala.getObject()));
return "";
}
public String  _show_data(mcode._adapterlistkala _item) throws Exception{
long _price = 0L;
String[] _arlingkala = null;
try {
_txtdescriptionkala.setEnabled(__c.True);
_lblremove.setVisible(__c.True);
_kala = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
_price = 0L;
// use the discounted fee when there is one; quantity is cartons * per-carton count plus single units
if (Double.parseDouble(_item.FldFeeBadAzTakhfif)>0) { 
_price = (long) (Double.parseDouble(_item.FldFeeBadAzTakhfif)*(_item.FldTedadkol*_item.FldTedadKarton+_item.FldTedadJoz));
 }else {
_price = (long) (Double.parseDouble(_item.FldFee)*(_item.FldTedadkol*_item.FldTedadKarton+_item.FldTedadJoz));
 };
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_price,(int) (0),(int) (0),(int) (0),__c.True)));
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadkol));
_txtdescriptionkala.setText(BA.ObjectToCharSequence(_kala.TozihatKala));
// A description stored as the text "null" is shown as an empty box.
if (_kala.TozihatKala.equals("null")) { 
_txtdescriptionkala.setText(BA.ObjectToCharSequence(""));
 };
// A link shorter than 5 characters after trimming shows the bundled placeholder image; otherwise
// the link is a comma-separated list and only its first entry is downloaded.
if (_item.FldLink.trim().length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
_arlingkala = __c.Regex.Split(",",_item.FldLink);
if (_arlingkala.length>0) { 
_mycode._downloadimage(ba,_arlingkala[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("461079582",_kala.FldN_Kala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("461079584",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _txtdescriptionkala_textchanged(String _oldtext,String _newtext) throws Exception{
// The in-memory record gets the text with its digits converted, while the table gets the raw text
// with single quotes doubled so the SQL string literal stays intact; this runs on every text
// change.
_kala.TozihatKala = _mcode._convertnumberspersian2english(ba,_newtext);
_mcode._saveupdate(ba,"Update TblSabad Set FldTozihat = '"+__c.SmartStringFormatter("",(Object)(_newtext)).replace("'", "''")+"' Where FldC_Kala = '"+__c.SmartStringFormatter("",(Object)(_kala.FldC_Kala))+"'");
return "";
}
/**
 * Shared by all instances and filled once, by the first instance that initializes.
 */
private static HashMap<String, Method> htSubs;
/**
 * Creates this instance's BA only once; the globals are then created either by a reflective call
 * in shell mode or by raising class_globals.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_recsabadkhariditem");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba)) {
        this.getClass().getMethod("_class_globals", cls_recsabadkhariditem.class).invoke(this,new Object[] {null});
    }
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}
}
