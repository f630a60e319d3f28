// Stand-in for the string functions library class (adr.stringfunctions), written from the app's call
// sites in modhardeman._splitsordernr, with only the members it calls: Left, Len, Mid and Upper.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    public String _initialize(BA ba) {
        return "";
    }

    /** Left: the first n characters (all when shorter). */
    public String _left(String s, long n) {
        return s.substring(0, (int) Math.min(n, s.length()));
    }

    /** Len. */
    public long _len(String s) {
        return s.length();
    }

    /** Mid: count characters from the 1-based position start (up to the end). */
    public String _mid(String s, int start, int count) {
        return s.substring(start - 1, Math.min(s.length(), start - 1 + count));
    }

    /** Upper case. */
    public String _upper(String s) {
        return s.toUpperCase();
    }
}
