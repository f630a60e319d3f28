/*
 * Shared helpers used across the screens: number and date parsing, padding, splitting, SQL
 * quoting, "niets" checks against the -1 null markers, and the app-install checks with the update
 * intent. _process_globals must run before these helpers are used. _isniets and
 * _longnullindiennodig compare against _lnullc, _inullc and _dnullc, which are 0 until then, so 0
 * would count as niets. It also creates _gapp on main's process BA. The two permission checks
 * split the API 26 boundary between them, and _sendinstallintent opens update.apk through the
 * starter's provider.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

/**
 * Application state (_gapp), the "null" values and the shared conversion helpers. The constants
 * are only set once _process_globals has run.
 */
public class modsupport {
	private static modsupport mostCurrent = new modsupport();
	public static klant.hardeman.nl.capp _gapp = null;
	/**
	 * All three null markers are -1, so a -1 of any numeric type counts as niets.
	 */
	public static long _lnullc = 0L;
	public static int _inullc = 0;
	public static long _dnullc = 0L;
	/**
	 * The change states are the distinct values 1, 2 and 3.
	 */
	public static int _newc = 0;
	public static int _changedc = 0;
	public static int _deletedc = 0;
	/**
	 * Names of server settings, looked up by these string values.
	 */
	public static String _instellingrechtenc = "";
	public static String _instellingthemec = "";
	public static String _datatypeinteger = "";
	public static String _datatypedate = "";
	public static String _datatypedatelong = "";
	public static long _controltypedatumc = 0L;
	public static long _controltypelabelwhitec = 0L;
	public static int _afdelingidboutenc = 0;
	public static int _afdelingidpeterc = 0;
	public static int _afdelingidpeter1c = 0;
	public static int _afdelingidpeter2c = 0;
	public static int _afdelingidpeter3c = 0;
	public static int _afdelingidpeter4c = 0;
	public static int _afdelingidhoutc = 0;
    public Common __c = null;
    public main _main = null;
    public frmregistreer _frmregistreer = null;
    public frmzoekklanten _frmzoekklanten = null;
    public frmzoekinkopen _frmzoekinkopen = null;
    public frmzoektransporten _frmzoektransporten = null;
    public frmartikel _frmartikel = null;
    public frmhandtekening _frmhandtekening = null;
    public frmhelp _frmhelp = null;
    public frminstellingen _frminstellingen = null;
    public frmpickitem _frmpickitem = null;
    public frmscanbarcode _frmscanbarcode = null;
    public frmverkoop _frmverkoop = null;
    public frmzoekartikelen _frmzoekartikelen = null;
    public modcamera _modcamera = null;
    public moddate _moddate = null;
    public moderrors _moderrors = null;
    public modhardeman _modhardeman = null;
    public modimage _modimage = null;
    public modklant _modklant = null;
    public modmagazijn _modmagazijn = null;
    public modmain _modmain = null;
    public modnet _modnet = null;
    public moduisupport _moduisupport = null;
    public signaturecapture _signaturecapture = null;
    public sizetofit _sizetofit = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

/**
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * From API 26 on the per-app install permission decides; before that there is none to ask for.
 */
public static boolean  _canrequestpackageinstalls(BA _ba) throws Exception{
if (Phone.getSdkVersion()<26) { 
return Common.True;};
// canRequestPackageInstalls exists only from API 26 on, which the check above guarantees.
return _ba.context.getPackageManager().canRequestPackageInstalls();
}
/**
 * Before API 26 the system-wide "unknown sources" setting must be on; from 26 on the per-app
 * permission (_canrequestpackageinstalls) replaces it.
 */
public static boolean  _checknonmarketappsenabled(BA _ba,Phone _p) throws Exception{
// From API 26 on this check is skipped and always passes.
if (Phone.getSdkVersion()>=26) { 
return Common.True;};
// A missing setting reads as 0, that is off; only exactly 1 counts as on.
return android.provider.Settings.Secure.getInt(_ba.context.getContentResolver(),"install_non_market_apps",0)==1;
}
public static int  _cint(BA _ba,Object _o) throws Exception{
// The value goes through double first, so "3.7" gives 3 (truncated toward zero) and "1e3" gives
// 1000. Text that is not a number throws NumberFormatException.
return (int) (Double.parseDouble(BA.ObjectToString(_o)));
}
public static long  _clng(BA _ba,Object _o) throws Exception{
// Same path as _cint but into a long, so values beyond the int range are kept; "-2.9" gives -2.
return (long) (Double.parseDouble(BA.ObjectToString(_o)));
}
/**
 * Turns a server date (yyyyMMddHHmmss, or at least its first 8 characters) into dd-MM-yyyy for
 * display. Anything shorter is returned as it is.
 */
public static String  _convertparametertodatestring(BA _ba,String _s) throws Exception{
// Shorter input such as "" comes back unchanged, so the substrings below cannot go out of range.
if (_s.length()<8) { 
return _s;};
// Characters 6-7 are the day, 4-5 the month and 0-3 the year; any time characters after the eighth
// are dropped.
return _s.substring(6,8)+"-"+_s.substring(4,6)+"-"+_s.substring(0,4);
}
/**
 * A decimal comma is read as a point.
 */
public static double  _convertstringtodecimal(BA _ba,String _s) throws Exception{
// "1,5" gives 1.5, but "1.234,5" becomes "1.234.5" and throws NumberFormatException.
return Double.parseDouble(_s.replace(",","."));
}
public static boolean  _isdecimal(BA _ba,String _s) throws Exception{
// Uses the same comma replacement as _convertstringtodecimal.
return Common.IsNumber(_s.replace(",","."));
}
/**
 * Null, "", the three null constants and an uninitialised object or class instance are "niets".
 * Note that 0 is a value, not niets.
 */
public static boolean  _isniets(BA _ba,Object _o) throws Exception{
if (_o == null) { 
return Common.True;};
if (_o instanceof String) { 
// Only the empty string counts; " " is not niets.
return ((String) _o).equals("");};
if (_o instanceof Number) { 
double _d = ((Number) _o).doubleValue();
// The comparison is done in doubles, so -1, -1L and -1.0 all match, and 0 does not.
return _d==_lnullc || _d==_inullc || _d==_dnullc;};
if (_o instanceof B4AClass.ImplB4AClass) { 
// A class instance is niets until its Initialize has run.
return Common.Not(((B4AClass.ImplB4AClass) _o).IsInitialized());};
if (_o instanceof AbsObjectWrapper) { 
return Common.Not(((AbsObjectWrapper<?>) _o).IsInitialized());};
// Any other type, such as a Boolean, is never niets.
return Common.False;
}
public static long  _longnullindiennodig(BA _ba,String _s) throws Exception{
// Null and "" give _lnullc (-1) instead of a parse error.
if (_isniets(_ba,(Object)(_s))) { 
return _lnullc;};
// Parsed through double, so "12.9" gives 12; text that is not a number throws.
return (long) (Double.parseDouble(_s));
}
/**
 * Pads on the left with the first character of _pad up to _len. Longer text stays as it is.
 */
public static String  _lpad(BA _ba,String _s,String _pad,int _len) throws Exception{
// "7" with "0" and 3 gives "007". An empty _pad throws on charAt(0), but only when padding is
// needed.
while (_s.length()<_len) {
_s = _pad.charAt(0)+_s;
}
return _s;
}
public static String  _process_globals() throws Exception{
// The null markers are set first because _isniets compares against them.
_lnullc = (long) (-1);
_inullc = (int) (-1);
_dnullc = (long) (-1);
_newc = (int) (1);
_changedc = (int) (2);
_deletedc = (int) (3);
_instellingrechtenc = "RECHTEN";
_instellingthemec = "THEMA";
_datatypeinteger = "INTEGER";
_datatypedate = "DATE";
_datatypedatelong = "DATELONG";
_controltypedatumc = (long) (101);
_controltypelabelwhitec = (long) (102);
_afdelingidboutenc = (int) (1);
_afdelingidpeterc = (int) (2);
_afdelingidpeter1c = (int) (3);
_afdelingidpeter2c = (int) (4);
_afdelingidpeter3c = (int) (5);
_afdelingidpeter4c = (int) (6);
_afdelingidhoutc = (int) (7);
// main reads and sets _gapp fields first thing in activity_create, so it exists from here on,
// tied to main's process BA (or, when another activity starts the process, one like it).
_gapp = new klant.hardeman.nl.capp();
_gapp._initialize(main.processBA!=null ? main.processBA : new BA(BA.applicationContext,null,null,"klant.hardeman.nl","klant.hardeman.nl.main"));
return "";
}
public static String  _rpad(BA _ba,String _s,String _pad,int _len) throws Exception{
// "ab" with "." and 4 gives "ab..". As with _lpad, an empty _pad throws only when padding is
// needed.
while (_s.length()<_len) {
_s = _s+_pad.charAt(0);
}
return _s;
}
/**
 * Starts the install of the new version that cservice downloaded to update.apk in the shared
 * folder.
 */
public static String  _sendinstallintent(BA _ba) throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
// Initialized with an empty URI; the data is filled in by the provider on the next line.
_i.Initialize("android.intent.action.VIEW","");
// The starter's provider sets the URI of update.apk as the intent's data.
mostCurrent._starter._provider._setfileuriasintentdata(_i,"update.apk");
_i.SetType("application/vnd.android.package-archive");
// Started from the process BA when there is one, otherwise from _ba.
Common.StartActivity(_ba.processBA!=null ? _ba.processBA : _ba,(Object)(_i.getObject()));
return "";
}
/**
 * Splits on the literal separator; empty parts are kept.
 */
public static List  _stringsplit(BA _ba,String _s,String _sep) throws Exception{
List _lst = null;
_lst = new List();
_lst.Initialize();
// Pattern.quote makes "." or "|" literal, and the limit of -1 keeps trailing empty parts. So
// "a,,b," split on "," gives a, "", b and "".
for (String _part : _s.split(java.util.regex.Pattern.quote(_sep),-1)) {
_lst.Add((Object)(_part));
}
return _lst;
}
/**
 * A quoted SQL string literal with every quote doubled, e.g. O'Neil gives 'O''Neil'.
 */
public static String  _tovalidsqlstring(BA _ba,String _s) throws Exception{
// Only single quotes are escaped; all other characters pass through unchanged.
return "'"+_s.replace("'","''")+"'";
}
}
