/*
 * Plain holder of a name and a value, plus a description and a domain string for settings; its
 * only behaviour is trimming the value for display. capp and cobject create instances, call
 * _initialize and then assign the fields directly.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A name/value pair: a property of a server object, or a setting. A setting also has a description
 * and a domain of allowed values ("D|Donker;L|Licht").
 */
public class cproperty extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.cproperty");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", klant.hardeman.nl.cproperty.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Used as an exact map key in capp, but matched ignoring case in cobject._getprop and
 * cartikel._copyfromobject.
 */
public String _naam = "";
/**
 * Always text here, including ids that cartikel converts to a long.
 */
public String _waarde = "";
public String _omschrijving = "";
public String _domein = "";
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
public String  _class_globals() throws Exception{
_naam = "";
_waarde = "";
_omschrijving = "";
_domein = "";
return "";
}
/**
 * The value as shown on screen: the text as the server sent it, without surrounding spaces.
 */
public String  _formattedwaarde() throws Exception{
// Only leading and trailing whitespace is removed: " 12 kg " becomes "12 kg", and the stored
// _waarde is unchanged.
return _waarde.trim();
}
public String  _initialize(BA _ba) throws Exception{
// _class_globals runs here and resets all four fields to "".
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and answers SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
