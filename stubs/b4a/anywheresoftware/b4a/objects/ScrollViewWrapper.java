// Stands in for the B4A ScrollView wrapper (ScrollViewWrapper: a ScrollView holding one inner panel),
// written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public PanelWrapper getPanel() {
        return ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }
}
