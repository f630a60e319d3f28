// Stands in for the B4A Button wrapper (ButtonWrapper, an android.widget.Button), written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button build(Context c) {
        return new Button(c);
    }
}
