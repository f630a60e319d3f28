// Stand-in for the Reflection library (agraham.reflection.Reflection): Java reflection on Target,
// written from the app's call sites.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetActivityBA(BA ba) {
        return ba.currentActivityBA();
    }

    public Object GetActivity(BA ba) {
        return ba.currentActivity();
    }

    public Object GetContext(BA ba) {
        return ba.context;
    }

    /** A field of Target's class or a superclass, public or not. */
    public Object GetField(String name) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    /** One argument given as a string, converted to type ("java.lang.int", "java.lang.boolean", a class name). */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        // Only "java.lang.int" and "java.lang.boolean" are converted in this stub, and any other
        // type gets the string as it stands, whereas the Reflection library also converts the
        // other primitive types such as long, float and double.
        Class<?> t = typeOf(type);
        Object v = arg;
        if (t == int.class)
            v = (int) Double.parseDouble(arg);
        else if (t == boolean.class)
            v = Boolean.parseBoolean(arg);
        return RunMethod4(method, new Object[] {v}, new String[] {type});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        return invoke(Target.getClass(), Target, method, args, types);
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return invoke(Class.forName(className), null, method, args, types);
    }

    public Object CreateObject(String className) throws Exception {
        return Class.forName(className).getConstructor().newInstance();
    }

    /** Target's touches raise sub(view tag, action, x, y, MotionEvent) on ba; its Boolean result consumes the touch. */
    public void SetOnTouchListener(final BA ba, String sub) {
        final String event = sub.toLowerCase(BA.cul);
        ((View) Target).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                Object r = ba.raiseEvent(v, event, v.getTag(), e.getAction(), e.getX(), e.getY(), e);
                return r instanceof Boolean && (Boolean) r;
            }
        });
    }

    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.boolean": return boolean.class;
            default: return Class.forName(name);
        }
    }

    private static Object invoke(Class<?> cls, Object target, String name, Object[] args, String[] types) throws Exception {
        Class<?>[] ts = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            ts[i] = typeOf(types[i]);
        Method m = null;
        for (Class<?> c = cls; c != null && m == null; c = c.getSuperclass()) {
            try {
                m = c.getDeclaredMethod(name, ts);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        if (m == null)
            m = cls.getMethod(name, ts);
        m.setAccessible(true);
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
        }
    }
}
