// Stand-in for the B4A runtime's service helper (ServiceHelper.StarterHelper), written from the app's
// call sites: starts the process (process globals, then the starter module's Service_Create) once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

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
                Class<?> starter;
                try {
                    starter = Class.forName(pkg + ".starter");
                } catch (ClassNotFoundException e) {
                    return true;
                }
                try {
                    Field f = starter.getField("processBA");
                    if (f.get(null) == null) {
                        BA ba = new BA(activity.getApplicationContext(), null, null, pkg, pkg + ".starter");
                        ba.loadHtSubs(starter);
                        f.set(null, ba);
                    }
                } catch (NoSuchFieldException e) {
                    // a starter without its own process BA
                }
                Method create;
                try {
                    create = starter.getMethod("_service_create");
                } catch (NoSuchMethodException e) {
                    return true;
                }
                create.invoke(null);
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
