// Stand-in for the B4A Phone library (phone.Phone), written from the app's call sites.
package anywheresoftware.b4a.phone;

import android.os.Build;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
