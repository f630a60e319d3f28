/*
 * Represents one server record as an ordered list of name/value cproperty entries, plus the
 * request parameters and the property names to ask for. _execute wraps the object in a one-off
 * cobjecten of the same name. It then either posts the properties as JSON or issues a GET, waits
 * for completion, and copies back the errors and the first returned object's property list.
 * _initialize must run before use, since it initializes the lists and the map. Lookups by name go
 * through _getprop, which scans the list in order.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * An object on the server: its name, the properties to fetch or to send, and the request
 * parameters. _executeget and _executepost fill _props from the answer and _errors from its errors
 * (or the transport error); both complete with True when there are no errors.
 */
public class cobject extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.cobject");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", klant.hardeman.nl.cobject.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _objectnaam = "";
public String[] _propnamen = null;
/**
 * Handed by reference to the cobjecten that _execute builds.
 */
public anywheresoftware.b4a.objects.collections.Map _parameters = null;
/**
 * May hold duplicate names: _addprop appends without checking, and _getprop returns the first
 * match.
 */
public anywheresoftware.b4a.objects.collections.List _props = null;
public anywheresoftware.b4a.objects.collections.List _errors = null;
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
public String  _addparameter(String _naam,String _waarde) throws Exception{
_parameters.Put((Object)(_naam),(Object)(_waarde));
return "";
}
public String  _addprop(String _naam,String _waarde) throws Exception{
klant.hardeman.nl.cproperty _prop = null;
_prop = new klant.hardeman.nl.cproperty();
_prop._initialize(ba);
_prop._naam = _naam;
_prop._waarde = _waarde;
// Appends even when the name already exists, so a later value does not replace an earlier one for
// _getprop.
_props.Add((Object)(_prop));
return "";
}
public String  _class_globals() throws Exception{
_objectnaam = "";
// An empty array: without _initialiseprops a GET sends xProps with an empty value.
_propnamen = new String[]{};
_parameters = new anywheresoftware.b4a.objects.collections.Map();
_props = new anywheresoftware.b4a.objects.collections.List();
_errors = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Empties the properties and errors; name and parameters stay.
 */
public String  _clear() throws Exception{
// The name and parameters survive, so the same object can be fetched again after clearing.
_props.Clear();
_errors.Clear();
return "";
}
public String  _errorstring() throws Exception{
return _moderrors._errortekst(ba,_errors);
}
/**
 * A GET of this object or a POST of its properties as a JSON object, both through a collection of
 * this object (cobjecten._execute); the first object of the answer becomes the properties.
 */
public Common.ResumableSubWrapper  _execute(String _xactie,boolean _bpost) throws Exception{
// The resumable sub runs at once up to its first wait; the caller gets a wrapper on which to wait
// for the complete result.
ResumableSub_Execute rsub = new ResumableSub_Execute(this,_xactie,_bpost);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Execute extends BA.ResumableSub {
public ResumableSub_Execute(klant.hardeman.nl.cobject parent,String _xactie,boolean _bpost) {
this.parent = parent;
this._xactie = _xactie;
this._bpost = _bpost;
}
klant.hardeman.nl.cobject parent;
String _xactie;
boolean _bpost;
org.json.JSONObject _json = null;
klant.hardeman.nl.cproperty _prop = null;
int _i = 0;
klant.hardeman.nl.cobjecten _oantwoord = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oantwoord = new klant.hardeman.nl.cobjecten();
// Collection and object name are both _objectnaam, so a GET uses the object name as the collection
// segment of the URL.
_oantwoord._initialize(ba,parent._objectnaam,parent._objectnaam);
_oantwoord._parameters = parent._parameters;
_oantwoord._propnamen = parent._propnamen;
// The JSON is built from every property even for a GET, but sent only when _bpost is True; for a
// duplicate name the last value wins, since put overwrites.
_json = new org.json.JSONObject();
for (_i = 0; _i < parent._props.getSize(); _i++) {
_prop = (klant.hardeman.nl.cproperty)(parent._props.Get(_i));
_json.put(_prop._naam,_prop._waarde);
}
// Passing "" for a GET is what makes cobjecten choose GET; for a POST, _xactie is the whole path
// after SERVICE.
Common.WaitFor("complete", ba, this, (Object)(_oantwoord._execute(_xactie,_bpost ? _json.toString() : "")));
return;

case 1:
this.state = -1;
// The old properties and errors are dropped first, so when the answer holds no objects the
// properties are left empty.
parent._clear();
for (_i = 0; _i < _oantwoord._errors.getSize(); _i++) {
parent._errors.Add(_oantwoord._errors.Get(_i));
}
if (_oantwoord._objecten.getSize()>0) { 
// Takes over the first object's property list itself; any further objects in the answer are
// ignored.
parent._props = ((klant.hardeman.nl.cobject)(_oantwoord._objecten.Get((int) (0))))._props;};
// True only when neither the transport nor the answer reported an error; for example, a successful
// call whose JSON carries one error text completes with False.
Common.ReturnFromResumableSub(this,(Object)(parent._errors.getSize()==0));
return;
}
;
   }
};
}
public Common.ResumableSubWrapper  _executeget(String _xactie) throws Exception{
return _execute(_xactie,false);
}
public Common.ResumableSubWrapper  _executepost(String _xpad) throws Exception{
return _execute(_xpad,true);
}
public String  _getobjectnaam() throws Exception{
return _objectnaam;
}
/**
 * The property with this name in any case, or Null.
 */
public klant.hardeman.nl.cproperty  _getprop(String _naam) throws Exception{
klant.hardeman.nl.cproperty _prop = null;
int _i = 0;
for (_i = 0; _i < _props.getSize(); _i++) {
_prop = (klant.hardeman.nl.cproperty)(_props.Get(_i));
// equalsIgnoreCase lets "Id" find "id"; among duplicates the earliest added wins.
if (_prop._naam.equalsIgnoreCase(_naam)) { 
return _prop;};
}
return (klant.hardeman.nl.cproperty)(Common.Null);
}
/**
 * "" for a property that is not there.
 */
public String  _getpropwaarde(String _naam) throws Exception{
klant.hardeman.nl.cproperty _prop = null;
_prop = _getprop(_naam);
// A missing property and one whose value is "" give the same result here; _propexists tells them
// apart.
if (_prop == null) { 
return "";};
return _prop._waarde;
}
public String  _initialiseprops(String[] _xprops) throws Exception{
// Kept by reference; _execute hands this array to the cobjecten that builds xProps from it.
_propnamen = _xprops;
return "";
}
public String  _initialize(BA _ba,String _xobjectnaam) throws Exception{
innerInitialize(_ba);
_objectnaam = _xobjectnaam;
// Required, because _class_globals only creates the wrappers.
_parameters.Initialize();
_props.Initialize();
_errors.Initialize();
return "";
}
public boolean  _propexists(String _naam) throws Exception{
return _getprop(_naam) != null;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and answers SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
