/*
 * Keeps app-wide flags and a map of settings from name to cproperty, backed by a single-table
 * SQLite database that opens only when first needed. Stored rows enter the map through
 * _retrieveinstellingen. Callers change them in memory with _createinstellingifnotexists and
 * _setinstellingbylabel. _saveinstellingen writes the whole map back. _initialize must run first:
 * it runs _class_globals, which creates the map and SQL wrappers, and then initializes the map.
 * _retrieveinstellingen uses _sql as it stands, so _checkdatabaseversie must already have opened
 * the database and created the table.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Application state and the device settings. The settings live in the table instellingen of the
 * local database _databasenaam in DirInternal, and in memory in _instellingen (naam -> cproperty).
 */
public class capp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the first instance loads the sub table through loadHtSubs and every later capp
     * instance reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once, but the class globals run on every call, so a second call
     * resets the map and SQL wrapper to fresh, uninitialized objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.capp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end in _class_globals: through reflection in shell mode, otherwise through
        // BA event dispatch.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", klant.hardeman.nl.capp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _showinstellingenviatoolbar = false;
public boolean _darktheme = false;
/**
 * _opendatabase uses this as the file name inside DirInternal.
 */
public String _databasenaam = "";
public boolean _ontwikkeling = false;
public boolean _servicecallbezig = false;
public boolean _bezig = false;
public boolean _labelresize = false;
public float _labelfontsize = 0f;
public boolean _kiosk = false;
/**
 * Each value is a cproperty whose _naam equals its key; _saveinstellingen walks it by index with
 * GetValueAt.
 */
public anywheresoftware.b4a.objects.collections.Map _instellingen = null;
/**
 * Opened lazily by _opendatabase; _saveinstellingen and _closedatabase use IsInitialized to tell
 * whether it is open.
 */
public anywheresoftware.b4a.sql.SQL _sql = null;
public klant.hardeman.nl.main _main = null;
public klant.hardeman.nl.frmregistreer _frmregistreer = null;
public klant.hardeman.nl.frmzoekklanten _frmzoekklanten = null;
public klant.hardeman.nl.frmzoekinkopen _frmzoekinkopen = null;
public klant.hardeman.nl.frmzoektransporten _frmzoektransporten = null;
public klant.hardeman.nl.modsupport _modsupport = null;
public klant.hardeman.nl.frmartikel _frmartikel = null;
public klant.hardeman.nl.frmhandtekening _frmhandtekening = null;
public klant.hardeman.nl.frmhelp _frmhelp = null;
public klant.hardeman.nl.frminstellingen _frminstellingen = null;
public klant.hardeman.nl.frmpickitem _frmpickitem = null;
public klant.hardeman.nl.frmscanbarcode _frmscanbarcode = null;
public klant.hardeman.nl.frmverkoop _frmverkoop = null;
public klant.hardeman.nl.frmzoekartikelen _frmzoekartikelen = null;
public klant.hardeman.nl.modcamera _modcamera = null;
public klant.hardeman.nl.moddate _moddate = null;
public klant.hardeman.nl.moderrors _moderrors = null;
public klant.hardeman.nl.modhardeman _modhardeman = null;
public klant.hardeman.nl.modimage _modimage = null;
public klant.hardeman.nl.modklant _modklant = null;
public klant.hardeman.nl.modmagazijn _modmagazijn = null;
public klant.hardeman.nl.modmain _modmain = null;
public klant.hardeman.nl.modnet _modnet = null;
public klant.hardeman.nl.moduisupport _moduisupport = null;
public klant.hardeman.nl.signaturecapture _signaturecapture = null;
public klant.hardeman.nl.sizetofit _sizetofit = null;
public klant.hardeman.nl.starter _starter = null;
public klant.hardeman.nl.httputils2service _httputils2service = null;
/**
 * Creates the table if it does not exist yet. The database stays open.
 */
public String  _checkdatabaseversie() throws Exception{
// Opening first lets the CREATE run even when the database was closed; IF NOT EXISTS makes
// repeated calls harmless and keeps existing rows.
_opendatabase();
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS instellingen (naam TEXT PRIMARY KEY, waarde TEXT)");
return "";
}
/**
 * _labelfontsize 0 means "not set yet": moduisupport fixes it at the first label it styles.
 */
public String  _class_globals() throws Exception{
_showinstellingenviatoolbar = false;
_darktheme = false;
_databasenaam = "klant.db";
_ontwikkeling = false;
_servicecallbezig = false;
_bezig = false;
_labelresize = false;
_labelfontsize = (float) (0);
_kiosk = false;
// Fresh wrappers only: the map still needs Initialize, done in _initialize, and the SQL stays
// closed until _opendatabase.
_instellingen = new anywheresoftware.b4a.objects.collections.Map();
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
public String  _closedatabase() throws Exception{
// The guard turns closing a database that was never opened into a no-op.
if (_sql.IsInitialized()) { 
_sql.Close();};
return "";
}
/**
 * Adds the setting to _instellingen only; _saveinstellingen stores it.
 */
public String  _createinstellingifnotexists(String _label,String _default) throws Exception{
klant.hardeman.nl.cproperty _prop = null;
// An existing setting keeps its value and only a missing label gets the default: with THEMA
// already holding D, a call with default L leaves D.
if (_instellingen.Get((Object)(_label))!=null) { 
return "";};
_prop = new klant.hardeman.nl.cproperty();
_prop._initialize(ba);
_prop._naam = _label;
_prop._waarde = _default;
_instellingen.Put((Object)(_label),(Object)(_prop));
return "";
}
/**
 * The right must be one of the ";"-separated codes in the RECHTEN setting, exactly.
 */
public boolean  _gebruikerheeftrecht(String _code) throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
String _recht = "";
// Each part is trimmed, but the code is compared as given and case-sensitive: with RECHTEN
// "VERKOOP; INKOOP" the code INKOOP matches, while "inkoop" or " INKOOP" does not.
group1 = _modsupport._stringsplit(ba,_getinstelling(_modsupport._instellingrechtenc),";");
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_recht = BA.ObjectToString(group1.Get(index1));
if ((_recht.trim()).equals(_code)) { 
return anywheresoftware.b4a.keywords.Common.True;};
index1++;
}
;
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * "" for a setting that does not exist.
 */
public String  _getinstelling(String _label) throws Exception{
klant.hardeman.nl.cproperty _prop = null;
// The map gives null for an unknown label, so an unset setting and one stored as "" look the same
// to callers.
_prop = (klant.hardeman.nl.cproperty)(_instellingen.Get((Object)(_label)));
if (_prop == null) { 
return "";};
return _prop._waarde;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Must follow innerInitialize, because _class_globals only creates the map object and it is usable
// only after Initialize.
_instellingen.Initialize();
return "";
}
/**
 * True when the app was installed by the Play store. The argument is not used.
 */
public boolean  _isappfromgoogleplay(String _s) throws Exception{
// Compares this app's installer package name with the Play store's; any other installer, or none
// at all, gives False.
return "com.android.vending".equals(ba.context.getPackageManager().getInstallerPackageName(ba.context.getPackageName()));
}
public String  _opendatabase() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_sql.IsInitialized())) { 
_sql.Initialize(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_databasenaam,anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Loads the stored settings into _instellingen.
 */
public String  _retrieveinstellingen() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
klant.hardeman.nl.cproperty _prop = null;
int _i = 0;
// Stored rows overwrite in-memory entries with the same name, and settings held only in memory
// stay.
_cur = _sql.ExecQuery2("SELECT naam, waarde FROM instellingen",new String[]{});
for (_i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
_prop = new klant.hardeman.nl.cproperty();
_prop._initialize(ba);
_prop._naam = _cur.GetString("naam");
_prop._waarde = _cur.GetString("waarde");
_instellingen.Put((Object)(_prop._naam),(Object)(_prop));
}
_cur.Close();
return "";
}
/**
 * Writes every setting in _instellingen. A database that was closed is opened for this and closed
 * again.
 */
public String  _saveinstellingen() throws Exception{
boolean _wasopen = false;
klant.hardeman.nl.cproperty _prop = null;
anywheresoftware.b4a.objects.collections.List _args = null;
int _i = 0;
// Recorded before _checkdatabaseversie opens the database, so the method can leave it open or
// closed as it found it.
_wasopen = _sql.IsInitialized();
_checkdatabaseversie();
// Every setting is written, changed or not; INSERT OR REPLACE on the naam primary key updates
// existing rows and adds new ones, while rows absent from the map stay in the table.
for (_i = 0; _i < _instellingen.getSize(); _i++) {
_prop = (klant.hardeman.nl.cproperty)(_instellingen.GetValueAt(_i));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_prop._naam));
_args.Add((Object)(_prop._waarde));
_sql.ExecNonQuery2("INSERT OR REPLACE INTO instellingen (naam, waarde) VALUES (?, ?)",_args);
}
if (anywheresoftware.b4a.keywords.Common.Not(_wasopen)) { 
_closedatabase();};
return "";
}
public String  _setinstellingbylabel(String _label,String _waarde) throws Exception{
// A new label gets _waarde from both steps and an existing one from the assignment below, so the
// result is the same either way; nothing is saved here.
_createinstellingifnotexists(_label,_waarde);
((klant.hardeman.nl.cproperty)(_instellingen.Get((Object)(_label))))._waarde = _waarde;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and answers SubNotFound for every name, so no sub is reachable by name
// through this delegate.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
