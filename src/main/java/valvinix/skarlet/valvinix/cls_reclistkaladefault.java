package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.Arrays;

public class cls_reclistkaladefault extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The sub table is loaded once per class and shared through the static field. Later instances
     * reuse it instead of reflecting again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.skarlet.valvinix.cls_reclistkaladefault");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are set up by a reflective call. Otherwise they are set up
        // through the class_globals event. Either way, the fields are fresh before Initialize uses
        // them.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cls_reclistkaladefault.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.skarlet.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_darsad = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gift = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedkol = null;
public Object _base = null;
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
 * This syncs the cart table with the bound record's two quantities. A matching row is updated
 * while either count is non-zero, and deleted when both are zero. With no matching row, a new row
 * is inserted only when at least one count is positive. Afterwards the list named by mcode.page is
 * refreshed.
 */
public String  _addtosabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
boolean _s = false;
int _n = 0;
 //BA.debugLineNum = 89;BA.debugLine="Private Sub AddtoSabad()";
 //BA.debugLineNum = 91;BA.debugLine="lbltedadjoz.Text = kala.FldTedadJoz";
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala.FldTedadJoz));
 //BA.debugLineNum = 92;BA.debugLine="lbltedadkol.Text = kala.FldTedadkol";
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala.FldTedadkol));
 //BA.debugLineNum = 94;BA.debugLine="Dim cr As Cursor";
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 95;BA.debugLine="cr = mcode.Result(\"Select * From TblSabad\")";
_cr = _mcode._result(ba,"Select * From TblSabad");
 //BA.debugLineNum = 96;BA.debugLine="Dim s As Boolean = False";
_s = __c.False;
 //BA.debugLineNum = 97;BA.debugLine="For n = 0 To cr.RowCount -1";
{
final int step9 = 1;
// The limit is RowCount - 1, so an empty TblSabad gives a limit of -1 and the loop body never
// runs. The item then falls through to the insert branch below.
final int limit9 = (int) (_cr.getRowCount()-1);
_n = (int) (0) ;
// Rows are matched by comparing FldC_Kala as strings, and the loop stops at the first match. Only
// one cart row per item code is ever updated or deleted.
for (;_n <= limit9 ;_n = _n + step9 ) {
 //BA.debugLineNum = 98;BA.debugLine="cr.Position = n";
_cr.setPosition(_n);
 //BA.debugLineNum = 99;BA.debugLine="If cr.GetString(\"FldC_Kala\") = kala.FldC_Kala Then";
if ((_cr.GetString("FldC_Kala")).equals(_kala.FldC_Kala)) { 
 //BA.debugLineNum = 100;BA.debugLine="If kala.FldTedadJoz <> 0 Or kala.FldTedadkol <";
if (_kala.FldTedadJoz!=0 || _kala.FldTedadkol!=0) { 
 //BA.debugLineNum = 101;BA.debugLine="mcode.saveupdate(\"Update TblSabad Set FldTedad";
_mcode._saveupdate(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kala.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kala.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_kala.FldMande)+"' Where  FldC_kala = '"+sqlText(_kala.FldC_Kala)+"'");
 }else {
 //BA.debugLineNum = 103;BA.debugLine="mcode.saveupdate(\"Delete From TblSabad Where";
_mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+sqlText(_kala.FldC_Kala)+"'");
 };
 //BA.debugLineNum = 105;BA.debugLine="s = True";
_s = __c.True;
 //BA.debugLineNum = 106;BA.debugLine="Exit";
if (true) break;
 };
 }
};
_cr.Close();
 //BA.debugLineNum = 110;BA.debugLine="If s = False Then";
if (_s==__c.False) { 
 //BA.debugLineNum = 111;BA.debugLine="If kala.FldTedadJoz > 0 Or kala.FldTedadkol > 0";
if (_kala.FldTedadJoz>0 || _kala.FldTedadkol>0) { 
 //BA.debugLineNum = 112;BA.debugLine="mcode.saveupdate(\"Insert Into TblSabad (FldC_ka";
_mcode._saveupdate(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+sqlText(_kala.FldC_Kala)+"','"+sqlText(_kala.FldACode_C)+"','"+sqlText(_kala.FldN_Kala)+"','"+sqlText(_kala.FldFee)+"','"+sqlText(_kala.FldFeeBadAzTakhfif)+"','"+sqlText(_kala.FldN_Vahed)+"','"+sqlText(_kala.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kala.FldMande)+"','"+sqlText(_kala.FldLink1)+"','"+BA.NumberToString(_kala.FldTedadJoz)+"','"+BA.NumberToString(_kala.FldTedadkol)+"','"+BA.NumberToString(_kala.FldTedadKarton)+"','"+sqlText(_kala.FldMin)+"','"+sqlText(_kala.FldMax)+"','"+sqlText(_kala.Eshan)+"','"+sqlText(_kala.Esh_C_Kala)+"','"+sqlText(_kala.Esh_N_Kala)+"','"+mcode._feetip+"')");
 };
 };
 //BA.debugLineNum = 116;BA.debugLine="Select mcode.page";
switch (BA.switchObjectToInt(_mcode._page,"Kala","KalaTakhfifdar","KalaMontakhab")) {
// Case indexes follow the order of the strings passed to switchObjectToInt: 0 is "Kala", 1 is
// "KalaTakhfifdar", 2 is "KalaMontakhab". Any other page value matches no case, so no list is
// asked to refresh.
case 0:
 //BA.debugLineNum = 118;BA.debugLine="CallSubDelayed(act_ListKalaDefault,\"Refresh\")";
__c.CallSubDelayed(ba,(Object)(_act_listkaladefault.getObject()),"Refresh");
 break;
case 1:
 //BA.debugLineNum = 121;BA.debugLine="CallSubDelayed(act_ListKalaStakhfifdar,\"Refresh";
__c.CallSubDelayed(ba,(Object)(_act_listkalastakhfifdar.getObject()),"Refresh");
 break;
case 2:
 //BA.debugLineNum = 124;BA.debugLine="CallSubDelayed(act_ListKalaMontakhab,\"Refresh\")";
__c.CallSubDelayed(ba,(Object)(_act_listkalamontakhab.getObject()),"Refresh");
 break;
}
// CallSubDelayed queues the Refresh call rather than running it now, so the list redraws after
// this click handler returns.
;
 //BA.debugLineNum = 127;BA.debugLine="End Sub";
return "";
}
/**
 * This does the same work as _addtosabad, but reads the quantities from the passed record instead
 * of the bound one. Changes to the cart SQL or the page switch must be made in both methods.
 */
public String  _addtosabadbylbltedad(valvinix.skarlet.valvinix.mcode._adapterlistkala _kl) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
boolean _s = false;
int _n = 0;
 //BA.debugLineNum = 129;BA.debugLine="Private Sub AddtoSabadbylbltedad(kl As AdapterLis";
 //BA.debugLineNum = 130;BA.debugLine="lbltedadjoz.Text = kl.FldTedadJoz";
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kl.FldTedadJoz));
 //BA.debugLineNum = 131;BA.debugLine="lbltedadkol.Text = kl.FldTedadkol";
_lbltedadkol.setText(BA.ObjectToCharSequence(_kl.FldTedadkol));
 //BA.debugLineNum = 133;BA.debugLine="Dim cr As Cursor";
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 134;BA.debugLine="cr = mcode.Result(\"Select * From TblSabad\")";
_cr = _mcode._result(ba,"Select * From TblSabad");
 //BA.debugLineNum = 135;BA.debugLine="Dim s As Boolean = False";
_s = __c.False;
 //BA.debugLineNum = 136;BA.debugLine="For n = 0 To cr.RowCount -1";
{
final int step9 = 1;
final int limit9 = (int) (_cr.getRowCount()-1);
_n = (int) (0) ;
// An empty cart gives a limit of -1 here as well, so the loop is skipped and the insert branch
// decides.
for (;_n <= limit9 ;_n = _n + step9 ) {
 //BA.debugLineNum = 137;BA.debugLine="cr.Position = n";
_cr.setPosition(_n);
 //BA.debugLineNum = 138;BA.debugLine="If cr.GetString(\"FldC_Kala\") = kl.FldC_Kala Then";
if ((_cr.GetString("FldC_Kala")).equals(_kl.FldC_Kala)) { 
 //BA.debugLineNum = 139;BA.debugLine="If kl.FldTedadJoz <> 0 Or kl.FldTedadkol <> 0";
if (_kl.FldTedadJoz!=0 || _kl.FldTedadkol!=0) { 
 //BA.debugLineNum = 140;BA.debugLine="mcode.saveupdate(\"Update TblSabad Set FldTedad";
_mcode._saveupdate(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kl.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kl.FldTedadkol)+"',FldMande = '"+BA.NumberToString(_kl.FldMande)+"' Where  FldC_kala = '"+sqlText(_kl.FldC_Kala)+"'");
 }else {
 //BA.debugLineNum = 142;BA.debugLine="mcode.saveupdate(\"Delete From TblSabad Where";
_mcode._saveupdate(ba,"Delete From TblSabad Where FldC_Kala = '"+sqlText(_kl.FldC_Kala)+"'");
 };
 //BA.debugLineNum = 144;BA.debugLine="s = True";
_s = __c.True;
 //BA.debugLineNum = 145;BA.debugLine="Exit";
if (true) break;
 };
 }
};
_cr.Close();
 //BA.debugLineNum = 149;BA.debugLine="If s = False Then";
if (_s==__c.False) { 
 //BA.debugLineNum = 150;BA.debugLine="If kl.FldTedadJoz > 0 Or kl.FldTedadkol > 0";
if (_kl.FldTedadJoz>0 || _kl.FldTedadkol>0) { 
 //BA.debugLineNum = 151;BA.debugLine="mcode.saveupdate(\"Insert Into TblSabad (FldC_k";
_mcode._saveupdate(ba,"Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,FldEsh_C_Kala,FldEsh_N_Kala,FldFeeTip) Values ('"+sqlText(_kl.FldC_Kala)+"','"+sqlText(_kl.FldACode_C)+"','"+sqlText(_kl.FldN_Kala)+"','"+sqlText(_kl.FldFee)+"','"+sqlText(_kl.FldFeeBadAzTakhfif)+"','"+sqlText(_kl.FldN_Vahed)+"','"+sqlText(_kl.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kl.FldMande)+"','"+sqlText(_kl.FldLink1)+"','"+BA.NumberToString(_kl.FldTedadJoz)+"','"+BA.NumberToString(_kl.FldTedadkol)+"','"+BA.NumberToString(_kl.FldTedadKarton)+"','"+sqlText(_kl.FldMin)+"','"+sqlText(_kl.FldMax)+"','"+sqlText(_kl.Eshan)+"','"+sqlText(_kl.Esh_C_Kala)+"','"+sqlText(_kl.Esh_N_Kala)+"','"+mcode._feetip+"')");
 };
 };
 //BA.debugLineNum = 154;BA.debugLine="Select mcode.page";
switch (BA.switchObjectToInt(_mcode._page,"Kala","KalaTakhfifdar","KalaMontakhab")) {
// Indexes match the order "Kala", "KalaTakhfifdar", "KalaMontakhab". Any other page value leaves
// the lists unrefreshed.
case 0:
 //BA.debugLineNum = 156;BA.debugLine="CallSubDelayed(act_ListKalaDefault,\"Refresh\")";
__c.CallSubDelayed(ba,(Object)(_act_listkaladefault.getObject()),"Refresh");
 break;
case 1:
 //BA.debugLineNum = 159;BA.debugLine="CallSubDelayed(act_ListKalaStakhfifdar,\"Refresh";
__c.CallSubDelayed(ba,(Object)(_act_listkalastakhfifdar.getObject()),"Refresh");
 break;
case 2:
 //BA.debugLineNum = 162;BA.debugLine="CallSubDelayed(act_ListKalaMontakhab,\"Refresh\")";
__c.CallSubDelayed(ba,(Object)(_act_listkalamontakhab.getObject()),"Refresh");
 break;
}
;
 //BA.debugLineNum = 165;BA.debugLine="End Sub";
return "";
}
/**
 * Nothing changes at zero, so the count never goes below zero. Each step down returns one unit to
 * FldMande. The cart sync runs whether or not the count changed.
 */
public String  _btndownjoz_click() throws Exception{
int _tedad = 0;
 //BA.debugLineNum = 62;BA.debugLine="Private Sub btndownjoz_Click";
 //BA.debugLineNum = 63;BA.debugLine="Dim tedad As Int = kala.FldTedadJoz";
_tedad = (int) (_kala.FldTedadJoz);
 //BA.debugLineNum = 65;BA.debugLine="If tedad > 0 Then";
if (_tedad>0) { 
 //BA.debugLineNum = 66;BA.debugLine="tedad = tedad - 1";
_tedad = (int) (_tedad-1);
 //BA.debugLineNum = 67;BA.debugLine="kala.FldMande = kala.FldMande + 1";
_kala.FldMande = (int) (_kala.FldMande+1);
 //BA.debugLineNum = 68;BA.debugLine="kala.FldTedadJoz = tedad";
_kala.FldTedadJoz = _tedad;
 };
 //BA.debugLineNum = 71;BA.debugLine="AddtoSabad";
_addtosabad();
 //BA.debugLineNum = 72;BA.debugLine="End Sub";
return "";
}
/**
 * Each step down returns one carton's worth (FldTedadKarton) to FldMande. For example, going from
 * 3 cartons of 12 to 2 adds 12. At zero nothing changes, but the cart sync still runs.
 */
public String  _btndownkol_click() throws Exception{
int _tedad = 0;
 //BA.debugLineNum = 75;BA.debugLine="Private Sub btndownkol_Click";
 //BA.debugLineNum = 76;BA.debugLine="Dim tedad As Int = kala.FldTedadkol";
_tedad = _kala.FldTedadkol;
 //BA.debugLineNum = 78;BA.debugLine="If tedad > 0 Then";
if (_tedad>0) { 
 //BA.debugLineNum = 79;BA.debugLine="tedad = tedad - 1";
_tedad = (int) (_tedad-1);
 //BA.debugLineNum = 80;BA.debugLine="kala.FldMande = kala.FldMande + (kala.FldTedadKa";
_kala.FldMande = (int) (_kala.FldMande+_kala.FldTedadKarton);
 //BA.debugLineNum = 81;BA.debugLine="kala.FldTedadkol = tedad";
_kala.FldTedadkol = _tedad;
 };
 //BA.debugLineNum = 83;BA.debugLine="AddtoSabad";
_addtosabad();
 //BA.debugLineNum = 84;BA.debugLine="End Sub";
return "";
}
/**
 * switchObjectToInt compares against "1" first and then "0", so case 0 means the flag is "1" and
 * case 1 means it is "0". Under "1" the count rises with no stock or maximum check. Any other flag
 * value changes nothing, but the cart sync still runs.
 */
public String  _btnupjoz_click() throws Exception{
 //BA.debugLineNum = 39;BA.debugLine="Private Sub btnupjoz_Click";
 //BA.debugLineNum = 41;BA.debugLine="Select mcode.forooshbishazmojoodi";
switch (BA.switchObjectToInt(_mcode._forooshbishazmojoodi,BA.NumberToString(1),BA.NumberToString(0))) {
// The flag equals "1" here: FldTedadJoz goes up and FldMande goes down by one, even if FldMande is
// already zero or below.
case 0:
 //BA.debugLineNum = 42;BA.debugLine="kala.FldTedadJoz = kala.FldTedadJoz + 1";
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
 //BA.debugLineNum = 43;BA.debugLine="kala.FldMande = kala.FldMande - 1";
_kala.FldMande = (int) (_kala.FldMande-1);
 break;
// The flag equals "0" here. Three checks apply: stock must be positive, and when FldMax parses
// above zero, the total units must stay under it. The total is FldTedadkol * FldTedadKarton +
// FldTedadJoz. For example, with 2 cartons of 12 and 3 loose units, the total is 27, so a FldMax
// of 28 still allows one more.
case 1:
 //BA.debugLineNum = 45;BA.debugLine="If kala.FldMande > 0 Then";
if (_kala.FldMande>0) { 
 //BA.debugLineNum = 46;BA.debugLine="If kala.FldMax > 0 Then";
if ((double)(Double.parseDouble(_kala.FldMax))>0) { 
 //BA.debugLineNum = 47;BA.debugLine="If kala.FldTedadkol * kala.FldTedadKarton + k";
if (_kala.FldTedadkol*_kala.FldTedadKarton+_kala.FldTedadJoz<(double)(Double.parseDouble(_kala.FldMax))) { 
 //BA.debugLineNum = 48;BA.debugLine="kala.FldTedadJoz = kala.FldTedadJoz + 1";
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
 //BA.debugLineNum = 49;BA.debugLine="kala.FldMande = kala.FldMande - 1";
_kala.FldMande = (int) (_kala.FldMande-1);
 }else {
 //BA.debugLineNum = 51;BA.debugLine="ToastMessageShow(\"مقدار انتخابی شما بیشتر از";
__c.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),__c.True);
 };
 }else {
 //BA.debugLineNum = 54;BA.debugLine="kala.FldTedadJoz = kala.FldTedadJoz + 1";
_kala.FldTedadJoz = (float) (_kala.FldTedadJoz+1);
 //BA.debugLineNum = 55;BA.debugLine="kala.FldMande = kala.FldMande - 1";
_kala.FldMande = (int) (_kala.FldMande-1);
 };
 }else {
 //BA.debugLineNum = 57;BA.debugLine="ToastMessageShow(\"سفارش شما بیشتر از موجودی می";
__c.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),__c.True);
 };
 break;
}
;
 //BA.debugLineNum = 60;BA.debugLine="AddtoSabad";
_addtosabad();
 //BA.debugLineNum = 61;BA.debugLine="End Sub";
return "";
}
/**
 * This uses the same flag mapping as _btnupjoz_click: case 0 is flag "1" with no stock check, and
 * case 1 is flag "0", which requires FldMande to be at least one carton's worth. FldTedadkol is
 * written back after the switch in every path. On the refused path it is written back unchanged.
 */
public String  _btnupkol_click() throws Exception{
int _tedad = 0;
 //BA.debugLineNum = 10;BA.debugLine="Private Sub btnupkol_Click";
 //BA.debugLineNum = 11;BA.debugLine="Dim tedad As Int = kala.FldTedadkol";
_tedad = _kala.FldTedadkol;
 //BA.debugLineNum = 13;BA.debugLine="Select mcode.forooshbishazmojoodi";
switch (BA.switchObjectToInt(_mcode._forooshbishazmojoodi,BA.NumberToString(1),BA.NumberToString(0))) {
// One carton's worth is taken from FldMande. For example, going from 1 to 2 cartons of 12 subtracts
// 12.
case 0:
 //BA.debugLineNum = 14;BA.debugLine="tedad = tedad + 1";
_tedad = (int) (_tedad+1);
 //BA.debugLineNum = 15;BA.debugLine="kala.FldMande = kala.FldMande - (kala.FldTedadKa";
_kala.FldMande = (int) (_kala.FldMande-_kala.FldTedadKarton);
 break;
// For example, with FldMande 10 and FldTedadKarton 12, the increase is refused and a toast is
// shown instead.
case 1:
 //BA.debugLineNum = 17;BA.debugLine="If kala.FldMande >= kala.FldTedadKarton Then";
if (_kala.FldMande>=_kala.FldTedadKarton) { 
 //BA.debugLineNum = 18;BA.debugLine="tedad = tedad + 1";
_tedad = (int) (_tedad+1);
 //BA.debugLineNum = 19;BA.debugLine="kala.FldMande = kala.FldMande - (kala.FldTedadKa";
_kala.FldMande = (int) (_kala.FldMande-_kala.FldTedadKarton);
 }else {
 //BA.debugLineNum = 21;BA.debugLine="ToastMessageShow(\"سفارش شما بیشتر از موجودی می";
__c.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),__c.True);
 };
 break;
}
;
 //BA.debugLineNum = 24;BA.debugLine="kala.FldTedadkol = tedad";
_kala.FldTedadkol = _tedad;
 //BA.debugLineNum = 25;BA.debugLine="AddtoSabad";
_addtosabad();
 //BA.debugLineNum = 26;BA.debugLine="End Sub";
return "";
}
/**
 * This loads the cart row for the bound item code into kala, overwriting quantities, stock, prices
 * and text fields. With no row, only the two quantities are reset to zero, and everything else
 * keeps the values the caller supplied.
 */
public String  _checksabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
 //BA.debugLineNum = 174;BA.debugLine="Private Sub CheckSabad()";
 //BA.debugLineNum = 176;BA.debugLine="Dim cr As Cursor = mcode.Result( _";
_cr = _mcode._result(ba,"Select * From TblSabad where FldC_Kala='"+sqlText(_kala.FldC_Kala)+"'");
 //BA.debugLineNum = 178;BA.debugLine="If cr.RowCount > 0 Then";
if (_cr.getRowCount()>0) { 
 //BA.debugLineNum = 179;BA.debugLine="cr.Position = 0";
_cr.setPosition((int) (0));
 //BA.debugLineNum = 180;BA.debugLine="kala.FldC_Kala =  cr.GetString(\"FldC_Kala\")";
_kala.FldC_Kala = _cr.GetString("FldC_Kala");
 //BA.debugLineNum = 181;BA.debugLine="kala.FldN_Kala = cr.GetString(\"FldN_Kala\")";
_kala.FldN_Kala = _cr.GetString("FldN_Kala");
 //BA.debugLineNum = 182;BA.debugLine="kala.FldFee = cr.GetString(\"FldFee\")";
_kala.FldFee = _cr.GetString("FldFee");
 //BA.debugLineNum = 183;BA.debugLine="kala.FldFeeBadAzTakhfif = cr.GetString(\"FldFeeB";
_kala.FldFeeBadAzTakhfif = _cr.GetString("FldFeeBadAzTakhfif");
 //BA.debugLineNum = 184;BA.debugLine="kala.FldN_Vahed = cr.GetString(\"FldN_Vahed\")";
_kala.FldN_Vahed = _cr.GetString("FldN_Vahed");
 //BA.debugLineNum = 185;BA.debugLine="kala.FldN_Vahed_Kol = cr.GetString(\"FldN_Vahed_";
_kala.FldN_Vahed_Kol = _cr.GetString("FldN_Vahed_Kol");
 //BA.debugLineNum = 186;BA.debugLine="kala.FldLink = cr.GetString(\"FldLink\")";
_kala.FldLink = _cr.GetString("FldLink");
 //BA.debugLineNum = 187;BA.debugLine="kala.FldTedadJoz = cr.GetString(\"FldTedadJoz\").";
_kala.FldTedadJoz = (float) (Double.parseDouble(_cr.GetString("FldTedadJoz")));
 //BA.debugLineNum = 188;BA.debugLine="kala.FldTedadkol = cr.GetString(\"FldTedadKol\").";
_kala.FldTedadkol = (int) (Double.parseDouble(_cr.GetString("FldTedadKol")));
 //BA.debugLineNum = 189;BA.debugLine="kala.FldTedadKarton = cr.GetString(\"FldTedadKart";
_kala.FldTedadKarton = (int) (Double.parseDouble(_cr.GetString("FldTedadKarton")));
 //BA.debugLineNum = 190;BA.debugLine="kala.TozihatKala = cr.GetString(\"FldTozihat\")";
_kala.TozihatKala = _cr.GetString("FldTozihat");
 //BA.debugLineNum = 191;BA.debugLine="kala.FldMande = cr.GetString(\"FldMande\").toInt";
_kala.FldMande = (int) (Double.parseDouble(_cr.GetString("FldMande")));
 //BA.debugLineNum = 192;BA.debugLine="kala.FldMin = cr.GetString(\"FldMin\")";
_kala.FldMin = _cr.GetString("FldMin");
 //BA.debugLineNum = 193;BA.debugLine="kala.FldMax = cr.GetString(\"FldMax\")";
_kala.FldMax = _cr.GetString("FldMax");
 //BA.debugLineNum = 194;BA.debugLine="kala.FldACode_C = cr.GetString(\"FldACode_C\")";
_kala.FldACode_C = _cr.GetString("FldACode_C");
 }else {
 //BA.debugLineNum = 196;BA.debugLine="kala.FldTedadJoz = 0";
_kala.FldTedadJoz = (float) (0);
 //BA.debugLineNum = 197;BA.debugLine="kala.FldTedadkol = 0";
_kala.FldTedadkol = (int) (0);
 };
_cr.Close();
 //BA.debugLineNum = 200;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 4;BA.debugLine="Private p As Panel";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 5;BA.debugLine="Public kala As AdapterListKala";
_kala = new valvinix.skarlet.valvinix.mcode._adapterlistkala();
 //BA.debugLineNum = 6;BA.debugLine="Private pnl_bk As Panel";
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 7;BA.debugLine="Private lbl_darsad,lbl_price,lbl_fee,lbl_title A";
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
 //BA.debugLineNum = 8;BA.debugLine="Private pnl_darsad,pnl_gift As Panel";
_pnl_darsad = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_gift = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 9;BA.debugLine="Private btnupjoz,lbltedadjoz,btndownjoz,btnupkol,";
_btnupjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnupkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private base As Object";
_base = new Object();
 //BA.debugLineNum = 11;BA.debugLine="End Sub";
return "";
}
/**
 * This adds 10dip of spacing to the panel height, so the list gets a value larger than the panel
 * itself.
 */
public int  _getheight() throws Exception{
 //BA.debugLineNum = 27;BA.debugLine="Public Sub getHeight";
 //BA.debugLineNum = 28;BA.debugLine="Return pnl_bk.Height + 10dip";
if (true) return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
 //BA.debugLineNum = 29;BA.debugLine="End Sub";
return 0;
}
/**
 * The panel is detached from its current parent before being returned, so the caller can add it to
 * another parent without it already having one.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 //BA.debugLineNum = 31;BA.debugLine="Public Sub getPanel As Panel";
 //BA.debugLineNum = 32;BA.debugLine="pnl_bk.RemoveView";
_pnl_bk.RemoveView();
 //BA.debugLineNum = 33;BA.debugLine="Return pnl_bk";
if (true) return _pnl_bk;
 //BA.debugLineNum = 34;BA.debugLine="End Sub";
return null;
}
/**
 * This adds 5dip of spacing to the panel width.
 */
public int  _getwidth() throws Exception{
 //BA.debugLineNum = 35;BA.debugLine="Public Sub GetWidth";
 //BA.debugLineNum = 36;BA.debugLine="Return pnl_bk.Width + 5dip";
if (true) return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
 //BA.debugLineNum = 37;BA.debugLine="End Sub";
return 0;
}
/**
 * innerInitialize must run first: it creates ba and the class globals, including the views that
 * the lines below use. The layout loaded here binds the named views and their click events to this
 * instance.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _b) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 13;BA.debugLine="Public Sub Initialize (b As Object)";
 //BA.debugLineNum = 14;BA.debugLine="base = b";
_base = _b;
 //BA.debugLineNum = 15;BA.debugLine="p.Initialize(\"\")";
_p.Initialize(ba,"");
 //BA.debugLineNum = 16;BA.debugLine="p.SetLayout(0,0,100%x,100%y)";
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 17;BA.debugLine="p.LoadLayout(\"L_RecSearchItem\")";
_p.LoadLayout("L_RecSearchItem",ba);
 //BA.debugLineNum = 20;BA.debugLine="End Sub";
return "";
}
/**
 * This enables or disables the unit count label and its two buttons together.
 */
public String  _joz(boolean _b) throws Exception{
 //BA.debugLineNum = 218;BA.debugLine="Private Sub joz(b As Boolean)";
 //BA.debugLineNum = 219;BA.debugLine="If b Then";
if (_b) { 
 //BA.debugLineNum = 221;BA.debugLine="lbltedadjoz.Enabled = True";
_lbltedadjoz.setEnabled(__c.True);
 //BA.debugLineNum = 222;BA.debugLine="btndownjoz.Enabled = True";
_btndownjoz.setEnabled(__c.True);
 //BA.debugLineNum = 223;BA.debugLine="btnupjoz.Enabled = True";
_btnupjoz.setEnabled(__c.True);
 }else {
 //BA.debugLineNum = 225;BA.debugLine="lbltedadjoz.Enabled = False";
_lbltedadjoz.setEnabled(__c.False);
 //BA.debugLineNum = 226;BA.debugLine="btndownjoz.Enabled = False";
_btndownjoz.setEnabled(__c.False);
 //BA.debugLineNum = 227;BA.debugLine="btnupjoz.Enabled = False";
_btnupjoz.setEnabled(__c.False);
 };
 //BA.debugLineNum = 229;BA.debugLine="End Sub";
return "";
}
/**
 * This enables or disables the carton count label and its two buttons together.
 */
public String  _kol(boolean _b) throws Exception{
 //BA.debugLineNum = 231;BA.debugLine="Private Sub kol(b As Boolean)";
 //BA.debugLineNum = 232;BA.debugLine="If b Then";
if (_b) { 
 //BA.debugLineNum = 234;BA.debugLine="lbltedadkol.Enabled = True";
_lbltedadkol.setEnabled(__c.True);
 //BA.debugLineNum = 235;BA.debugLine="btnupkol.Enabled = True";
_btnupkol.setEnabled(__c.True);
 //BA.debugLineNum = 236;BA.debugLine="btndownkol.Enabled = True";
_btndownkol.setEnabled(__c.True);
 }else {
 //BA.debugLineNum = 238;BA.debugLine="lbltedadkol.Enabled = False";
_lbltedadkol.setEnabled(__c.False);
 //BA.debugLineNum = 239;BA.debugLine="btnupkol.Enabled = False";
_btnupkol.setEnabled(__c.False);
 //BA.debugLineNum = 240;BA.debugLine="btndownkol.Enabled = False";
_btndownkol.setEnabled(__c.False);
 };
 //BA.debugLineNum = 242;BA.debugLine="End Sub";
return "";
}
/**
 * The call is queued to the base object set in Initialize, passing the bound record. The base must
 * have a TedadJoz sub taking one argument.
 */
public String  _lbltedadjoz_click() throws Exception{
 //BA.debugLineNum = 167;BA.debugLine="Private Sub lbltedadjoz_Click";
 //BA.debugLineNum = 168;BA.debugLine="CallSubDelayed2(base,\"TedadJoz\",kala)";
__c.CallSubDelayed2(ba,_base,"TedadJoz",(Object)(_kala));
 //BA.debugLineNum = 169;BA.debugLine="End Sub";
return "";
}
/**
 * The call is queued to the base object, which must have a TedadKol sub taking one argument.
 */
public String  _lbltedadkol_click() throws Exception{
 //BA.debugLineNum = 171;BA.debugLine="Private Sub lbltedadkol_Click";
 //BA.debugLineNum = 172;BA.debugLine="CallSubDelayed2(base,\"TedadKol\",kala)";
__c.CallSubDelayed2(ba,_base,"TedadKol",(Object)(_kala));
 //BA.debugLineNum = 173;BA.debugLine="End Sub";
return "";
}
/**
 * The reset flag is cleared and the item is handed over before the activity starts, so
 * act_ShowKala reads both when it opens.
 */
public String  _pnl_bk_click() throws Exception{
 //BA.debugLineNum = 259;BA.debugLine="Private Sub pnl_bk_Click";
 //BA.debugLineNum = 261;BA.debugLine="mcode.dastebandireset = False";
_mcode._dastebandireset = __c.False;
 //BA.debugLineNum = 262;BA.debugLine="act_ShowKala.item=kala";
_act_showkala._item = _kala;
 //BA.debugLineNum = 263;BA.debugLine="StartActivity(act_ShowKala)";
__c.StartActivity(ba,(Object)(_act_showkala.getObject()));
 //BA.debugLineNum = 264;BA.debugLine="End Sub";
return "";
}
/**
 * This builds the gift text from the first two comma-separated parts of Eshan. An Eshan with fewer
 * than two parts throws ArrayIndexOutOfBoundsException, which the catch below logs. The built text
 * is not shown by any view in this method.
 */
public String  _pnl_gift_click() throws Exception{
 try {
		String[] _esh = null;
String _text = "";
 //BA.debugLineNum = 266;BA.debugLine="Private Sub pnl_gift_Click";
 //BA.debugLineNum = 268;BA.debugLine="Dim esh() As String";
_esh = new String[(int) (0)];
// The array has length 0, so the fill has no effect.
Arrays.fill(_esh,"");
 //BA.debugLineNum = 270;BA.debugLine="Dim text As String";
_text = "";
 //BA.debugLineNum = 271;BA.debugLine="If kala.Eshan <> \"0,0\" Then";
if ((_kala.Eshan).equals("0,0") == false) { 
 //BA.debugLineNum = 272;BA.debugLine="esh = Regex.Split(\",\",kala.Eshan)";
_esh = __c.Regex.Split(",",_kala.Eshan);
 //BA.debugLineNum = 273;BA.debugLine="text = esh(0) & \" تا بخر ---------> \" & esh(1) & Q";
_text = _esh[(int) (0)]+" تا بخر ---------> "+_esh[(int) (1)]+" تا "+_kala.Esh_N_Kala+" ببر";
 };
 //BA.debugLineNum = 277;BA.debugLine="text = CRLF & text";
_text = __c.CRLF+_text;
 //BA.debugLineNum = 279;BA.debugLine="Catch";
 } 
       catch (Exception e8) {
			ba.setLastException(e8); //BA.debugLineNum = 280;BA.debugLine="Log(LastException)";
__c.LogImpl("432505896",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
 //BA.debugLineNum = 285;BA.debugLine="End Sub";
return "";
}
/**
 * The record is bound first, then CheckSabad overwrites its fields from the cart when a row
 * exists. The labels below therefore show cart quantities rather than the incoming ones. Any
 * exception in the display block is logged and the image view is disabled, leaving the remaining
 * views as they were.
 */
public String  _show_data(valvinix.skarlet.valvinix.mcode._adapterlistkala _item) throws Exception{
long _darsad = 0L;
String[] _images = null;
 //BA.debugLineNum = 41;BA.debugLine="Public Sub Show_data(item As AdapterListKala)";
 //BA.debugLineNum = 42;BA.debugLine="kala = item";
_kala = _item;
 //BA.debugLineNum = 44;BA.debugLine="CheckSabad";
_checksabad();
 //BA.debugLineNum = 45;BA.debugLine="Try";
try { //BA.debugLineNum = 47;BA.debugLine="lbltedadjoz.Text = item.FldTedadJoz";
_lbltedadjoz.setText(BA.ObjectToCharSequence(_item.FldTedadJoz));
 //BA.debugLineNum = 48;BA.debugLine="lblvahedjoz.Text = \"تعداد به \" & item.FldN_Vah";
_lblvahedjoz.setText(BA.ObjectToCharSequence("تعداد به "+_item.FldN_Vahed));
 //BA.debugLineNum = 50;BA.debugLine="lbltedadkol.Text = item.FldTedadkol";
_lbltedadkol.setText(BA.ObjectToCharSequence(_item.FldTedadkol));
 //BA.debugLineNum = 51;BA.debugLine="lblvahedkol.Text = \"تعداد به \" & item.FldN_Vahe";
_lblvahedkol.setText(BA.ObjectToCharSequence("تعداد به "+_item.FldN_Vahed_Kol));
 //BA.debugLineNum = 54;BA.debugLine="If mcode.dovahedi = 1 Then";
if ((_mcode._dovahedi).equals(BA.NumberToString(1))) { 
 //BA.debugLineNum = 55;BA.debugLine="kol(True)";
_kol(__c.True);
 }else {
 //BA.debugLineNum = 57;BA.debugLine="kol(False)";
_kol(__c.False);
 };
 //BA.debugLineNum = 59;BA.debugLine="If item.FldTedadKarton = 0 Then kol(False)";
if (_item.FldTedadKarton==0) { 
_kol(__c.False);};
 //BA.debugLineNum = 63;BA.debugLine="lblvahedpool.Text = mcode.vahedPool";
_lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
 //BA.debugLineNum = 65;BA.debugLine="lbl_title.Text = item.FldN_Kala";
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
 //BA.debugLineNum = 66;BA.debugLine="If item.FldFeeBadAzTakhfif > 0 Then";
if ((double)(Double.parseDouble(_item.FldFeeBadAzTakhfif))>0) { 
 //BA.debugLineNum = 67;BA.debugLine="lbl_price.Text = NumberFormat2(item.FldFeeBadA";
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),__c.True)));
 //BA.debugLineNum = 69;BA.debugLine="rs.Initialize(NumberFormat(item.FldFee,1,3))";
_rs.Initialize(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_item.FldFee),(int) (1),(int) (3))));
 //BA.debugLineNum = 70;BA.debugLine="rs.Strikethrough(0,rs.Length)";
_rs.Strikethrough((int) (0),_rs.getLength());
 //BA.debugLineNum = 71;BA.debugLine="rs.Color(Colors.RGB(135,135,135),0,rs.Length)";
_rs.Color(__c.Colors.RGB((int) (135),(int) (135),(int) (135)),(int) (0),_rs.getLength());
 //BA.debugLineNum = 72;BA.debugLine="lbl_fee.Text = rs";
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
 //BA.debugLineNum = 75;BA.debugLine="Dim darsad As Long = 100 - (item.FldFeeBadAzT";
_darsad = (long) (100-((Double.parseDouble(_item.FldFeeBadAzTakhfif)*100)/(double)Double.parseDouble(_item.FldFee)));
 //BA.debugLineNum = 77;BA.debugLine="lbl_darsad.Text = \"%\" & NumberFormat2(darsad,";
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),__c.True)+" تخفیف "));
 //BA.debugLineNum = 79;BA.debugLine="lbl_fee.Visible = True";
_lbl_fee.setVisible(__c.True);
 //BA.debugLineNum = 80;BA.debugLine="pnl_darsad.Visible =True";
_pnl_darsad.setVisible(__c.True);
 }else {
 //BA.debugLineNum = 82;BA.debugLine="lbl_price.Text = NumberFormat2(item.FldFee,0,0";
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
 //BA.debugLineNum = 83;BA.debugLine="lbl_fee.Visible = False";
_lbl_fee.setVisible(__c.False);
 //BA.debugLineNum = 84;BA.debugLine="pnl_darsad.Visible =False";
_pnl_darsad.setVisible(__c.False);
 };
 //BA.debugLineNum = 87;BA.debugLine="mycode.fit_label_txtline(lbl_title,1)";
_mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
 //BA.debugLineNum = 88;BA.debugLine="If item.Eshan <> \"0,0\"  Then";
if ((_item.Eshan).equals("0,0") == false) { 
 //BA.debugLineNum = 89;BA.debugLine="pnl_gift.Visible = True";
_pnl_gift.setVisible(__c.True);
 }else {
 //BA.debugLineNum = 91;BA.debugLine="pnl_gift.Visible = False";
_pnl_gift.setVisible(__c.False);
 };
 //BA.debugLineNum = 95;BA.debugLine="If item.FldLink.Trim.Length < 5 Then";
if (_item.FldLink.trim().length()<5) { 
 //BA.debugLineNum = 96;BA.debugLine="img_kala.Bitmap = LoadBitmap(File.DirAssets,\"n";
_img_kala.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
 //BA.debugLineNum = 98;BA.debugLine="Dim images() As String = Regex.Split(\",\",item.F";
_images = __c.Regex.Split(",",_item.FldLink);
 //BA.debugLineNum = 99;BA.debugLine="If images.Length > 0 Then";
if (_images.length>0) { 
 //BA.debugLineNum = 100;BA.debugLine="mycode.DownloadImage(images(0),img_kala)";
_mycode._downloadimage(ba,_images[(int) (0)],_img_kala);
 //BA.debugLineNum = 101;BA.debugLine="img_kala.Enabled = True";
_img_kala.setEnabled(__c.True);
 };
 };
 //BA.debugLineNum = 104;BA.debugLine="If item.FldFeeCall = 1 Then";
if ((_item.FldFeeCall).equals(BA.NumberToString(1))) { 
 //BA.debugLineNum = 105;BA.debugLine="lbl_fee.Visible = True";
_lbl_fee.setVisible(__c.True);
 //BA.debugLineNum = 106;BA.debugLine="lblvahedpool.Visible = False";
_lblvahedpool.setVisible(__c.False);
 //BA.debugLineNum = 108;BA.debugLine="lbl_fee.Text = \"لطفا تماس بگیرید\"";
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
 //BA.debugLineNum = 110;BA.debugLine="lbl_price.Visible = False";
_lbl_price.setVisible(__c.False);
 //BA.debugLineNum = 111;BA.debugLine="kol(False)";
_kol(__c.False);
 //BA.debugLineNum = 112;BA.debugLine="joz(False)";
_joz(__c.False);
 }else {
_lblvahedpool.setVisible(__c.True);
_lbl_price.setVisible(__c.True);
_joz(__c.True);
 };
 } 
       catch (Exception e61) {
			ba.setLastException(e61); //BA.debugLineNum = 115;BA.debugLine="Log(kala.FldN_Kala)";
__c.LogImpl("431916099",_kala.FldN_Kala,(int) (0));
 //BA.debugLineNum = 116;BA.debugLine="img_kala.Enabled = False";
_img_kala.setEnabled(__c.False);
 //BA.debugLineNum = 117;BA.debugLine="Log(LastException)";
__c.LogImpl("431916101",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
 //BA.debugLineNum = 120;BA.debugLine="End Sub";
return "";
}
// Doubles single quotes so the value can sit inside a quoted SQL literal.
private static String sqlText(String value) {
// Null passes through unchanged, so a null field is concatenated into the statement as the text
// "null". Any other value has each single quote doubled. For example, O'Neil becomes O''Neil and
// stays one literal inside the surrounding quotes.
return value == null ? null : value.replace("'", "''");
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "LBLTEDADJOZ_CLICK"))
	return _lbltedadjoz_click();
if (BA.fastSubCompare(sub, "LBLTEDADKOL_CLICK"))
	return _lbltedadkol_click();
return BA.SubDelegator.SubNotFound;
}
}
