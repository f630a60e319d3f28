// Stands in for the B4A EditText wrapper (EditTextWrapper), written from the app's call sites: a text
// change raises eventName_textchanged(old, new).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText build(Context c) {
        return new EditText(c);
    }

    @Override
    protected void hook(final BA ba, final String ev) {
        // Only the text-change event is added here; unlike B4A, this stub never raises
        // eventName_EnterPressed or eventName_FocusChanged.
        super.hook(ba, ev);
        if (!ba.subExists(ev + "_textchanged"))
            return;
        final EditText v = getObject();
        v.addTextChangedListener(new TextWatcher() {
            String old = "";

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                old = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                ba.raiseEventFromUI(v, ev + "_textchanged", old, s.toString());
            }
        });
    }

    public int getSelectionStart() {
        return getObject().getSelectionStart();
    }

    public void setSelectionStart(int i) {
        getObject().setSelection(i);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }
}
