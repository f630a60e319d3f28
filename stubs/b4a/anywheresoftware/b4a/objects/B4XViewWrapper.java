// Stands in for the B4A cross-platform view wrapper (B4XViewWrapper, with XUI.CreatePanel), written
// from the app's call sites.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends ViewWrapper<View> {

    public static class XUI {
        /** A new empty panel (a BALayout) that raises its events as eventName. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }
    }

    /** Moves and sizes the view at once (the duration is not animated). */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    private ViewGroup group() {
        return (ViewGroup) getObject();
    }

    public Object LoadLayout(String name, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(name, ba, group());
    }

    public void AddView(View v, int left, int top, int width, int height) {
        addView(group(), v, left, top, width, height);
    }

    public int getNumberOfViews() {
        return group().getChildCount();
    }

    public B4XViewWrapper GetView(int index) {
        return ConvertToWrapper(new B4XViewWrapper(), group().getChildAt(index));
    }

    /** The panel inside a ScrollView. */
    public B4XViewWrapper getScrollViewInnerPanel() {
        return ConvertToWrapper(new B4XViewWrapper(), group().getChildAt(0));
    }
}
