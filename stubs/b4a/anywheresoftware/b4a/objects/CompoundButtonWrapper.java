// Stands in for the B4A compound-button wrappers (CompoundButtonWrapper: CheckBoxWrapper, RadioButtonWrapper),
// written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.RadioButton;

public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
        @Override
        protected CheckBox build(Context c) {
            return new CheckBox(c);
        }
    }

    public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
        @Override
        protected RadioButton build(Context c) {
            return new RadioButton(c);
        }
    }
}
