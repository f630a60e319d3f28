// Stand-in for the B4A runtime's class base (B4AClass.ImplB4AClass), written from the app's call sites.
package anywheresoftware.b4a;

import java.lang.ref.WeakReference;

public class B4AClass {
    public static class ImplB4AClass {
        public BA ba;

        /** The class's own BA when it has an activity, else the process's current activity BA. */
        public BA getActivityBA() {
            if (ba.activity != null)
                return ba;
            BA p = ba.processBA != null ? ba.processBA : ba;
            WeakReference<BA> w = p.sharedProcessBA.activityBA;
            return w == null ? null : w.get();
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
