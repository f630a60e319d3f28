// Stands in for the B4A Label wrapper (LabelWrapper, an android.widget.TextView), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView build(Context c) {
        return new TextView(c);
    }
}
