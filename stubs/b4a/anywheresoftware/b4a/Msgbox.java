// Stand-in for the B4A runtime's modal message box support (Msgbox), written from the app's call sites.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /** Called on pause. The app shows no modal message box (only async dialogs, which stay open). */
    public static void dismiss(boolean force) {
    }
}
