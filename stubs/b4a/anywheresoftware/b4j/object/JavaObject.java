// Stand-in for the JavaObject library (b4j.object.JavaObject): calls methods by name on the wrapped
// object (or on a class, for statics). Written from the app's call sites.
package anywheresoftware.b4j.object;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** Wraps the current activity, else the BA's context. */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.activityOrContext());
        return this;
    }

    /** Wraps the class, so RunMethod calls its static methods. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Class<?> c = isStatic ? (Class<?>) o : o.getClass();
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic && fits(m.getParameterTypes(), args)) {
                try {
                    return m.invoke(isStatic ? null : o, args);
                } catch (InvocationTargetException e) {
                    Throwable t = e.getCause();
                    throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
                }
            }
        }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return ConvertToWrapper(new JavaObject(), RunMethod(name, args));
    }

    public Object GetField(String name) throws Exception {
        return getObject().getClass().getField(name).get(getObject());
    }

    private static boolean fits(Class<?>[] ps, Object[] args) {
        if (ps.length != args.length)
            return false;
        for (int i = 0; i < ps.length; i++) {
            Object a = args[i];
            Class<?> p = ps[i];
            if (a == null) {
                if (p.isPrimitive())
                    return false;
            } else if (p.isPrimitive()) {
                Class<?> b = a.getClass();
                if (!((p == int.class && b == Integer.class) || (p == boolean.class && b == Boolean.class)))
                    return false;
            } else if (!p.isInstance(a)) {
                return false;
            }
        }
        return true;
    }
}
