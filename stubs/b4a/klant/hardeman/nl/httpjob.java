// Stands in for B4A's standard HttpUtils2 class HttpJob (a B4A class compiled into the app package): one HTTP
// request. httputils2service runs it on a background thread and raises "jobdone"(job) on the main thread.
package klant.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public class httpjob extends B4AClass.ImplB4AClass {
    public boolean _success;
    public String _errormessage = "";
    /** The module that gets "jobdone": an activity class or a B4A class instance. */
    public Object _target;
    /** Connect and read timeout, in ms. */
    public int _timeout = 30000;
    String method;
    String link;
    byte[] body;
    byte[] response = new byte[0];

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        _target = target;
        return "";
    }

    public String _download(String link) {
        this.link = link;
        method = "GET";
        httputils2service.submitJob(this);
        return "";
    }

    /** Posts text (UTF-8, sent as JSON). */
    public String _poststring(String link, String text) {
        this.link = link;
        method = "POST";
        body = text.getBytes(StandardCharsets.UTF_8);
        httputils2service.submitJob(this);
        return "";
    }

    public String _getstring() {
        return new String(response, StandardCharsets.UTF_8);
    }

    public File.InputStreamWrapper _getinputstream() {
        return (File.InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.InputStreamWrapper(),
                new ByteArrayInputStream(response));
    }

    public String _release() {
        response = new byte[0];
        return "";
    }
}
