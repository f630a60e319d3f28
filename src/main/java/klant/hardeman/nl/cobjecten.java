/*
 * Fetches or posts server objects over HTTP and turns the JSON answer into cobject instances.
 * _execute builds either a GET URL, from the SERVICE setting, collection name, action, parameters
 * and requested property names, or a POST of JSON to SERVICE plus the action. It waits for the
 * job, replaces _objecten and _errors, and completes with True when no error was recorded.
 * _retrievefromjson parses the answer into error texts, cobject entries and the allretrieved flag.
 * _addrange lets a caller gather several fetched batches in one collection.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * A collection of server objects (cobject), fetched in batches: the parameters Batchsize and
 * NrRetrieved choose the batch, _allretrieved says whether it was the last one.
 */
public class cobjecten extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.cobjecten");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", klant.hardeman.nl.cobjecten.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _collectienaam = "";
public String _objectnaam = "";
public String[] _propnamen = null;
public anywheresoftware.b4a.objects.collections.Map _parameters = null;
/**
 * Holds cobject instances; _execute clears it before each answer, so batches add up only through
 * _addrange.
 */
public anywheresoftware.b4a.objects.collections.List _objecten = null;
public anywheresoftware.b4a.objects.collections.List _errors = null;
/**
 * Only _retrievefromjson sets it, so after a failed request it keeps the value of the previous
 * answer.
 */
public boolean _allretrieved = false;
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
/**
 * Appends the objects of another batch.
 */
public String  _addrange(klant.hardeman.nl.cobjecten _wobjecten) throws Exception{
int _i = 0;
// Adds the same cobject references; the other collection's errors and allretrieved flag are not
// taken over.
for (_i = 0; _i < _wobjecten._objecten.getSize(); _i++) {
_objecten.Add(_wobjecten._objecten.Get(_i));
}
return "";
}
public String  _class_globals() throws Exception{
_collectienaam = "";
_objectnaam = "";
_propnamen = new String[]{};
_parameters = new anywheresoftware.b4a.objects.collections.Map();
_objecten = new anywheresoftware.b4a.objects.collections.List();
_errors = new anywheresoftware.b4a.objects.collections.List();
_allretrieved = false;
return "";
}
/**
 * Empties the objects, errors and parameters; the names stay.
 */
public String  _clear() throws Exception{
_objecten.Clear();
_errors.Clear();
// Re-initializing gives an empty parameter map.
_parameters.Initialize();
return "";
}
public String  _errorstring() throws Exception{
return _moderrors._errortekst(ba,_errors);
}
/**
 * With _xjson "" a GET {SERVICE}/{collection}/{_xactie}?{parameters}&xProps=..., otherwise a POST of
 * _xjson to {SERVICE}/{_xactie}; the answer replaces the objects.
 */
public Common.ResumableSubWrapper  _execute(String _xactie,String _xjson) throws Exception{
ResumableSub_Execute rsub = new ResumableSub_Execute(this,_xactie,_xjson);
// Runs the resumable sub up to its wait for the job and returns a wrapper the caller can wait on.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Execute extends BA.ResumableSub {
public ResumableSub_Execute(klant.hardeman.nl.cobjecten parent,String _xactie,String _xjson) {
this.parent = parent;
this._xactie = _xactie;
this._xjson = _xjson;
}
klant.hardeman.nl.cobjecten parent;
String _xactie;
String _xjson;
String _surl = "";
int _i = 0;
klant.hardeman.nl.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_job = new klant.hardeman.nl.httpjob();
// The job is set up by modnet before either request is made.
parent._modnet._initialiseerhttpjob(ba,_job,(Object)(parent));
// An empty _xjson selects GET, so this method cannot POST an empty body.
if ((_xjson).equals("")) { 
// Example: with SERVICE srv, collection klanten, action zoek, parameter naam "a b" and property
// names id and naam, the URL becomes srv/klanten/zoek?naam=a+b&xProps=id%2Cnaam.
_surl = parent._modsupport._gapp._getinstelling("SERVICE")+"/"+parent._collectienaam+"/"+_xactie+"?";
for (_i = 0; _i < parent._parameters.getSize(); _i++) {
// Each key and value is URL-encoded and followed by &, which the always-appended xProps then
// follows.
_surl = _surl+java.net.URLEncoder.encode(BA.ObjectToString(parent._parameters.GetKeyAt(_i)),"UTF8")+"="+java.net.URLEncoder.encode(BA.ObjectToString(parent._parameters.GetValueAt(_i)),"UTF8")+"&";
}
_surl = _surl+"xProps="+java.net.URLEncoder.encode(String.join(",",parent._propnamen),"UTF8");
_job._download(_surl);
}else {
// A POST goes to SERVICE plus the action only; collection name, parameters and property names are
// not sent.
_job._poststring(parent._modsupport._gapp._getinstelling("SERVICE")+"/"+_xactie,_xjson);
}
Common.WaitFor("jobdone", ba, this, (Object)(_job));
// After the wait, state 5 takes the finished job from the event's result and falls through to
// state 1.
this.state = 5;
return;
case 5:
this.state = 1;
_job = (klant.hardeman.nl.httpjob)(result[0]);
if (true) break;

case 1:
this.state = 4;
// Old objects and errors are dropped for every answer, success or failure.
parent._objecten.Clear();
parent._errors.Clear();
if (_job._success) { 
parent._retrievefromjson(_job._getstring());
}else {
// On failure the job's error message becomes the only error.
parent._errors.Add((Object)(_job._errormessage));
}if (true) break;

case 4:
this.state = -1;
// The job is released on both paths before completing with True when _errors is empty.
_job._release();
Common.ReturnFromResumableSub(this,(Object)(parent._errors.getSize()==0));
return;
}
;
   }
};
}
public Common.ResumableSubWrapper  _executeget(String _xactie) throws Exception{
return _execute(_xactie,"");
}
/**
 * The first object whose property _xpropnaam has the value _xwaarde, or Null.
 */
public klant.hardeman.nl.cobject  _getchildobjectbyprop(String _xpropnaam,String _xwaarde) throws Exception{
klant.hardeman.nl.cobject _oobject = null;
int _i = 0;
for (_i = 0; _i < _objecten.getSize(); _i++) {
_oobject = (klant.hardeman.nl.cobject)(_objecten.Get(_i));
// Compares the value exactly and case-sensitively; an object without the property yields "" and
// matches only when _xwaarde is "".
if (_oobject._getpropwaarde(_xpropnaam).equals(_xwaarde)) { 
return _oobject;};
}
return (klant.hardeman.nl.cobject)(Common.Null);
}
public String  _initialiseprops(String[] _xprops) throws Exception{
_propnamen = _xprops;
return "";
}
public String  _initialize(BA _ba,String _xcollectienaam,String _xobjectnaam) throws Exception{
innerInitialize(_ba);
_collectienaam = _xcollectienaam;
_objectnaam = _xobjectnaam;
_parameters.Initialize();
_objecten.Initialize();
_errors.Initialize();
return "";
}
/**
 * Adds the objects of a JSON text: a server answer {"errors":[..],"objecten":[..],"allretrieved":..}
 * or a list of files kept in a property, {"inkooporderbestanden":[{"id":"1",..},..]}. Each object
 * becomes a cobject with its values as properties; "errors" go to _errors.
 */
public String  _retrievefromjson(String _xjson) throws Exception{
org.json.JSONObject _o = null;
org.json.JSONArray _lijst = null;
org.json.JSONObject _rij = null;
klant.hardeman.nl.cobject _oobject = null;
java.util.Iterator<String> _keys = null;
String _key = "";
int _i = 0;
_o = new org.json.JSONObject(_xjson);
// A missing allretrieved counts as True, so an answer without the key is treated as the last
// batch.
_allretrieved = _o.optBoolean("allretrieved",Common.True);
_lijst = new org.json.JSONArray();
_keys = _o.keys();
// "errors" feeds _errors and any other key holding an array becomes the list; if several keys hold
// arrays, the last one iterated is used.
while (_keys.hasNext()) {
_key = _keys.next();
if (_key.equals("errors")) { 
for (_i = 0; _i < _o.getJSONArray(_key).length(); _i++) {
// Error texts are appended in array order after any errors already present.
_errors.Add((Object)(_o.getJSONArray(_key).getString(_i)));
}
}else if (_o.optJSONArray(_key) != null) { 
_lijst = _o.getJSONArray(_key);};
}
// With no array key, the empty array created above yields no objects.
for (_i = 0; _i < _lijst.length(); _i++) {
// Each element must be a JSON object; getJSONObject throws for anything else.
_rij = _lijst.getJSONObject(_i);
_oobject = new klant.hardeman.nl.cobject();
_oobject._initialize(ba,_objectnaam);
_keys = _rij.keys();
while (_keys.hasNext()) {
_key = _keys.next();
// optString gives numbers and booleans as text; each key becomes one property.
_oobject._addprop(_key,_rij.optString(_key));
}
_objecten.Add((Object)(_oobject));
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and answers SubNotFound for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
