// Stands in for the B4A Spinner wrapper (SpinnerWrapper with its B4ASpinner), written from the app's call
// sites: a list of strings; a user selection raises eventName_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {

    /** A Spinner over a list of strings, with its item text colour/size and drop-down text colour. */
    public static class B4ASpinner extends Spinner {
        final ArrayAdapter<String> adapter;
        int textColor = 0xff000000, dropdownTextColor = 0xff000000;
        float textSize = 16;
        /** The selection the app knows of: re-selecting it (layout, code) raises no event. */
        int known;

        public B4ASpinner(Context c) {
            super(c);
            adapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return style(super.getView(position, convertView, parent), textColor);
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return style(super.getDropDownView(position, convertView, parent), dropdownTextColor);
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }

        private View style(View v, int color) {
            TextView t = (TextView) v;
            t.setTextColor(color);
            t.setTextSize(textSize);
            return v;
        }
    }

    @Override
    protected B4ASpinner build(Context c) {
        return new B4ASpinner(c);
    }

    /** A spinner takes no click listener: only the selection event is hooked. */
    @Override
    protected void hook(final BA ba, final String ev) {
        final B4ASpinner s = getObject();
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == s.known)
                    return;
                s.known = position;
                ba.raiseEventFromUI(s, ev + "_itemclick", position, s.adapter.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        getObject().adapter.add(item);
    }

    public void AddAll(List items) {
        for (int i = 0; i < items.getSize(); i++)
            getObject().adapter.add(String.valueOf(items.Get(i)));
    }

    public void Clear() {
        getObject().adapter.clear();
        getObject().known = 0;
    }

    public int getSize() {
        return getObject().adapter.getCount();
    }

    public String GetItem(int index) {
        return getObject().adapter.getItem(index);
    }

    public int IndexOf(String item) {
        return getObject().adapter.getPosition(item);
    }

    public void setSelectedIndex(int index) {
        getObject().known = index;
        getObject().setSelection(index);
    }

    public String getSelectedItem() {
        int i = getObject().getSelectedItemPosition();
        if (i < 0)
            i = getObject().known;
        return i < 0 || i >= getSize() ? "" : GetItem(i);
    }

    public void setTextColor(int color) {
        getObject().textColor = color;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
    }

    public void setDropdownTextColor(int color) {
        getObject().dropdownTextColor = color;
        getObject().adapter.notifyDataSetChanged();
    }
}
