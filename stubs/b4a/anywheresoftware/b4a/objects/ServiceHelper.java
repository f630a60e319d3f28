// Stand-in for the B4A runtime's service helper (ServiceHelper.StarterHelper), written from the app's
// call sites: starts the process (process globals, then the starter module's Service_Create) once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static boolean started;

        /** Runs <package>.main.initializeProcessGlobals() and starter._service_create once; true = post the runnable. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean always) {
            if (started)
                return true;
            started = true;
            String pkg = processBA.className.substring(0, processBA.className.lastIndexOf('.'));
            try {
                Class.forName(pkg + ".main").getMethod("initializeProcessGlobals").invoke(null);
                Class<?> starter = Class.forName(pkg + ".starter");
                BA ba = new BA(activity.getApplicationContext(), null, null, pkg, pkg + ".starter");
                ba.loadHtSubs(starter);
                starter.getField("processBA").set(null, ba);
                starter.getMethod("_service_create").invoke(null);
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable t = e.getCause();
                throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return true;
        }
    }
}
