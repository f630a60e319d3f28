/*
 * Gives the current year and the current time, both read from DateTime.getNow, so every caller
 * depends on the device clock and its time zone. The two methods are independent and keep no
 * state; _ba is passed in but never read. The module reference fields are declared here but not
 * read by these methods.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Date helpers. The device clock stands in for the server's time.
 */
public class moddate {
	private static moddate mostCurrent = new moddate();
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
 * The year of the device's current moment, as DateTime.GetYear reads it in the device's time zone.
 */
public static int  _getjaarnow(BA _ba) throws Exception{
return DateTime.GetYear(DateTime.getNow());
}
/**
 * Returned as epoch milliseconds, the unit DateTime uses, so a wrong device clock gives a wrong
 * value here.
 */
public static long  _getservertimenow(BA _ba) throws Exception{
return DateTime.getNow();
}
/**
 * Nothing to set up, so it returns "" as the other process-globals methods do.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
