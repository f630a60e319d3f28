// Stands in for the B4A generic view wrapper (ConcreteViewWrapper, any android.view.View), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
    public Object getParent() {
        return getObject().getParent();
    }
}
