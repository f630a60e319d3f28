// Stands in for B4A's standard HttpUtils2 service module: runs an httpjob's request with HttpURLConnection on a
// background thread, then raises "jobdone"(job), sender job, on the main thread through the BA of the job's
// target (an activity class: its static processBA; a B4A class instance: its ba), where a
// Common.WaitFor("jobdone", ..., job) catches it.
package klant.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
    private static final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "httputils2service");
        t.setDaemon(true);
        return t;
    });

    public static String _process_globals() throws Exception {
        return "";
    }

    /** Jobs submitted and not yet handed back to the main thread. */
    static final java.util.concurrent.atomic.AtomicInteger running = new java.util.concurrent.atomic.AtomicInteger();

    static void submitJob(final httpjob job) {
        running.incrementAndGet();
        pool.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(job.link).openConnection();
                c.setConnectTimeout(job._timeout);
                c.setReadTimeout(job._timeout);
                c.setRequestMethod(job.method);
                if (job.body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(job.body);
                    }
                }
                int status = c.getResponseCode();
                InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
                byte[] data = in == null ? new byte[0] : in.readAllBytes();
                job._success = status / 100 == 2;
                if (job._success)
                    job.response = data;
                else
                    job._errormessage = data.length > 0 ? new String(data, StandardCharsets.UTF_8) : c.getResponseMessage();
            } catch (Exception e) {
                job._success = false;
                job._errormessage = e.toString();
            }
            BA.handler.post(() -> {
                running.decrementAndGet();
                targetBA(job._target).raiseEvent(job, "jobdone", job);
            });
        });
    }

    private static BA targetBA(Object target) {
        if (target instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) target).ba;
        try {
            return (BA) (target instanceof Class ? (Class<?>) target : target.getClass()).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
