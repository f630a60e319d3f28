/*
 * Turns error lists into text and reports messages. _errortekst joins a List into one line, which
 * can be passed as _melding to _handleerror. _handleerror always logs the message and also shows a
 * toast when the mode equals _displayerrorc. That static is only 1 once _process_globals has run.
 * Before that it is 0, so a mode of 0 would toast and a mode of 1 would not.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Error reporting: every error is logged, and shown as a toast when asked with _displayerrorc.
 */
public class moderrors {
	private static moderrors mostCurrent = new moderrors();
	/**
	 * The mode value that triggers the toast. It stays 0 until _process_globals sets it.
	 */
	public static int _displayerrorc = 0;
    public Common __c = null;
    public main _main = null;
    public frmregistreer _frmregistreer = null;
    public frmzoekklanten _frmzoekklanten = null;
    public frmzoekinkopen _frmzoekinkopen = null;
    public frmzoektransporten _frmzoektransporten = null;
    public modsupport _modsupport = null;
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
 * The error strings joined with ", ".
 */
public static String  _errortekst(BA _ba,List _errors) throws Exception{
// An empty list gives "". The separator goes before every item but the first, so a, b and c give
// "a, b, c".
String _s = "";
int _i = 0;
for (_i = 0; _i < _errors.getSize(); _i++) {
if (_i > 0) { 
_s = _s+", ";};
// ObjectToString lets non-string items such as numbers be joined too.
_s = _s+BA.ObjectToString(_errors.Get(_i));
}
return _s;
}
public static String  _handleerror(BA _ba,String _melding,int _mode) throws Exception{
// The message is logged whatever the mode, so it is kept even when no toast is shown.
Common.LogImpl("0",_melding,0);
if (_mode==_displayerrorc) { 
// True asks for a long toast.
Common.ToastMessageShow(BA.ObjectToCharSequence(_melding),Common.True);};
return "";
}
public static String  _process_globals() throws Exception{
_displayerrorc = (int) (1);
return "";
}
}
