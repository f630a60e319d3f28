// Stand-in for the B4A runtime context (BA): event dispatch by sub name, resumable subs, and the
// conversion helpers the generated code calls. Written from the app's call sites.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Locale cul = Locale.US;
    public static Context applicationContext;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public Context context;
    public Activity activity;
    public BALayout vg;
    public BA processBA;
    public Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public String className;
    public SharedProcessBA sharedProcessBA;
    public Exception lastException;

    /** Shared between a process BA and the BAs made from it. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** Base of the generated ResumableSub_X classes. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** A resumable sub parked by Common.WaitFor until event is raised by sender (null: any sender). */
    static class Waiter {
        String event;
        Object sender;
        BA ba;
        ResumableSub rs;
    }
    static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
        Waiter w = new Waiter();
        w.event = event.toLowerCase(cul);
        w.ba = ba;
        w.rs = rs;
        w.sender = sender;
        waiters.add(w);
    }

    /** Resumes the first waiter for (event, sender); false when there is none. */
    public static boolean resumeWaiter(String event, Object sender, Object[] params) {
        Waiter found = null;
        for (Waiter w : waiters) {
            if (w.event.equals(event) && (w.sender == null || w.sender == sender)) {
                found = w;
                break;
            }
        }
        if (found == null)
            return false;
        waiters.remove(found);
        resume(found.ba, found.rs, params);
        return true;
    }

    /** rs.resume(ba, result); a checked exception comes out as a RuntimeException. */
    public static void resume(BA ba, ResumableSub rs, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BA(Context ctx, BALayout vg, BA processBA, String pkg, String cls) {
        this.context = ctx;
        this.className = cls;
        if (processBA == null) {
            applicationContext = ctx.getApplicationContext();
            sharedProcessBA = new SharedProcessBA();
        } else {
            this.activity = (Activity) ctx;
            this.vg = vg;
            this.processBA = processBA;
            this.htSubs = processBA.htSubs;
            this.sharedProcessBA = processBA.sharedProcessBA;
        }
    }

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String cls) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = this.processBA.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = cls;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<String, Method>();
        for (Method m : c.getDeclaredMethods()) {
            String n = m.getName();
            if (n.startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(n.substring(1).toLowerCase(cul), m);
            }
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        event = event.toLowerCase(cul);
        if (resumeWaiter(event, sender, params))
            return null;
        Method m = htSubs == null ? null : htSubs.get(event);
        if (m == null)
            return null;
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget,
                    params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * allowDuringPause and throwErrors are ignored here, so the event is raised even while the
     * activity is paused, whereas B4A drops an event for a paused activity unless allowDuringPause
     * is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrors, Object... params) {
        return raiseEvent(sender, event, params);
    }

    public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
        return null;
    }

    public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrors, Object[] params) {
        return raiseEventFromUI(sender, event, params);
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** Pauses are not tracked in this stand-in. */
    public void setActivityPaused(boolean paused) {
    }

    /** No hooks are registered in this stand-in. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** No activity is started for a result in this app; nothing to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Kept on the process BA, where Common.LastException reads it. */
    public void setLastException(Exception e) {
        (processBA != null ? processBA : this).lastException = e;
    }

    /** This BA when it has an activity, else the process's current activity BA (or null). */
    public BA currentActivityBA() {
        if (activity != null)
            return this;
        WeakReference<BA> w = sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    /** The activity of currentActivityBA(), or null. */
    public Activity currentActivity() {
        BA a = currentActivityBA();
        return a == null ? null : a.activity;
    }

    /** currentActivity(), else the context. */
    public Context activityOrContext() {
        Activity a = currentActivity();
        return a != null ? a : context;
    }

    /**
     * Writes to standard output in this stub, unlike B4A, which writes the text to the Android
     * log.
     */
    public static void LogInfo(String s) {
        System.out.println(s);
    }

    public static String NumberToString(int i) {
        return String.valueOf(i);
    }

    public static String NumberToString(long l) {
        return String.valueOf(l);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        return (long) ObjectToNumber(o);
    }

    /** Index of the first value equal to o (numbers compared by value), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (o == null ? v == null : o.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    /** "[field=value, ...]" of the public instance fields. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
        return Enum.valueOf(c, name);
    }
}
