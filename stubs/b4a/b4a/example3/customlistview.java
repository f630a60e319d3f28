// Stands in for the B4A CustomListView class library (b4a.example3.customlistview), written from the app's
// call sites: a vertical ScrollView whose inner BALayout panel stacks the item panels. A tap on an item
// raises <eventName>_itemclick(index, value); after adds and scrolls a posted check raises
// <eventName>_visiblerangechanged(first, last) when the visible items change. Events go to the module
// that loaded the layout, through the BA given to _initialize.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class customlistview {
    public B4XViewWrapper _sv;
    public int _defaulttextbackgroundcolor;
    public int _pressedcolor;

    private BA ba;
    private String eventName;
    private PanelWrapper base;
    private ScrollView sv;
    private BALayout inner;
    private final ArrayList<View> panels = new ArrayList<View>();
    private final ArrayList<Object> values = new ArrayList<Object>();
    private int first = -1, last = -1;
    private boolean checkPosted;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return "";
    }

    public String _designercreateview(PanelWrapper base, LabelWrapper lbl, Map props) {
        this.base = base;
        sv = new ScrollView(base.getObject().getContext()) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                postCheck();
            }
        };
        inner = new BALayout(sv.getContext());
        sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        base.AddView(sv, 0, 0, base.getWidth(), base.getHeight());
        _sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
        return "";
    }

    public B4XViewWrapper _asview() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base.getObject());
    }

    /** Appends the item panel below the others, at the list's width and the panel's own height. */
    public Object _add(B4XViewWrapper pnl, final Object value) {
        final View p = pnl.getObject();
        int top = innerHeight();
        inner.addView(p, new BALayout.LayoutParams(0, top, base.getWidth(), pnl.getHeight()));
        setInnerHeight(top + pnl.getHeight());
        panels.add(p);
        values.add(value);
        p.setOnClickListener(v -> {
            int i = panels.indexOf(p);
            if (i >= 0)
                ba.raiseEventFromUI(this, eventName + "_itemclick", i, values.get(i));
        });
        postCheck();
        return "";
    }

    public Object _clear() {
        inner.removeAllViews();
        panels.clear();
        values.clear();
        setInnerHeight(0);
        first = last = -1;
        return "";
    }

    public int _getsize() {
        return panels.size();
    }

    public B4XViewWrapper _getpanel(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panels.get(index));
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    private int innerHeight() {
        return inner.getLayoutParams().height;
    }

    private void setInnerHeight(int h) {
        inner.getLayoutParams().height = h;
        inner.requestLayout();
    }

    private void postCheck() {
        if (checkPosted)
            return;
        checkPosted = true;
        BA.handler.post(() -> {
            checkPosted = false;
            checkVisibleRange();
        });
    }

    /** Raises visiblerangechanged when the items overlapping the visible part have changed. */
    private void checkVisibleRange() {
        int top = sv.getScrollY(), bottom = top + (sv.getHeight() > 0 ? sv.getHeight() : base.getHeight());
        int f = -1, l = -1;
        for (int i = 0; i < panels.size(); i++) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) panels.get(i).getLayoutParams();
            if (lp.top < bottom && lp.top + lp.height > top) {
                if (f < 0)
                    f = i;
                l = i;
            }
        }
        if (f < 0 || (f == first && l == last))
            return;
        first = f;
        last = l;
        ba.raiseEvent(this, eventName + "_visiblerangechanged", f, l);
    }
}
