/*
 * Holds no state or behaviour: getObject always throws, and _process_globals returns an empty
 * string.
 */
package klant.hardeman.nl;

/**
 * Code module; no job uses it yet, main only runs its process globals.
 */
public class modklant {
	private static modklant mostCurrent = new modklant();
    public anywheresoftware.b4a.keywords.Common __c = null;

public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String _process_globals() throws Exception{
return "";
}
}
