// Stands in for the B4A ProgressBar wrapper (ProgressBarWrapper), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar build(Context c) {
        return new ProgressBar(c);
    }

    public void setIndeterminate(boolean b) {
        getObject().setIndeterminate(b);
    }
}
