/*
 * Holds the app-wide state that every screen shares, and reaches the local SQLite store through
 * one shared connection. _process_globals must run first: it creates the settings record, the
 * lists, the SQL object and the default colours that the other methods read. _initialize then
 * fills the settings record and makes sure the database file is in place under the internal
 * folder. It opens _sql1, brings older schemas up to date through _updatedatabase, and after a
 * short pause copies the first TblSetting row into the static fields. _result and _saveupdate are
 * the only query paths the other methods here use. The nested record types carry rows for lists,
 * colours and the app settings.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.BA;


public class mcode extends Object{
    private static mcode mostCurrent = new mcode();
     
    public anywheresoftware.b4a.keywords.Common __c = null;
    public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
    public static anywheresoftware.b4a.student.PersianDate _persiandate = null;
    public static anywheresoftware.b4a.sql.SQL _sql1 = null;
    public static adr.stringfunctions.stringfunctions _sf = null;
    public static anywheresoftware.b4a.objects.collections.JSONParser _json = null;
    /**
     * Settings record; it stays null until _process_globals runs. _initialize writes its values
     * before calling _updatedatabase, which reads CodeShobe from it, so that order must hold.
     */
    public static _setting_ _s = null;
    public static String _codesms = "";
    public static anywheresoftware.b4a.phone.Phone.PhoneId _p = null;
    /**
     * Shared lists. After _process_globals each one is a new, uninitialized List, and _initialize
     * initializes only _listgoroohkala and _listcomments.
     */
    public static anywheresoftware.b4a.objects.collections.List _mainlistgoroohkala = null;
    public static anywheresoftware.b4a.objects.collections.List _listgoroohkala = null;
    public static anywheresoftware.b4a.objects.collections.List _listkala = null;
    public static anywheresoftware.b4a.objects.collections.List _originalitemlistkala = null;
    public static anywheresoftware.b4a.objects.collections.List _listsefareshriz = null;
    public static anywheresoftware.b4a.objects.collections.List _originalitemlistsefareshriz = null;
    public static anywheresoftware.b4a.objects.collections.List _listsefaresh = null;
    public static anywheresoftware.b4a.objects.collections.List _originalitemlistsefaresh = null;
    public static anywheresoftware.b4a.objects.collections.List _listticket = null;
    public static anywheresoftware.b4a.objects.collections.List _listnotif = null;
    public static anywheresoftware.b4a.objects.collections.List _listcomments = null;
    public static anywheresoftware.b4a.objects.collections.List _listshobe = null;
    public static anywheresoftware.b4a.objects.collections.List _listcolor = null;
    public static anywheresoftware.b4a.objects.collections.List _orginalartikle = null;
    public static anywheresoftware.b4a.objects.collections.List _listmaingoroohkala = null;
    public static anywheresoftware.b4a.objects.collections.List _listsgoroohkala = null;
    public static anywheresoftware.b4a.objects.collections.List _listkalatakhfifi = null;
    /**
     * Packed ARGB defaults set by _process_globals. _updatedatabase stores them as decimal text
     * when it adds the colour columns, so RGB(255,255,255), which is 0xFFFFFFFF, is stored as
     * '-1'.
     */
    public static int _colorpaneltop = 0;
    public static int _colorpaneltoptext = 0;
    public static int _colorbackground1 = 0;
    public static int _colorbackground2 = 0;
    public static int _colorbuttonbackground = 0;
    public static int _colorbuttonborder = 0;
    public static int _colorbuttontext = 0;
    public static int _colortextomoomi = 0;
    /**
     * Corner and border sizes, 25 and 5 after _process_globals. They are written to TblSetting
     * together with the colours.
     */
    public static int _cornerbutton = 0;
    public static int _borderbutton = 0;
    public static String _c_kala = "";
    public static String _lastfaktor = "";
    public static String _c_m_groohkala = "";
    public static String _c_s_groohkala = "";
    public static String _n_groohkala = "";
    public static String _page = "";
    public static boolean _dastebandireset = false;
    public static String _ordertype = "";
    public static String _shomarefaktor = "";
    /**
     * These strings are filled from the first TblSetting row by _initialize and again by
     * _load_setting. FldName is read only by _initialize.
     */
    public static String _mobile = "";
    public static String _register = "";
    public static String _name = "";
    public static String _forooshbishazmojoodi = "";
    public static String _saghfforoosh = "";
    public static String _vahedpool = "";
    /**
     * Parsed from FldV_Hesab as a double and then cut to long, so '1250.75' gives 1250 and '-3.9'
     * gives -3. The text 'null' sets it to 0, and a parse failure leaves its previous value.
     */
    public static long _vaziathesab = 0L;
    public static String[] _karbar = null;
    public static long _mablaghkolfaktor = 0L;
    public static boolean _sabtgps = false;
    public static String _linkamoozesh = "";
    public static String _dovahedi = "";
    public static String _feetip = "";
    public static String _pay = "";
    public static String _etelaresani = "";
    public static String _ersal_tozih1 = "";
    public static String _ersal_mablagh1 = "";
    public static String _ersal_tozih2 = "";
    public static String _ersal_mablagh2 = "";
    public static String _darsadtakhfifvizhe = "";
    public static String _darsadtakhfifriali = "";
    public static String _kharidbiashaz = "";
    public static String _showmande = "";
    public static String _imagesliderlink = "";
    /**
     * Loaded once from the asset nothing2.png by _process_globals.
     */
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imgnothing = null;
    public static int _hazineersal = 0;
    public static String _wshowmaingroup = "";
    public static String _rules = "";
    public static String _aboutus = "";
    public static boolean _whidebmande = false;
    public valvinix.skarlet.valvinix.main _main = null;
    public valvinix.skarlet.valvinix.act_home _act_home = null;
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
   * Always throws, so callers can never obtain an object for this module through this method.
   */
  public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 /**
  * Makes one full replace pass over the text for each of the ten entries in _sp, ten passes in
  * all, swapping each digit character for the ASCII digit at the same index. Other characters are
  * kept, and text that already uses ASCII digits comes back unchanged. The value must not be null,
  * because String.replace is called on it.
  */
 public static String  _convertnumberspersian2english(anywheresoftware.b4a.BA _ba,String _value) throws Exception{
int _i = 0;
String[] _sp = null;
String[] _se = null;
_sp = new String[(int) (10)];
java.util.Arrays.fill(_sp,"");
_se = new String[(int) (10)];
java.util.Arrays.fill(_se,"");
// Index i in _sp pairs with index i in _se. Both tables must stay aligned and of equal length,
// because the loop bound is taken from _sp alone.
_sp[(int) (0)] = "۰";
_se[(int) (0)] = "0";
_sp[(int) (1)] = "۱";
_se[(int) (1)] = "1";
_sp[(int) (2)] = "۲";
_se[(int) (2)] = "2";
_sp[(int) (3)] = "۳";
_se[(int) (3)] = "3";
_sp[(int) (4)] = "۴";
_se[(int) (4)] = "4";
_sp[(int) (5)] = "۵";
_se[(int) (5)] = "5";
_sp[(int) (6)] = "۶";
_se[(int) (6)] = "6";
_sp[(int) (7)] = "۷";
_se[(int) (7)] = "7";
_sp[(int) (8)] = "۸";
_se[(int) (8)] = "8";
_sp[(int) (9)] = "۹";
_se[(int) (9)] = "9";
{
final int step70 = 1;
final int limit70 = (int) (_sp.length-1);
_i = (int) (0) ;
// Example: text holding the digit characters for four and two becomes '42' once passes 2 and 4
// have replaced their characters.
for (;_i <= limit70 ;_i = _i + step70 ) {
_value = _value.replace(_sp[_i],_se[_i]);
 }
};
return _value;
}
/**
 * Splits the '/'-separated date text from _persiandate and joins the first three parts with no
 * separator. _process_globals must have created _persiandate, and the text needs at least three
 * parts or the index lookups throw.
 */
public static String  _datepersian(anywheresoftware.b4a.BA _ba) throws Exception{
String[] _date = null;
_date = new String[(int) (0)];
java.util.Arrays.fill(_date,"");
_date = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_persiandate.getDate((int) (0),(int) (0),(int) (0),"/"));
// Pad month and day to two digits
if (_date[(int) (1)].length()==1) { 
_date[(int) (1)] = "0"+_date[(int) (1)];};
if (_date[(int) (2)].length()==1) { 
_date[(int) (2)] = "0"+_date[(int) (2)];};
// Example: with parts A, '5' and '12' the result is A followed by '0512'. The first part is always
// used as it is.
return _date[(int) (0)]+_date[(int) (1)]+_date[(int) (2)];
}
/**
 * Builds a JSON array text from every row of the cursor. The values are put in by text replacement,
 * with backslashes and double quotes escaped.
 */
public static String  _dttojson(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _cu) throws Exception{
String _h1 = "";
int _c = 0;
String _s1 = "";
String _k1 = "";
int _i = 0;
// _h1 is built once from the column names and reused as the template for every row.
_h1 = "";
_h1 = "";
// Row template: "column":"column<index>" pairs, filled in per row below
{
final int step2 = 1;
final int limit2 = (int) (_cu.getColumnCount()-1);
_c = (int) (0) ;
for (;_c <= limit2 ;_c = _c + step2 ) {
// Example: columns id and name give "id":"id0","name":"name1", with a comma after each pair. The
// index suffix makes each placeholder differ from its key.
_h1 = _h1+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)34)))+_cu.GetColumnName(_c)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)34)))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)34)))+_cu.GetColumnName(_c)+BA.NumberToString(_c)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)34)))+",";
 }
};
// The template for one row is the pair list in braces followed by a comma, so each row copy
// already carries its own separator.
_h1 = "{"+_sf._vvv6(_h1,(int) (_h1.length()-1))+"},";
_s1 = "";
_s1 = "";
{
final int step10 = 1;
final int limit10 = (int) (_cu.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
// Each row starts from a fresh copy of the template, so the values filled into one row never carry
// over into the next.
_cu.setPosition(_i);
_k1 = _h1;
{
final int step12 = 1;
final int limit12 = (int) (_cu.getColumnCount()-1);
_c = (int) (0) ;
for (;_c <= limit12 ;_c = _c + step12 ) {
// Logs every cell value before it is put into the row.
anywheresoftware.b4a.keywords.Common.LogImpl("41638413",_cu.GetString2(_c),0);
// Backslashes are doubled before quotes are escaped. In the reverse order, the backslash just
// added before each quote would be doubled too. Example: the value a"b becomes a\"b inside the
// quotes.
_k1 = _k1.replace(_cu.GetColumnName(_c)+BA.NumberToString(_c),_cu.GetString2(_c).replace("\\","\\\\").replace("\"","\\\""));
 }
};
_s1 = _s1+_k1;
 }
};
// The joined rows are wrapped in square brackets, and the finished text is logged once before it
// is returned.
_s1 = "["+_sf._vvv6(_s1,(int) (_s1.length()-1))+"]";
anywheresoftware.b4a.keywords.Common.LogImpl("41638420",_s1,0);
return _s1;
}
/**
 * Starts the resumable sequence with a null parent and runs it up to the Sleep, then returns to
 * the caller; the settings are read only after the pause. The parent._x accesses still work with a
 * null parent, because every field they touch is static and Java resolves static members by the
 * declared type.
 */
public static void  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
ResumableSub_Initialize rsub = new ResumableSub_Initialize(null,_ba);
rsub.resume((_ba.processBA == null ? _ba : _ba.processBA), null);
}
/**
 * State machine for _initialize. resume loops over the switch, and each 'if (true) break' leaves
 * the switch so the loop runs the next state. State -1 ends the sequence. The return after Sleep
 * hands control back until the runtime calls resume again at state 26.
 */
public static class ResumableSub_Initialize extends BA.ResumableSub {
public ResumableSub_Initialize(valvinix.skarlet.valvinix.mcode parent,anywheresoftware.b4a.BA _ba) {
this.parent = parent;
this._ba = _ba;
}
valvinix.skarlet.valvinix.mcode parent;
anywheresoftware.b4a.BA _ba;
/**
 * Kept as a field so that all states after 26 read the same TblSetting cursor until state 25
 * closes it.
 */
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Fixed settings are written into _s first. _updatedatabase later copies CodeShobe into
// TblSetting, so these lines must run before state 13.
parent._s.CodeMain = "104";
parent._s.CodeShobe = "105001";
parent._s.MerchantID = "";
parent._s.Version = "2.1.3";
parent._s.TopPanelBackColor = (int) (0xffffd800);
parent._s.TopPanelTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
parent._s.MenuBackColor = (int) (0xffffd800);
parent._s.ButtonTextColor = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._s.BottomTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
// The first menu title takes the application label; the other two titles start empty.
parent._s.MenuTitle1 = anywheresoftware.b4a.keywords.Common.Application.getLabelName();
parent._s.MenuTitle2 = "";
parent._s.MenuTitle3 = "";
parent._s.FeeTip = (int) (10);
parent._s.Top = BA.NumberToString(5);
parent._s.LoadListTop = BA.NumberToString(10);
parent._s.Url = "";
parent._s.plan = BA.NumberToString(1);
parent._s.Url1 = "";
parent._s.Url2 = "";
parent._s.UrlMain = "storeapi.example";
parent._s.PrivacyURL = "https://store.example/";
parent._s.ApiKey = "YOUR_API_KEY";
parent._s.FtpURL = "files.example";
parent._s.FtpUserName = "YOUR_FTP_USER";
parent._s.FtpPW = "YOUR_FTP_PASSWORD";
parent._s.NumberWhatsApp = "9000000000";
// Of the shared lists, only these two are initialized here. _sf is set up with the process BA when
// one exists.
parent._listgoroohkala.Initialize();
parent._listcomments.Initialize();
parent._sf._initialize((_ba.processBA == null ? _ba : _ba.processBA));
if (true) break;

case 1:
this.state = 10;
// Path one: the Valvinix folder is missing, so state 3 creates it and copies the bundled database
// in. Path two: the folder exists, so states 5, 6 and 8 copy the database only when the file
// itself is missing. Both paths meet at state 10, and an existing database file is never
// overwritten.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Valvinix"))) { 
this.state = 3;
if (true) break;
}
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Valvinix")) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Valvinix");
// The copy targets the folder created on the line before, so MakeDir must come first.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"db101001.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db");
 if (true) break;

case 5:
this.state = 6;
 if (true) break;

case 6:
this.state = 9;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db"))) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"db101001.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db");
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 13;
// Creates the Atach subfolder under Valvinix on first run; later runs skip state 12.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","Atach"))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","Atach");
 if (true) break;

case 13:
this.state = 14;
// Opens the file with CreateIfNecessary set to False, so the database must come from the copy made
// in the earlier states. _updatedatabase runs right after, so every later read sees the added
// columns.
parent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
_updatedatabase(_ba);
// Pauses for 100 ms. resume returns here, and the sequence goes on at state 26 when the runtime
// calls it again.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (100));
this.state = 26;
return;

case 26:
this.state = 14;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
// Needs at least one row in TblSetting, since it moves to row 0 without checking the count.
// _load_setting, by contrast, skips all reads when the table is empty.
_cu.setPosition((int) (0));
parent._mobile = _cu.GetString("FldMob");
parent._register = _cu.GetString("FldRegister");
parent._name = _cu.GetString("FldName");
parent._forooshbishazmojoodi = _cu.GetString("fldP_ForooshBishAzMojoodi");
parent._saghfforoosh = _cu.GetString("fldS_Foroosh");
parent._vahedpool = _cu.GetString("fldV_Pool");
if (true) break;

case 14:
this.state = 25;
// The balance column is compared with the text 'null'. Any other text goes to the guarded parse in
// state 19, while 'null' leads to state 24, which sets the field to 0.
if (_cu.GetString("FldV_Hesab").equals("null") == false) { 
this.state = 16;
}else {
this.state = 24;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 22;
// With catchState 21, an exception thrown while parsing sends the loop to state 21. That state
// logs it and leaves _vaziathesab unchanged.
this.catchState = 21;
this.state = 19;
if (true) break;

case 19:
this.state = 22;
this.catchState = 21;
// Example: '980.6' parses to 980.6 and is stored as 980.
parent._vaziathesab = (long)(Double.parseDouble(_cu.GetString("FldV_Hesab")));
 if (true) break;

case 21:
this.state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("41376327",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
if (true) break;

case 22:
this.state = 25;
// Setting catchState back to 0 means any later exception is rethrown to the caller instead of
// being routed to state 21.
this.catchState = 0;
 if (true) break;

case 24:
this.state = 25;
parent._vaziathesab = (long) (0);
 if (true) break;

case 25:
this.state = -1;
// Reads the rest of the row, including rules and aboutUs, which _updatedatabase makes sure exist,
// and then closes the cursor. State -1 ends the loop on the next pass.
parent._linkamoozesh = _cu.GetString("fldLinkAmoozesh");
parent._dovahedi = _cu.GetString("fldDoVahedi");
parent._pay = _cu.GetString("fldPay");
parent._ersal_tozih1 = _cu.GetString("fldErsal_Tozih1");
parent._ersal_mablagh1 = _cu.GetString("fldErsal_Mablagh1");
parent._ersal_tozih2 = _cu.GetString("fldErsal_Tozih2");
parent._ersal_mablagh2 = _cu.GetString("fldErsal_Mablagh2");
parent._feetip = _cu.GetString("FldFeeTip");
parent._kharidbiashaz = _cu.GetString("fldKharidBiashAz");
parent._darsadtakhfifriali = _cu.GetString("fldDarsadTakhfifRiali");
parent._darsadtakhfifvizhe = _cu.GetString("FldTakhfifVizhe");
parent._etelaresani = _cu.GetString("fldEtelaResani");
parent._showmande = _cu.GetString("FldShowMande");
parent._imagesliderlink = _cu.GetString("fldImageSliderLink");
parent._rules = _cu.GetString("rules");
parent._aboutus = _cu.GetString("aboutUs");
_cu.Close();
if (true) break;

            }
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves resume. Otherwise the loop restarts at the
            // catch state, with the exception stored so LastException can return it.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        }
    }
}
}
/**
 * Returns true only when FldRegister in the first TblSetting row equals 'Register' exactly; the
 * comparison is case-sensitive. An empty table or any other value shows a long toast and returns
 * false. The cursor is closed on both paths.
 */
public static boolean  _isregistr(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
if (_cu.getRowCount()>0) { 
_cu.setPosition((int) (0));
if (_cu.GetString("FldRegister").equals("Register")) { 
_cu.Close();
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
_cu.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("جهت دسترسی به این قسمت ثبت نام کنید یا وارد حساب خود شوید"),anywheresoftware.b4a.keywords.Common.True);
return false;
}
/**
 * Re-reads the first TblSetting row into the static fields. It covers the same columns as
 * _initialize, except FldName, rules and aboutUs. An empty table changes nothing, the cursor is
 * still closed, and the return value is always an empty string.
 */
public static String  _load_setting(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
if (_cu.getRowCount()==0) { 
}else {
_cu.setPosition((int) (0));
_mobile = _cu.GetString("FldMob");
_register = _cu.GetString("FldRegister");
_forooshbishazmojoodi = _cu.GetString("fldP_ForooshBishAzMojoodi");
_saghfforoosh = _cu.GetString("fldS_Foroosh");
_vahedpool = _cu.GetString("fldV_Pool");
// Logs the raw FldV_Hesab text in red before it is checked.
anywheresoftware.b4a.keywords.Common.LogImpl("41835017","Vasiat Hesab: "+_cu.GetString("FldV_Hesab"),anywheresoftware.b4a.keywords.Common.Colors.Red);
if (_cu.GetString("FldV_Hesab").equals("null") == false) { 
// A parse failure is stored as the last exception and logged, and _vaziathesab keeps its previous
// value. For example, '12x' leaves it as it was.
try { 
_vaziathesab = (long)(Double.parseDouble(_cu.GetString("FldV_Hesab")));
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("41835022",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 }else {
_vaziathesab = (long) (0);
 };
_linkamoozesh = _cu.GetString("fldLinkAmoozesh");
_dovahedi = _cu.GetString("fldDoVahedi");
_pay = _cu.GetString("fldPay");
_ersal_tozih1 = _cu.GetString("fldErsal_Tozih1");
_ersal_mablagh1 = _cu.GetString("fldErsal_Mablagh1");
_ersal_tozih2 = _cu.GetString("fldErsal_Tozih2");
_ersal_mablagh2 = _cu.GetString("fldErsal_Mablagh2");
_feetip = _cu.GetString("FldFeeTip");
_kharidbiashaz = _cu.GetString("fldKharidBiashAz");
_darsadtakhfifriali = _cu.GetString("fldDarsadTakhfifRiali");
_darsadtakhfifvizhe = _cu.GetString("FldTakhfifVizhe");
_etelaresani = _cu.GetString("fldEtelaResani");
_showmande = _cu.GetString("FldShowMande");
_imagesliderlink = _cu.GetString("fldImageSliderLink");
 };
_cu.Close();
return "";
}
/**
 * Creates every shared object and resets each field to its start value. It must run before every
 * other method here, because they all use objects it creates. Calling it again replaces the lists
 * and the settings record built so far.
 */
public static String  _process_globals() throws Exception{
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_persiandate = new anywheresoftware.b4a.student.PersianDate();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sf = new adr.stringfunctions.stringfunctions();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_s = new _setting_();
_codesms = "";
_p = new anywheresoftware.b4a.phone.Phone.PhoneId();
_mainlistgoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listgoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_originalitemlistkala = new anywheresoftware.b4a.objects.collections.List();
_listsefareshriz = new anywheresoftware.b4a.objects.collections.List();
_originalitemlistsefareshriz = new anywheresoftware.b4a.objects.collections.List();
_listsefaresh = new anywheresoftware.b4a.objects.collections.List();
_originalitemlistsefaresh = new anywheresoftware.b4a.objects.collections.List();
_listticket = new anywheresoftware.b4a.objects.collections.List();
_listnotif = new anywheresoftware.b4a.objects.collections.List();
_listcomments = new anywheresoftware.b4a.objects.collections.List();
_listshobe = new anywheresoftware.b4a.objects.collections.List();
_listcolor = new anywheresoftware.b4a.objects.collections.List();
_orginalartikle = new anywheresoftware.b4a.objects.collections.List();
_listmaingoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listsgoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listkalatakhfifi = new anywheresoftware.b4a.objects.collections.List();
// Colours.RGB packs full alpha with the given channels, so the white values here are 0xFFFFFFFF.
_colorpaneltop = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0xff),(int) (0xff),(int) (0xff));
_colorpaneltoptext = anywheresoftware.b4a.keywords.Common.Colors.Black;
_colorbackground1 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0xff),(int) (0xff),(int) (0xff));
_colorbackground2 = anywheresoftware.b4a.keywords.Common.Colors.White;
_colorbuttonbackground = anywheresoftware.b4a.keywords.Common.Colors.White;
_colorbuttonborder = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0xff),(int) (0xff),(int) (0xff));
// RGB(255, 69, 0) packs to 0xFFFF4500, which is stored as -47872 when _updatedatabase writes it as
// text.
_colorbuttontext = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0xff),(int) (0x45),(int) (0x0));
_colortextomoomi = anywheresoftware.b4a.keywords.Common.Colors.White;
_cornerbutton = (int) (25);
_borderbutton = (int) (5);
_c_kala = "";
_lastfaktor = "";
_c_m_groohkala = "";
_c_s_groohkala = "";
_n_groohkala = "";
_page = "";
_dastebandireset = anywheresoftware.b4a.keywords.Common.False;
_ordertype = "";
_shomarefaktor = "";
_mobile = "";
_register = "";
_name = "";
_forooshbishazmojoodi = "";
_saghfforoosh = "";
_vahedpool = "";
_vaziathesab = (long) (0);
// Three slots, each starting as an empty string.
_karbar = new String[(int) (3)];
java.util.Arrays.fill(_karbar,"");
_mablaghkolfaktor = (long) (0);
// Starts as true, unlike the other flags set here.
_sabtgps = anywheresoftware.b4a.keywords.Common.True;
_linkamoozesh = "";
_dovahedi = "";
_feetip = "";
_pay = "";
_etelaresani = "";
_ersal_tozih1 = "";
_ersal_mablagh1 = "";
_ersal_tozih2 = "";
_ersal_mablagh2 = "";
// Starts as the text '0' rather than an empty string, since BA.NumberToString(0) gives '0'.
_darsadtakhfifvizhe = BA.NumberToString(0);
_darsadtakhfifriali = "";
_kharidbiashaz = "";
_showmande = "";
_imagesliderlink = "";
_imgnothing = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The bitmap is loaded here once, and every later use shares this one object.
_imgnothing = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png");
_hazineersal = (int) (0);
_wshowmaingroup = "";
_rules = "";
_aboutus = "";
_whidebmande = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Runs the query on the shared _sql1 connection and wraps the Android cursor it returns. The
 * caller owns the cursor and must Close it, as each method here does, and _sql1 must already be
 * open.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _result(anywheresoftware.b4a.BA _ba,String _query) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery(_query)));
return _cu;
}
/**
 * Executes a statement that returns no rows on the shared connection, with the text exactly as
 * given. A failing statement throws to the caller, and the return value is always an empty string.
 */
public static String  _saveupdate(anywheresoftware.b4a.BA _ba,String _query) throws Exception{
_sql1.ExecNonQuery(_query);
return "";
}
/**
 * Brings an existing database file up to the schema the app reads. Each block takes the column
 * names from a Select * cursor and looks for one marker column. If it is missing, the block adds
 * that column and its companions, closes and reopens _sql1 on the same file, and writes a default
 * value. The blocks run in a fixed order on every start, and each one adds its columns at most
 * once per file.
 */
public static String  _updatedatabase(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
int _i = 0;
boolean _b = false;
// Each block adds columns or tables missing from older database files
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Column names come from the shape of the query result, so the check works even when TblSabad has
// no rows.
_cu = _result(_ba,"Select * From TblSabad");
_b = false;
_b = anywheresoftware.b4a.keywords.Common.False;
{
final int step8 = 1;
final int limit8 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// The loop stops at the first match; _b stays false only when no column has the marker name.
if (_cu.GetColumnName(_i).equals("FldTakhfifKala")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifKala Text");
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifRiali Text");
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifVizhe Text");
// FldShowMande is added to TblSetting even though the marker is checked on TblSabad. The update
// below and the next block both depend on that column existing.
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldShowMande Text");
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldACode_C Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// The FldEsh_N_Kala block below gives the same default only where FldShowMande is still empty.
_saveupdate(_ba,"Update TblSetting Set FldShowMande = 0");
 };
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSabad");
_b = false;
_b = anywheresoftware.b4a.keywords.Common.False;
{
final int step15 = 1;
final int limit15 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
if (_cu.GetColumnName(_i).equals("FldEsh_N_Kala")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldEsh_N_Kala Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// Only rows whose FldShowMande is still NULL get the default, so a value set by the first block is
// kept.
_saveupdate(_ba,"Update TblSetting Set FldShowMande = 0 Where FldShowMande Is Null");
 };
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
_b = false;
_b = anywheresoftware.b4a.keywords.Common.False;
{
final int step22 = 1;
final int limit22 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
if (_cu.GetColumnName(_i).equals("FldC_Shobe")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldC_Shobe Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// _s.CodeShobe is placed into the SQL without quotes, so with the value set by _initialize the
// statement reads Set FldC_Shobe = 105001.
_saveupdate(_ba,"Update TblSetting Set FldC_Shobe = "+_s.CodeShobe);
 };
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
_b = false;
_b = anywheresoftware.b4a.keywords.Common.False;
{
final int step29 = 1;
final int limit29 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
// This scan has no break, so it checks every column. The result is the same either way, since _b
// can only turn true.
if (_cu.GetColumnName(_i).equals("fldImageSliderLink")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD fldImageSliderLink Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
_saveupdate(_ba,"Update TblSetting Set fldImageSliderLink = 'None'");
 };
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
_b = false;
_b = anywheresoftware.b4a.keywords.Common.False;
{
final int step36 = 1;
final int limit36 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit36 ;_i = _i + step36 ) {
if (_cu.GetColumnName(_i).equals("FldColorPanelTop")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorPanelTop Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorPanelTopText Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorBackGround1 Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorBackGround2 Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonBackGround Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonBorder Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonText Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorTextOmoomi Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldCornerButton Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldBorderButton Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// Writes each default as decimal text, for example _colorpaneltop as '-1' and _cornerbutton as
// '25', and sets FldC_Shobe again from _s.CodeShobe.
_saveupdate(_ba,"Update TblSetting Set FldColorPanelTop = '"+BA.NumberToString(_colorpaneltop)+"', FldColorPanelTopText = '"+BA.NumberToString(_colorpaneltoptext)+"', FldColorBackGround1 = '"+BA.NumberToString(_colorbackground1)+"', FldColorBackGround2 = '"+BA.NumberToString(_colorbackground2)+"', FldColorButtonBackGround = '"+BA.NumberToString(_colorbuttonbackground)+"', FldColorButtonBorder = '"+BA.NumberToString(_colorbuttonborder)+"', FldColorButtonText = '"+BA.NumberToString(_colorbuttontext)+"',FldColorTextOmoomi = '"+BA.NumberToString(_colortextomoomi)+"', FldCornerButton = '"+BA.NumberToString(_cornerbutton)+"', FldBorderButton = '"+BA.NumberToString(_borderbutton)+"',FldC_Shobe = "+_s.CodeShobe);
 };
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
_b = false;
_b = anywheresoftware.b4a.keywords.Common.False;
{
final int step51 = 1;
final int limit51 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit51 ;_i = _i + step51 ) {
if (_cu.GetColumnName(_i).equals("fldGridKala")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD fldGridKala Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD fldGridGroohKala Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// Both grid columns start as the text '1' on files that lacked them.
_saveupdate(_ba,"Update TblSetting Set fldGridKala = '1',fldGridGroohKala = '1'");
 };
// Asks sqlite_master how many tables are named TblKala. The count comes back as text, so it is
// compared with '0' to decide whether to create the table.
if (_sql1.ExecQuerySingleResult("SELECT count(name) FROM sqlite_master WHERE type='table' AND name ='TblKala'").equals(BA.NumberToString(0))) { 
// Declares every TblKala column as text, with no key or constraints.
_sql1.ExecNonQuery("CREATE TABLE TblKala(fldId TEXT, fldC_Kala Text, fldN_Kala Text, fldC_M_GroohKala Text, fldC_S_GroohKala Text, fldACode_C Text, fldN_Vahed_Kol Text, fldN_Vahed Text, fldFee Text, fldFeeBadAzTakhfif Text, endBuyPrice Text, fldTipFee3 Text, fldTipFee4 Text, fldTipFee5 Text, fldTipFee6 Text, fldTipFee7 Text, fldTipFee8 Text, fldTipFee9 Text, fldTipFee10 Text, fldFeeCall Text, fldTozihat Text, fldMande Text, fldTedadKarton Text, fldShow Text, fldLink Text, fldMin Text, fldMax Text, fldDate Text, eshan Text, takhfif1 Text, takhfif2 Text, takhfif3 Text, takhfif4 Text, takhfif5 Text, fldEsh_C_Kala Text, fldEsh_N_Kala Text, fldPorForoosh Text)");
 };
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
_b = false;
_b = anywheresoftware.b4a.keywords.Common.False;
{
final int step57 = 1;
final int limit57 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit57 ;_i = _i + step57 ) {
if (_cu.GetColumnName(_i).equals("rules")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
_cu.Close();
// rules and aboutUs are added in separate blocks, and each is set to an empty text, so _initialize
// can read both columns on any file.
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD rules Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
_saveupdate(_ba,"Update TblSetting Set rules = ''");
 };
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
_b = false;
_b = anywheresoftware.b4a.keywords.Common.False;
{
final int step64 = 1;
final int limit64 = (int) (_cu.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
if (_cu.GetColumnName(_i).equals("aboutUs")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD aboutUs Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
_saveupdate(_ba,"Update TblSetting Set aboutUs = ''");
 };
return "";
}
/**
 * Row record made of text fields only. Initialize marks it ready and sets each field to an empty
 * string, and toString formats all fields through BA.TypeToString.
 */
public static class _adapterlistsefareshriz{
public boolean IsInitialized;
public String FldShomareFaktor;
public String FldPayId;
public String FldC_Kala;
public String FldN_Kala;
public String FldFee;
public String FldFeeBadAzTakhfif;
public String FldN_Vahed;
public String FldN_Vahed_Kol;
public String FldTedadJoz;
public String FldTedadKol;
public String FldTedadKarton;
public String FldDate;
public String FldTime;
public String FldLink;
public String FldMablaghFaktor;
public String FldTozihat;
public void Initialize() {
IsInitialized = true;
FldShomareFaktor = "";
FldPayId = "";
FldC_Kala = "";
FldN_Kala = "";
FldFee = "";
FldFeeBadAzTakhfif = "";
FldN_Vahed = "";
FldN_Vahed_Kol = "";
FldTedadJoz = "";
FldTedadKol = "";
FldTedadKarton = "";
FldDate = "";
FldTime = "";
FldLink = "";
FldMablaghFaktor = "";
FldTozihat = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Same pattern as the record above. Initialize sets all eight text fields to empty, in an order
 * that has no effect on the result.
 */
public static class _adapterlistsefaresh{
public boolean IsInitialized;
public String FldShomareFaktor;
public String FldDate;
public String FldTedadKalaDarFaktor;
public String FldFeeFaktor;
public String FldVaziat;
public String takhfif;
public String oderRowCount;
public String WTozihatErsal;
public void Initialize() {
IsInitialized = true;
WTozihatErsal = "";
FldShomareFaktor = "";
FldDate = "";
FldTedadKalaDarFaktor = "";
FldFeeFaktor = "";
FldVaziat = "";
takhfif = "";
oderRowCount = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Holds the same ten colour and size values as the static colour fields. Initialize sets every int
 * to 0, which as an ARGB colour is fully transparent black.
 */
public static class _adaptercolor{
public boolean IsInitialized;
public int ColorPanelTop;
public int ColorPanelTopText;
public int ColorBackGround1;
public int ColorBackGround2;
public int ColorButtonBackGround;
public int ColorButtonBorder;
public int ColorButtonText;
public int ColorTextOmoomi;
public int CornerButton;
public int BorderButton;
public void Initialize() {
IsInitialized = true;
ColorPanelTop = 0;
ColorPanelTopText = 0;
ColorBackGround1 = 0;
ColorBackGround2 = 0;
ColorButtonBackGround = 0;
ColorButtonBorder = 0;
ColorButtonText = 0;
ColorTextOmoomi = 0;
CornerButton = 0;
BorderButton = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Text-only record; each of its eight fields starts empty after Initialize.
 */
public static class _adapterlistgroohkala{
public boolean IsInitialized;
public String FldId;
public String FldC_M_GroohKala;
public String FldC_S_GroohKala;
public String FldN_S_GroohKala;
public String FldLink;
public String FldShow;
public String FldRate;
public String FldOff;
public void Initialize() {
IsInitialized = true;
FldId = "";
FldC_M_GroohKala = "";
FldC_S_GroohKala = "";
FldN_S_GroohKala = "";
FldLink = "";
FldShow = "";
FldRate = "";
FldOff = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Mixes text and numbers. FldTedadJoz is a float, and FldTedadkol, FldTedadKarton, FldMande and
 * FldPorForoosh are ints, all 0 after Initialize. Every other field starts as an empty string.
 */
public static class _adapterlistkala{
public boolean IsInitialized;
public String FldC_Kala;
public String FldN_Kala;
public String FldC_M_GroohKala;
public String FldC_S_GroohKala;
public String FldACode_C;
public String FldN_Vahed_Kol;
public String FldN_Vahed;
public String FldFee;
public String FldFeeBadAzTakhfif;
public String FldTozihat;
public String FldLink1;
public String FldLink;
public float FldTedadJoz;
public int FldTedadkol;
public int FldTedadKarton;
public int FldMande;
public String TozihatKala;
public String FldMin;
public String FldMax;
public String FldDate;
public String Eshan;
public String Takhfif1;
public String Takhfif2;
public String Takhfif3;
public String Takhfif4;
public String Takhfif5;
public String Esh_C_Kala;
public String Esh_N_Kala;
public String FldFeeCall;
public int FldPorForoosh;
public String FldShow;
public void Initialize() {
IsInitialized = true;
FldC_Kala = "";
FldN_Kala = "";
FldC_M_GroohKala = "";
FldC_S_GroohKala = "";
FldACode_C = "";
FldN_Vahed_Kol = "";
FldN_Vahed = "";
FldFee = "";
FldFeeBadAzTakhfif = "";
FldTozihat = "";
FldLink1 = "";
FldLink = "";
FldTedadJoz = 0f;
FldTedadkol = 0;
FldTedadKarton = 0;
FldMande = 0;
TozihatKala = "";
FldMin = "";
FldMax = "";
FldDate = "";
Eshan = "";
Takhfif1 = "";
Takhfif2 = "";
Takhfif3 = "";
Takhfif4 = "";
Takhfif5 = "";
Esh_C_Kala = "";
Esh_N_Kala = "";
FldFeeCall = "";
FldPorForoosh = 0;
FldShow = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Text-only record; Initialize empties all eight fields and sets IsInitialized.
 */
public static class _adapterlistticket{
public boolean IsInitialized;
public String FldCode;
public String FldOnvan;
public String FldOlaviat;
public String FldTozihat;
public String FldDate;
public String FldTime;
public String FldVaziat;
public String FldAnswer;
public void Initialize() {
IsInitialized = true;
FldCode = "";
FldOnvan = "";
FldOlaviat = "";
FldTozihat = "";
FldDate = "";
FldTime = "";
FldVaziat = "";
FldAnswer = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Five text fields, each empty after Initialize.
 */
public static class _adapterlistnotif{
public boolean IsInitialized;
public String FldId;
public String FldTitle;
public String FldBody;
public String FldDate;
public String FldTime;
public void Initialize() {
IsInitialized = true;
FldId = "";
FldTitle = "";
FldBody = "";
FldDate = "";
FldTime = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Eight text fields, each empty after Initialize.
 */
public static class _adapterlistshobe{
public boolean IsInitialized;
public String FldC_Shobe;
public String FldN_Shobe;
public String FldN_Forooshgah;
public String FldTell;
public String FldAddress;
public String FldTozihat;
public String FldLink;
public String FldConnection;
public void Initialize() {
IsInitialized = true;
FldC_Shobe = "";
FldN_Shobe = "";
FldN_Forooshgah = "";
FldTell = "";
FldAddress = "";
FldTozihat = "";
FldLink = "";
FldConnection = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Eight text fields, including ParentId and Rate, each empty after Initialize.
 */
public static class _adapterlistcomments{
public boolean IsInitialized;
public String ID;
public String CommenterName;
public String ArticleCode;
public String Show;
public String CommentText;
public String Rate;
public String ParentId;
public String CommentDate;
public void Initialize() {
IsInitialized = true;
ID = "";
CommenterName = "";
ArticleCode = "";
Show = "";
CommentText = "";
Rate = "";
ParentId = "";
CommentDate = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Type of the shared _s record. ButtonTextColor is text while the other colours are ints, so
 * _initialize stores Colors.White there as '-1'. Top and LoadListTop are also text, set to '5' and
 * '10'.
 */
public static class _setting_{
public boolean IsInitialized;
public int TopPanelBackColor;
public int TopPanelTextColor;
public int MenuBackColor;
public int BottomTextColor;
public int FeeTip;
public String MerchantID;
public String Version;
public String CodeMain;
public String CodeShobe;
public String Url;
public String Url1;
public String Url2;
public String UrlMain;
public String plan;
public String ButtonTextColor;
public String MenuTitle1;
public String MenuTitle2;
public String MenuTitle3;
public String FtpURL;
public String FtpUserName;
public String FtpPW;
public String ApiKey;
public String PrivacyURL;
public String Top;
public String LoadListTop;
public String NumberWhatsApp;
/**
 * Resets every int to 0 and every string to empty. _initialize then overwrites most of these
 * fields on _s.
 */
public void Initialize() {
IsInitialized = true;
TopPanelBackColor = 0;
TopPanelTextColor = 0;
MenuBackColor = 0;
BottomTextColor = 0;
FeeTip = 0;
MerchantID = "";
Version = "";
CodeMain = "";
CodeShobe = "";
Url = "";
Url1 = "";
Url2 = "";
UrlMain = "";
plan = "";
ButtonTextColor = "";
MenuTitle1 = "";
MenuTitle2 = "";
MenuTitle3 = "";
FtpURL = "";
FtpUserName = "";
FtpPW = "";
ApiKey = "";
PrivacyURL = "";
Top = "";
LoadListTop = "";
NumberWhatsApp = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
