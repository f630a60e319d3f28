/*
 * An Activity with nothing of its own besides a static instance slot and an empty globals sub.
 */
package klant.hardeman.nl;

/**
 * No job opens this screen yet; main only checks mostCurrent and runs the process globals.
 */
public class frmartikel extends android.app.Activity{
public static frmartikel mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
