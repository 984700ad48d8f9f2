/*
 * Static helpers shared by screens: loading an image from a link into an ImageView off the main
 * thread, limiting a label to a number of lines, reading and writing single keys of a map file and
 * whole serialized lists in the internal folder, tidying string and number input, and coloring the
 * status bar or a text box. The image loader keeps the last link asked for each view in
 * imageLinks, so only the newest request for a view sets its bitmap.
 */
package valvinix.skarlet.valvinix;

import anywheresoftware.b4a.BA;

public class mycode extends Object{
    private static mycode mostCurrent = new mycode();

    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Maps each ImageView to the link it last asked for; weak keys let views that are gone be
     * collected. It is read on the main thread when a download finishes.
     */
    private static final java.util.WeakHashMap<android.widget.ImageView, String> imageLinks = new java.util.WeakHashMap<android.widget.ImageView, String>();

  public static Object getObject() {
    // These helpers are reached only through their static methods; there is no object to return.
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _downloadimage(anywheresoftware.b4a.BA _ba,final String _link,final anywheresoftware.b4a.objects.ImageViewWrapper _iv) throws Exception{
final android.widget.ImageView _view = (android.widget.ImageView) _iv.getObject();
// Recorded before the empty check, so a download still running for an older link cannot replace
// the placeholder set below.
imageLinks.put(_view, _link);
// An empty or blank link, or the literal text "null", shows the asset placeholder at once and
// starts no thread.
if (_link == null || _link.trim().length() == 0 || _link.equals("null")) { 
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject()));
return "";
 };
new Thread(new Runnable() {
public void run() {
android.graphics.Bitmap _bmp = null;
try {
java.net.HttpURLConnection _con = (java.net.HttpURLConnection) new java.net.URL(_link.trim()).openConnection();
// A 15 s connect timeout and a 30 s read timeout; any failure is only logged and the placeholder
// is shown.
_con.setConnectTimeout(15000);
_con.setReadTimeout(30000);
java.io.InputStream _in = _con.getInputStream();
try {
// decodeStream returns null for data it cannot decode, and that null also leads to the
// placeholder.
_bmp = android.graphics.BitmapFactory.decodeStream(_in);
 } finally {
_in.close();
_con.disconnect();
 };
 } catch (Exception e) {
BA.LogInfo("DownloadImage " + _link + ": " + e);
 };
final android.graphics.Bitmap _result = _bmp;
// The bitmap is set on the main thread, where Android views must be changed.
BA.handler.post(new Runnable() {
public void run() {
// Example: a view asks for link A, then for link B before A finishes; A's result arrives,
// imageLinks holds B, so A is dropped.
if (!_link.equals(imageLinks.get(_view))) return;
try {
_iv.setBitmap(_result != null ? _result : (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject()));
 } catch (Exception e) {
BA.LogInfo("DownloadImage " + _link + ": " + e);
 };
}});
}}).start();
return "";
}
public static String  _fit_label_txtline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,int _maxlines) throws Exception{
android.widget.TextView _tv = (android.widget.TextView) _lbl.getObject();
// Text past maxLines is cut with an ellipsis at the end.
_tv.setMaxLines(_maxlines);
_tv.setEllipsize(android.text.TextUtils.TruncateAt.END);
return "";
}
public static String  _getsetting(anywheresoftware.b4a.BA _ba,String _file,String _key,String _default) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
Object _value = null;
// The whole map file is read on each call; a missing file or a missing key returns _default.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file)) { 
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file);
_value = _m.Get((Object)(_key));
if (_value != null) { 
return BA.ObjectToString(_value);
 };
 };
return _default;
}
public static int  _is_int(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
// Numbers are parsed as double and truncated toward zero: "12.7" gives 12 and "-3.9" gives -3;
// null or a non-number gives 0, and a value past the int range is clamped by the cast.
if (_s != null && anywheresoftware.b4a.keywords.Common.IsNumber(_s)) { 
return (int) (Double.parseDouble(_s.trim()));
 };
return (int) (0);
}
public static String  _is_null(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
// Null and the literal text "null" both become an empty string; any other string is returned as
// is.
if (_s == null || _s.equals("null")) { 
return "";
 };
return _s;
}
public static anywheresoftware.b4a.objects.collections.List  _readobject(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_ser = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
// The file named by the key holds bytes written by _saveobject; without it an initialized empty
// list is returned, never an uninitialized one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_key)) { 
_list = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_ser.ConvertBytesToObject(anywheresoftware.b4a.keywords.Common.File.ReadBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_key))));
 }else {
_list.Initialize();
 };
return _list;
}
public static String  _saveobject(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _list,String _key) throws Exception{
anywheresoftware.b4a.randomaccessfile.B4XSerializator _ser = null;
_ser = new anywheresoftware.b4a.randomaccessfile.B4XSerializator();
// Replaces the key's whole file with the serialized list, in the format _readobject reads back.
anywheresoftware.b4a.keywords.Common.File.WriteBytes(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_key,_ser.ConvertObjectToBytes((Object)(_list.getObject())));
return "";
}
public static String  _setsetting(anywheresoftware.b4a.BA _ba,String _file,String _key,String _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Read, change, write: the other keys of the file are kept, and a missing file starts an empty
// map.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file)) { 
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file);
 }else {
_m.Initialize();
 };
_m.Put((Object)(_key),(Object)(_value));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file,_m);
return "";
}
public static String  _setstatusbarcolor(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
// With no activity there is no window to color, so the call does nothing.
if (_ba.activity == null) return "";
android.view.Window _w = _ba.activity.getWindow();
// The status bar must not be translucent and the window must draw the system bar backgrounds, or
// setStatusBarColor has no visible effect.
_w.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
_w.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
_w.setStatusBarColor(_color);
return "";
}
public static String  _textboxbackcolorwhite(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt) throws Exception{
_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
}
