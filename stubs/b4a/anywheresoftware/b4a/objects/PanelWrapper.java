// Stands in for the B4A Panel wrapper (PanelWrapper, a ViewGroup; new panels are BALayouts), written
// from the app's call sites.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup build(Context c) {
        return new BALayout(c);
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public ConcreteViewWrapper GetView(int index) {
        return ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
    }

    public void AddView(View v, int left, int top, int width, int height) {
        addView(getObject(), v, left, top, width, height);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void RemoveViewAt(int index) {
        getObject().removeViewAt(index);
    }

    /**
     * This stub always returns null instead of the LayoutValues that B4A's LoadLayout returns.
     */
    public Object LoadLayout(String name, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(name, ba, getObject());
    }
}
