// Stands in for the B4A Activity wrapper (ActivityWrapper, the activity's root BALayout), written from
// the app's call sites.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper() {
    }

    /**
     * This stub ignores eventName and hooks no events on the root panel, so it never raises
     * Activity_Click or Activity_Touch, unlike B4A.
     */
    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
    }

    private Activity activity() {
        return (Activity) getObject().getContext();
    }

    public void setTitle(CharSequence title) {
        activity().setTitle(title);
    }

    public CharSequence getTitle() {
        return activity().getTitle();
    }

    public void Finish() {
        activity().finish();
    }

    /** Every view below the root, depth first. */
    public BA.IterableList GetAllViewsRecursive() {
        List l = new List();
        l.Initialize();
        addAll(getObject(), l);
        return l;
    }

    private static void addAll(ViewGroup g, List l) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            l.Add(v);
            if (v instanceof ViewGroup)
                addAll((ViewGroup) v, l);
        }
    }
}
