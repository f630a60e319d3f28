// Stands in for the B4A StateListDrawable wrapper, written from the app's call sites: the first state
// that matches wins, so states are added most specific first.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<Drawable> {
    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    private android.graphics.drawable.StateListDrawable sld() {
        return (android.graphics.drawable.StateListDrawable) getObject();
    }

    public void AddState(int state, Drawable d) {
        sld().addState(new int[] {state}, d);
    }

    public void AddState2(int[] states, Drawable d) {
        sld().addState(states, d);
    }

    public void AddCatchAllState(Drawable d) {
        sld().addState(new int[0], d);
    }
}
