// Stand-in for the B4A IME library (objects.IME), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    public void Initialize(String eventName) {
    }

    /** Hides the soft keyboard of the current activity's window. */
    public void HideKeyboard(BA ba) {
        Activity a = ba.currentActivity();
        if (a == null)
            return;
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(a.getWindow().getDecorView().getWindowToken(), 0);
    }
}
