// Stands in for the B4A designer-layout loader (LoadLayout), written from the app's call sites. A layout is
// the asset <name lower-cased>.bal, here plain JSON:
//   {"views":[{"name":"txtOms","type":"EditText","left":"5dip","top":"55dip","width":"100%x-10dip",
//              "height":"45dip","text":"","textSize":16,"hint":""}, ...]}
// Keys per view: name, type, left, top, width, height (sums/differences of "N" or "Ndip" = dip, "N%x" /
// "N%y" = percent of the target panel's width / height), text, textSize, hint, textColor, color (an int
// or "#rrggbb"/"#aarrggbb"), tag, visible, enabled. Types: Label, Button, EditText, Spinner, ImageView,
// Panel, or the class name of a custom view (_initialize then _designercreateview).
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

public class LayoutBuilder {
    private static final Pattern TERM = Pattern.compile("([+-]?)([0-9.]+)(dip|%x|%y)?");

    /** Builds the layout's views into parent and puts each into the loading module's _name field. */
    public static Object loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        String json = File.ReadString(File.getDirAssets(), name.toLowerCase(BA.cul) + ".bal");
        JSONArray views = new JSONObject(json).getJSONArray("views");
        float density = parent.getResources().getDisplayMetrics().density;
        int pw = size(parent, ba, true), ph = size(parent, ba, false);
        Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        for (int i = 0; i < views.length(); i++) {
            JSONObject o = views.getJSONObject(i);
            String vname = o.getString("name");
            int l = pos(o.optString("left", "0"), density, pw, ph);
            int t = pos(o.optString("top", "0"), density, pw, ph);
            int w = pos(o.optString("width", "0"), density, pw, ph);
            int h = pos(o.optString("height", "0"), density, pw, ph);
            ViewWrapper<?> vw = builtIn(o.getString("type"));
            Object bound;
            if (vw != null) {
                vw.create(ba);
                ViewWrapper.addView(parent, vw.getObject(), l, t, w, h);
                apply(o, vw);
                vw.hook(ba, vname.toLowerCase(BA.cul));
                bound = vw.getObject();
            } else {
                bound = custom(o, ba, target, parent, l, t, w, h);
            }
            bind(target, vname, bound);
        }
        return null;
    }

    private static ViewWrapper<?> builtIn(String type) {
        switch (type) {
            case "Label": return new LabelWrapper();
            case "Button": return new ButtonWrapper();
            case "EditText": return new EditTextWrapper();
            case "Spinner": return new SpinnerWrapper();
            case "ImageView": return new ImageViewWrapper();
            case "Panel": return new PanelWrapper();
            default: return null;
        }
    }

    private static void apply(JSONObject o, ViewWrapper<?> vw) {
        View v = vw.getObject();
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if (o.has("text"))
                tv.setText(o.optString("text"));
            if (o.has("textSize"))
                tv.setTextSize((float) o.optDouble("textSize"));
            if (o.has("hint"))
                tv.setHint(o.optString("hint"));
            if (o.has("textColor"))
                tv.setTextColor(color(o.opt("textColor")));
        }
        if (o.has("color"))
            vw.setColor(color(o.opt("color")));
        v.setTag(o.optString("tag", ""));
        if (!o.optBoolean("visible", true))
            vw.setVisible(false);
        if (!o.optBoolean("enabled", true))
            vw.setEnabled(false);
    }

    private static int color(Object c) {
        return c instanceof Number ? ((Number) c).intValue() : Color.parseColor(c.toString());
    }

    /** new X(), _initialize(ba, callback, name), then _designercreateview(base panel, label, props). */
    private static Object custom(JSONObject o, BA ba, Object callback, ViewGroup parent, int l, int t, int w, int h)
            throws Exception {
        JavaObject cv = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                Class.forName(o.getString("type")).getDeclaredConstructor().newInstance());
        cv.RunMethod("_initialize", new Object[] {ba, callback, o.getString("name")});
        PanelWrapper base = new PanelWrapper();
        base.Initialize(ba, "");
        ViewWrapper.addView(parent, base.getObject(), l, t, w, h);
        base.setTag(cv.getObject());
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        apply(o, lbl);
        Map props = new Map();
        props.Initialize();
        for (Iterator<String> k = o.keys(); k.hasNext();) {
            String key = k.next();
            props.Put(key, o.get(key));
        }
        cv.RunMethod("_designercreateview", new Object[] {base, lbl, props});
        return cv.getObject();
    }

    /** Puts the view (in a new wrapper of the field's type) or custom view into target._name, if declared. */
    private static void bind(Object target, String name, Object value) throws Exception {
        if (target == null)
            return;
        Field f;
        try {
            f = target.getClass().getField("_" + name.toLowerCase(BA.cul));
        } catch (NoSuchFieldException e) {
            return;
        }
        if (value instanceof View && AbsObjectWrapper.class.isAssignableFrom(f.getType()))
            value = AbsObjectWrapper.ConvertToWrapper(f.getType().getDeclaredConstructor().newInstance(), value);
        f.set(target, value);
    }

    private static int pos(String s, float density, int pw, int ph) {
        Matcher m = TERM.matcher(s.replace(" ", ""));
        double sum = 0;
        while (m.find()) {
            double n = Double.parseDouble(m.group(2));
            String unit = m.group(3);
            double v = "%x".equals(unit) ? n * pw / 100 : "%y".equals(unit) ? n * ph / 100 : n * density;
            sum += "-".equals(m.group(1)) ? -v : v;
        }
        return (int) Math.round(sum);
    }

    /** The panel's width/height; before its first layout its LayoutParams, else the activity root's. */
    private static int size(ViewGroup p, BA ba, boolean width) {
        int s = width ? p.getWidth() : p.getHeight();
        ViewGroup.LayoutParams lp = p.getLayoutParams();
        if (s == 0 && lp != null)
            s = Math.max(0, width ? lp.width : lp.height);
        if (s == 0)
            s = width ? Common.PerXToCurrent(100, ba) : Common.PerYToCurrent(100, ba);
        return s;
    }
}
