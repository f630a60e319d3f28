/*
 * Wraps the app's calls to its own server: a reachability check, a version check that may download
 * a new APK, a generic query runner, a device lookup and a fetch of the device's rights. Each call
 * that waits returns a ResumableSubWrapper whose sub runs as a state machine. Resume is entered
 * once by the call and again by the framework when the awaited jobdone or complete event arrives,
 * with the value in result[0]. _initialize must run first so that ba exists and class_globals has
 * set the 5000 ms timeout. CheckVersionApk leaves its verdict in _installeernieuweversie on the
 * instance.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The calls to the server's service: is it there, is there a newer app, is this device registered,
 * and which rights does it have. Each completes with its result.
 */
public class cservice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances. The first initialize fills it from this class's methods, and later
     * instances reuse it instead of scanning again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA only on the first call. A second initialize skips that but still
     * reruns class_globals, which resets the timeout and the update flag.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "klant.hardeman.nl.cservice");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection. Otherwise it is raised as the
        // class_globals event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", klant.hardeman.nl.cservice.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Milliseconds given to the reachability job. It is 0 until class_globals sets it to 5000.
 */
public int _timeoutcheckavailable = 0;
/**
 * Result of the last version check. It is true only when the server's versiecode was higher than
 * the installed versionCode.
 */
public boolean _installeernieuweversie = false;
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
 * False when SERVICE is empty or the server does not answer within _timeoutcheckavailable ms.
 */
public Common.ResumableSubWrapper  _checkserviceavailabe() throws Exception{
// The first resume runs synchronously up to the first WaitFor, so the caller gets the wrapper back
// while the request is still pending.
ResumableSub_CheckServiceAvailabe rsub = new ResumableSub_CheckServiceAvailabe(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckServiceAvailabe extends BA.ResumableSub {
public ResumableSub_CheckServiceAvailabe(klant.hardeman.nl.cservice parent) {
this.parent = parent;
}
klant.hardeman.nl.cservice parent;
String _sservice = "";
klant.hardeman.nl.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // The loop lets a case that sets the next state and breaks fall straight into that state
        // within the same resume. A case that waits returns instead, and the next resume starts at
        // the state it set.
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Reads the server's base address from the app settings through modsupport's _gapp.
_sservice = parent._modsupport._gapp._getinstelling("SERVICE");
if (true) break;

case 1:
// The state is set to -1 before anything can return, so a later stray resume only completes the
// sub with null.
this.state = -1;
// With no address there is nothing to contact, so the sub completes False without sending a
// request.
if ((_sservice).equals("")) { 
Common.ReturnFromResumableSub(this,(Object)(Common.False));
return;};
_job = new klant.hardeman.nl.httpjob();
// The job reports to this cservice instance, and the WaitFor below matches on this same job
// object.
parent._modnet._initialiseerhttpjob(ba,_job,(Object)(parent));
_job._timeout = parent._timeoutcheckavailable;
// The response body is never read. Only whether the download succeeded within
// _timeoutcheckavailable decides the result.
_job._download(_sservice+"/service/check");
Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 2;
return;
case 2:
this.state = -1;
// result[0] is the finished job. Only its success flag is returned, and the body is released
// unread.
_job = (klant.hardeman.nl.httpjob)(result[0]);
_job._release();
Common.ReturnFromResumableSub(this,(Object)(_job._success));
return;
}
;
   }
};
}
/**
 * Sets _installeernieuweversie when the server's newest version code is above this app's, and then
 * downloads that APK to update.apk in the shared folder. Completes True when the server answered
 * (and, for a newer version, the APK was saved).
 */
public Common.ResumableSubWrapper  _checkversionapk() throws Exception{
ResumableSub_CheckVersionApk rsub = new ResumableSub_CheckVersionApk(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckVersionApk extends BA.ResumableSub {
public ResumableSub_CheckVersionApk(klant.hardeman.nl.cservice parent) {
this.parent = parent;
}
klant.hardeman.nl.cservice parent;
klant.hardeman.nl.cobject _oversie = null;
boolean _bready = false;
klant.hardeman.nl.httpjob _job = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Asks for only two fields: id, used to fetch the file, and versiecode, compared with the
// installed version.
_oversie = new klant.hardeman.nl.cobject();
_oversie._initialize(ba,"appversie");
_oversie._initialiseprops(new String[]{"id","versiecode"});
// Waits for the cobject's complete event. result[0] is the Boolean success of the retrieve.
Common.WaitFor("complete", ba, this, (Object)(_oversie._executeget("retrieve")));
this.state = 5;
return;
case 5:
this.state = 1;
_bready = (Boolean)(result[0]);
if (true) break;

case 1:
this.state = 2;
// A failed call completes False. A successful call without a versiecode completes True and leaves
// _installeernieuweversie as it was.
if (Common.Not(_bready) || Common.Not(_oversie._propexists("versiecode"))) { 
Common.ReturnFromResumableSub(this,(Object)(_bready));
return;};
// versiecode is parsed as a double and compared with the installed package's versionCode. For 12
// against 11 the flag becomes true; for 11 against 11 it becomes false. A non-numeric value makes
// parseDouble throw.
parent._installeernieuweversie = Double.parseDouble(_oversie._getpropwaarde("versiecode")) > ba.context.getPackageManager().getPackageInfo(ba.context.getPackageName(),0).versionCode;
// Same or older version: the check counts as successful and nothing is downloaded.
if (Common.Not(parent._installeernieuweversie)) { 
Common.ReturnFromResumableSub(this,(Object)(Common.True));
return;};
_job = new klant.hardeman.nl.httpjob();
parent._modnet._initialiseerhttpjob(ba,_job,(Object)(parent));
// The APK is fetched by the version's id from the appversies archive through modnet.
parent._modnet._downloadfilefromarchief(ba,_job,"appversies",_oversie._getpropwaarde("id"));
Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 6;
return;
case 6:
this.state = 2;
_job = (klant.hardeman.nl.httpjob)(result[0]);
if (true) break;

case 2:
this.state = -1;
if (_job._success) { 
// Written with append False to update.apk in the provider's shared folder, so an earlier download
// with that name is replaced.
_out = File.OpenOutput(parent._starter._provider._sharedfolder,"update.apk",Common.False);
// Copies the job's response stream into the file before the job is released below.
File.Copy2(_job._getinputstream().getObject(),_out.getObject());
_out.Close();};
_job._release();
Common.ReturnFromResumableSub(this,(Object)(_job._success));
return;
}
;
   }
};
}
/**
 * Runs the query on the server (database _xdb); each row becomes a cobject in _xobjecten, which is
 * (re)initialised for it. Completes True when the server reports no errors.
 */
public Common.ResumableSubWrapper  _fillobjectenwithquery(klant.hardeman.nl.cobjecten _xobjecten,String _xsql,String _xdb) throws Exception{
// _xobjecten is initialised here with query as both its endpoint and object name, so the caller
// does not need to prepare it. The SQL and database name travel as the xSql and xDbName
// parameters.
_xobjecten._initialize(ba,"query","query");
_xobjecten._addparameter("xSql",_xsql);
_xobjecten._addparameter("xDbName",_xdb);
// There is no ResumableSub here: the wrapper from executeget is handed straight back, so callers
// wait on that call's own complete result.
return _xobjecten._executeget("execute");
}
/**
 * The id by which the server knows this device.
 */
public String  _getandroidid() throws Exception{
// Read from the platform's secure settings. The same value is sent as xAndroidId by both the
// device lookup and the rights fetch.
return android.provider.Settings.Secure.getString(ba.context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
}
/**
 * "" when the server knows this device (by its Android id), otherwise the server's message.
 */
public Common.ResumableSubWrapper  _getinstellingenbyandroidid() throws Exception{
ResumableSub_GetInstellingenByAndroidId rsub = new ResumableSub_GetInstellingenByAndroidId(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetInstellingenByAndroidId extends BA.ResumableSub {
public ResumableSub_GetInstellingenByAndroidId(klant.hardeman.nl.cservice parent) {
this.parent = parent;
}
klant.hardeman.nl.cservice parent;
klant.hardeman.nl.cobject _oapparaat = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_oapparaat = new klant.hardeman.nl.cobject();
// Looks up the apparaat record by this device's id and requests only naam.
_oapparaat._initialize(ba,"apparaat");
_oapparaat._initialiseprops(new String[]{"naam"});
_oapparaat._addparameter("xAndroidId",parent._getandroidid());
Common.WaitFor("complete", ba, this, (Object)(_oapparaat._executeget("retrieve")));
this.state = 2;
return;
case 2:
this.state = -1;
// The success flag in result[0] is ignored. The outcome is whatever _errorstring holds after the
// call.
Common.ReturnFromResumableSub(this,(Object)(_oapparaat._errorstring()));
return;
}
;
   }
};
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _class_globals() throws Exception{
// Runs on every initialize, so a re-initialised instance gets the 5000 ms timeout back and forgets
// an earlier update result.
_timeoutcheckavailable = (int) (5000);
_installeernieuweversie = false;
return "";
}
/**
 * Stores this device's rights from the server in the RECHTEN setting (codes joined by ";").
 * Completes False, and leaves the setting as it was, when the server can't be reached.
 */
public Common.ResumableSubWrapper  _retrieverechten() throws Exception{
ResumableSub_RetrieveRechten rsub = new ResumableSub_RetrieveRechten(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_RetrieveRechten extends BA.ResumableSub {
public ResumableSub_RetrieveRechten(klant.hardeman.nl.cservice parent) {
this.parent = parent;
}
klant.hardeman.nl.cservice parent;
klant.hardeman.nl.cobjecten _orechten = null;
String _srechten = "";
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_orechten = new klant.hardeman.nl.cobjecten();
// A list request: apparaatrechten names the collection and apparaatrecht each row, and each row
// carries only its recht field.
_orechten._initialize(ba,"apparaatrechten","apparaatrecht");
_orechten._initialiseprops(new String[]{"recht"});
_orechten._addparameter("xAndroidId",parent._getandroidid());
Common.WaitFor("complete", ba, this, (Object)(_orechten._executeget("retrieve")));
this.state = 2;
return;
case 2:
this.state = -1;
// It returns before _srechten is built, which is why a failed call leaves the stored setting
// untouched.
if (Common.Not((Boolean)(result[0]))) { 
Common.ReturnFromResumableSub(this,(Object)(Common.False));
return;};
_srechten = "";
// Puts ';' between the codes. Rows A, B and C give A;B;C, one row gives just its code, and no rows
// give an empty string, which is still stored and so clears the rights.
for (_i = 0; _i < _orechten._objecten.getSize(); _i++) {
_srechten = _srechten+(_i > 0 ? ";" : "")+((klant.hardeman.nl.cobject)(_orechten._objecten.Get(_i)))._getpropwaarde("recht");
}
// Stored under the label held in modsupport's _instellingrechtenc.
parent._modsupport._gapp._setinstellingbylabel(parent._modsupport._instellingrechtenc,_srechten);
Common.ReturnFromResumableSub(this,(Object)(Common.True));
return;
}
;
   }
};
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then returns SubNotFound for every name, so this method never runs a sub
// itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
