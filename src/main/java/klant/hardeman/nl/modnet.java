/*
 * Sets up HTTP jobs and starts archive downloads. _initialiseerhttpjob must run on a job before
 * _downloadfilefromarchief uses it. The download URL is built from the SERVICE setting in
 * modsupport._gapp, so modsupport's _process_globals must have run first. The result does not come
 * back as a return value; both methods return "" at once.
 */
package klant.hardeman.nl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * HTTP jobs for the screens: a job reports back to its target module with the "jobdone" event.
 */
public class modnet {
	private static modnet mostCurrent = new modnet();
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
    public moduisupport _moduisupport = null;
    public signaturecapture _signaturecapture = null;
    public sizetofit _sizetofit = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Downloads file _xid of archive _xarchiefnaam ("inkooporderbestanden", ...) from the server as raw
 * bytes. A file that is not there ends the job without success.
 */
public static String  _downloadfilefromarchief(BA _ba,klant.hardeman.nl.httpjob _job,String _xarchiefnaam,String _xid) throws Exception{
// The URL is SERVICE + "/archief/" + archive + "/" + id, so a SERVICE of S, the archive a and the
// id 7 give S/archief/a/7. _gapp is static, so reading it through the _modsupport field works even
// while that field is null.
_job._download(mostCurrent._modsupport._gapp._getinstelling("SERVICE")+"/archief/"+_xarchiefnaam+"/"+_xid);
return "";
}
/**
 * The target (an activity's getObject() or a class instance) gets "jobdone" when the job ends.
 */
public static String  _initialiseerhttpjob(BA _ba,klant.hardeman.nl.httpjob _job,Object _target) throws Exception{
// The job gets an empty name, and the process BA is used when there is one.
_job._initialize(_ba.processBA!=null ? _ba.processBA : _ba,"",_target);
return "";
}
/**
 * Nothing to set up here.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
