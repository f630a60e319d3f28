// Stand-in for the B4A runtime's class base (B4AClass.ImplB4AClass), written from the app's call sites.
package anywheresoftware.b4a;

public class B4AClass {
    public static class ImplB4AClass {
        public BA ba;

        /** The class's own BA when it has an activity, else the process's current activity BA. */
        public BA getActivityBA() {
            return ba.currentActivityBA();
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
