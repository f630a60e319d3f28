// Stand-in for the B4A runtime's object wrapper base (AbsObjectWrapper), written from the app's call sites.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    /**
     * An unset wrapper gives null here, unlike the B4A runtime, which throws.
     */
    public T getObject() {
        return object;
    }

    public void setObject(T o) {
        object = o;
    }

    public T getObjectOrNull() {
        return object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts o into the wrapper w and returns w. */
    @SuppressWarnings("unchecked")
    public static <T> T ConvertToWrapper(T w, Object o) {
        ((AbsObjectWrapper<Object>) w).setObject(o);
        return w;
    }
}
