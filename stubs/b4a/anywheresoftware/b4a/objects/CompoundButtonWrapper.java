// Stands in for the B4A compound-button wrappers (CompoundButtonWrapper: CheckBoxWrapper, RadioButtonWrapper),
// written from the app's call sites.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.RadioButton;

public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
    }

    public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
    }
}
