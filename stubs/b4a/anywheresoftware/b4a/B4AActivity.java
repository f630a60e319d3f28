// Stand-in for the B4A runtime's activity marker interface (B4AActivity), written from the app's call sites.
package anywheresoftware.b4a;

public interface B4AActivity {
}
