// Stand-in for the B4A keywords (Common): constants, resumable-sub plumbing (WaitFor, Sleep,
// ReturnFromResumableSub), CallSub, StartActivity, message boxes and small helpers. Written from the
// app's call sites.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** Set by BALayout.setDeviceScale. */
    public static float Density = 1f;

    public static final Colors Colors = new Colors();
    public static final File File = new File();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();
    public static final Gravity Gravity = new Gravity();
    public static final Typeface Typeface = new Typeface();
    public static final DialogResponse DialogResponse = new DialogResponse();

    public static class Bit {
        public int And(int a, int b) {
            return a & b;
        }

        public int Or(int a, int b) {
            return a | b;
        }
    }

    public static class Regex {
        public String[] Split(String pattern, String text) {
            return Pattern.compile(pattern).split(text);
        }
    }

    public static class Gravity {
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
        public static final int LEFT = android.view.Gravity.LEFT;
        public static final int RIGHT = android.view.Gravity.RIGHT;
        public static final int TOP = android.view.Gravity.TOP;
    }

    public static class Typeface {
        public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
    }

    /** The dialog button values (android.content.DialogInterface); CANCEL is the middle button. */
    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
    }

    /** What a resumable sub returns to its caller: a wrapper around its BA.ResumableSub. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    private static BALayout rootOf(BA ba) {
        if (ba.vg != null)
            return ba.vg;
        BA a = ba.currentActivityBA();
        return a == null ? null : a.vg;
    }

    /** p percent of the activity's root width, in pixels. */
    public static int PerXToCurrent(float p, BA ba) {
        BALayout root = rootOf(ba);
        return root == null ? 0 : (int) (root.getWidth() * p / 100);
    }

    /** p percent of the activity's root height, in pixels. */
    public static int PerYToCurrent(float p, BA ba) {
        BALayout root = rootOf(ba);
        return root == null ? 0 : (int) (root.getHeight() * p / 100);
    }

    /** o is an activity class or an Intent. */
    public static void StartActivity(BA ba, Object o) {
        Context c = ba.activityOrContext();
        Intent i = o instanceof Intent ? (Intent) o : new Intent(c, (Class<?>) o);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    /** Parks rs until event is raised by sender (a ResumableSubWrapper stands for its sub; null: any sender). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        if (sender instanceof ResumableSubWrapper)
            sender = ((ResumableSubWrapper) sender).getObject();
        BA.addWaiter(event, ba, rs, sender);
    }

    /** Raises "complete"(value) from rs on the handler, so a WaitFor after the call still catches it. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.resumeWaiter("complete", rs, new Object[] {value});
            }
        });
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> BA.resume(ba, rs, new Object[0]), ms);
    }

    /** Calls sub of a B4A class instance, or of an activity (instance or class) through its processBA. */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        if (component instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) component).ba.raiseEvent(null, sub);
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        try {
            BA target = (BA) c.getField("processBA").get(null);
            return target.raiseEvent(null, sub);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Exception LastException(BA ba) {
        return (ba.processBA != null ? ba.processBA : ba).lastException;
    }

    /** Shows an AlertDialog; closing it raises "msgbox_result"(DialogResponse) on ba. */
    public static void MsgboxAsync(CharSequence message, CharSequence title, final BA ba) {
        new AlertDialog.Builder(ba.activityOrContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        ba.raiseEvent(null, "msgbox_result", which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface d) {
                        ba.raiseEvent(null, "msgbox_result", DialogResponse.CANCEL);
                    }
                })
                .show();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * id and color are ignored here and the message goes to standard output, unlike B4A, which
     * writes it to the Android log.
     */
    public static void LogImpl(String id, String message, int color) {
        System.out.println(message);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, name);
        return b;
    }

    private static final Pattern NUMBER = Pattern.compile("\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?\\s*");

    public static boolean IsNumber(String s) {
        return s != null && NUMBER.matcher(s).matches();
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Sqrt(double d) {
        return Math.sqrt(d);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static char Chr(int c) {
        return (char) c;
    }
}
