/*
 * Holds app-wide constants and one state object as statics, all set in _process_globals. These are
 * the screen-mode numbers, a scan-mode marker string, a category id and the names of the rights.
 * Until _process_globals runs, the ints are 0, the strings "" and _gappklant null, so a reader
 * must come after it. No method here reads or changes these values afterwards.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.keywords.Common;

/**
 * The app's own state (_gappklant), the screen modes and the rights codes. The codes are the ones
 * the server keeps in the RECHTEN setting.
 */
public class modmain {
	private static modmain mostCurrent = new modmain();
	public static klant.hardeman.nl.cappklant _gappklant = null;
	/**
	 * The screen modes are the distinct numbers 1 to 5, so none equals the int default of 0.
	 */
	public static int _schermmodezoekordersc = 0;
	public static int _schermmodezoektransportenc = 0;
	public static int _schermmodezoekartikelenselectc = 0;
	public static int _schermmodezoekartikelenmonteursc = 0;
	public static int _schermmodepickitemnaselartikelc = 0;
	/**
	 * A marker string, unlike the numeric screen modes.
	 */
	public static String _scanmodeunknownitemc = "";
	public static int _categorieiduitlopendc = 0;
	/**
	 * Most rights fields end in c, but the four bouwbestellingen and handelsinkopen ones do not,
	 * so check the exact field name.
	 */
	public static String _rechtartikelmuterenc = "";
	public static String _rechtartikelraadplegenc = "";
	public static String _rechttransportraadplegenc = "";
	public static String _rechtklantraadplegenc = "";
	public static String _rechtmuterenorderinvoerc = "";
	public static String _rechthandelsysteembeheerc = "";
	public static String _rechtbouwbestellingenmuteren = "";
	public static String _rechtbouwbestellingenraadplegen = "";
	public static String _rechthandelsinkopenmuteren = "";
	public static String _rechthandelsinkopenraadplegen = "";
	public static String _rechthoutbestellenc = "";
	public static String _rechtinternbestellenartikelenc = "";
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
 * _gappklant is only created here; main initializes it in activity_create.
 */
public static String  _process_globals() throws Exception{
_gappklant = new klant.hardeman.nl.cappklant();
// Each mode has its own value, so one int is enough to tell the modes apart.
_schermmodezoekordersc = (int) (1);
_schermmodezoektransportenc = (int) (2);
_schermmodezoekartikelenselectc = (int) (3);
_schermmodezoekartikelenmonteursc = (int) (4);
_schermmodepickitemnaselartikelc = (int) (5);
// Set to a fixed uppercase word.
_scanmodeunknownitemc = "UNKNOWNITEM";
_categorieiduitlopendc = (int) (3);
// All the rights names are lowercase with no spaces, and a String comparison with equals is case
// sensitive.
_rechtartikelmuterenc = "artikelmuteren";
_rechtartikelraadplegenc = "artikelraadplegen";
_rechttransportraadplegenc = "transportraadplegen";
_rechtklantraadplegenc = "klantraadplegen";
_rechtmuterenorderinvoerc = "muterenorderinvoer";
_rechthandelsysteembeheerc = "handelsysteembeheer";
_rechtbouwbestellingenmuteren = "bouwbestellingenmuteren";
_rechtbouwbestellingenraadplegen = "bouwbestellingenraadplegen";
_rechthandelsinkopenmuteren = "handelsinkopenmuteren";
_rechthandelsinkopenraadplegen = "handelsinkopenraadplegen";
_rechthoutbestellenc = "houtbestellen";
_rechtinternbestellenartikelenc = "internbestellenartikelen";
return "";
}
}
