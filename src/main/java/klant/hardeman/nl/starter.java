/*
 * Creates the file provider when the process globals are set up and initializes it when the
 * service is created. The provider is a static that other modules reach through this class.
 * processBA must be assigned before _service_create runs, since initialization uses it.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The starter service: runs before any activity when the process starts. Holds the file provider
 * through which other apps open the app's files (PDFs, photos, update.apk).
 */
public class starter {
	private static starter mostCurrent = new starter();
	public static BA processBA;
	/**
	 * Created in _process_globals but only initialized in _service_create. Between those two calls
	 * it exists but is not ready.
	 */
	public static klant.hardeman.nl.fileprovider _provider = null;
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
    public httputils2service _httputils2service = null;

public static String  _process_globals() throws Exception{
_provider = new klant.hardeman.nl.fileprovider();
return "";
}
/**
 * The shared folder exists from here on.
 */
public static String  _service_create() throws Exception{
// Uses processBA, which must already be set. AppStart.process sets it to main's processBA just
// before this call.
_provider._initialize(processBA);
return "";
}
}
