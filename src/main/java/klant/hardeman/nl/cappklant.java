/*
 * Holds shared session state for an app screen flow: a selection mode string, the last order
 * number, and the last sale, customer and navigation objects. _initialize first binds the instance
 * to a BA context and runs _class_globals, which resets the fields and creates fresh child
 * objects. It then sets the order number from _modsupport._lnullc and initializes each child with
 * this instance's ba. callSub dispatches nothing.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cappklant extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance to initialize fills it from this class's
     * methods, and each later BA is built from it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only once, so a repeated _initialize call reuses it but still reruns the
        // globals reset below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.cappklant");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called by reflection with one null argument; otherwise
        // it is raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", klant.hardeman.nl.cappklant.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _artikelselectiemode = "";
public long _laatsteordernr = 0L;
public klant.hardeman.nl.cverkoop _laatsteverkoop = null;
public klant.hardeman.nl.cklant _laatsteklant = null;
public klant.hardeman.nl.cnavigatie _navigatie = null;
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
 * The child objects created here are not yet initialized, so _initialize must follow before they
 * are used.
 */
public String  _class_globals() throws Exception{
_artikelselectiemode = "";
_laatsteordernr = 0L;
_laatsteverkoop = new klant.hardeman.nl.cverkoop();
_laatsteklant = new klant.hardeman.nl.cklant();
_navigatie = new klant.hardeman.nl.cnavigatie();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_laatsteordernr = _modsupport._lnullc;
// Children get this instance's ba, which exists only after innerInitialize has run.
_laatsteverkoop._initialize(ba);
_laatsteklant._initialize(ba);
_navigatie._initialize(ba);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then reports every sub name as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
