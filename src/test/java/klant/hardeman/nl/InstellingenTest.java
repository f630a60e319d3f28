/*
 * Checks the settings screen reached from main's menu and through a pincode typed after a corner
 * tap on the button bar. Theme colours are read from the background of the content view's first
 * child. A restart goes through launchMain, which resets the process statics, so what the new main
 * shows must come from klant.db. Each test runs against its own StandInServer.
 */
package klant.hardeman.nl;

import static klant.hardeman.nl.AppStart.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** Issue 5: Instellingen from the menu, and from a button bar's corner through the pincode. */
@RunWith(RobolectricTestRunner.class)
public class InstellingenTest {
	StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = serve(DEVICE_ALL);
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
	}

	private static int background(Activity a) {
		View root = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		// Throws ClassCastException when the background is not a plain colour.
		return ((ColorDrawable) root.getBackground()).getColor();
	}

	/** The views of type c on the screen, in drawing order. */
	private static <T extends View> List<T> all(View v, Class<T> c, List<T> out) {
		if (c.isInstance(v))
			out.add(c.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				all(((ViewGroup) v).getChildAt(i), c, out);
		return out;
	}

	private static <T extends View> List<T> all(Activity a, Class<T> c) {
		return all(a.getWindow().getDecorView(), c, new java.util.ArrayList<>());
	}

	/** Touches the bottom-right corner of the screen's button bar, then gives the pincode in the dialog. */
	private static void pincode(Activity a, View bar, String code) throws Exception {
		int[] at = new int[2];
		bar.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		// The last pixel inside the bar at the bottom right, in window coordinates.
		float x = at[0] + bar.getWidth() - 1, y = at[1] + bar.getHeight() - 1;
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Down and up at the same spot 50ms apart make a short tap.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("pincode dialog", d);
		// Waits for the dialog's text field, which may be added only after the dialog is shown.
		idle(2000, () -> !all(d.getWindow().getDecorView(), EditText.class, new java.util.ArrayList<>()).isEmpty());
		all(d.getWindow().getDecorView(), EditText.class, new java.util.ArrayList<>()).get(0).setText(code);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(2000, AppStart::settled);
	}

	@Test
	public void menuThemaLichtStaysAfterRestart() throws Exception {
		Activity s = open("Instellingen");
		assertTrue(texts(s).toString(), texts(s).containsAll(List.of("Rechten", "Thema", "Donker")));
		// Black means the dark theme is in force when the screen opens.
		assertEquals(0xff000000, background(s));
		// Item 1 of the first spinner is Licht. Saving applies it at once, turning the background
		// white.
		all(s, Spinner.class).get(0).setSelection(1);
		click(s, "opslaan");
		assertEquals(0xffffffff, background(s));

		// launchMain resets the statics, so white here shows the theme was read back from
		// klant.db.
		main m = launchMain();
		assertEquals(0xffffffff, background(m));
		click(m, "Instellingen");
		assertTrue(texts(next()).contains("Licht"));
	}

	@Test
	public void pincodeFromGeenVerbindingSetsService() throws Exception {
		// An address the app cannot connect to, so main is expected to show Geen verbinding.
		setService("http://127.0.0.1:1");
		main m = launchMain();
		idle(3000, () -> texts(m).contains("Geen verbinding"));
		pincode(m, m._usrbuttons._getbase().getObject(), "YOUR_PINCODE");
		Activity s = next();
		assertTrue(s instanceof frminstellingen);
		assertTrue(texts(s).toString(), texts(s).containsAll(List.of("SERVICE", "RECHTEN", "THEMA", "http://127.0.0.1:1")));
		// Replaces the field holding the old address with the running server's url.
		for (EditText e : all(s, EditText.class))
			if (e.getText().toString().equals("http://127.0.0.1:1"))
				e.setText(server.url());
		click(s, "opslaan");

		main again = launchMain();
		// Zoeken on the new main shows it reached the server through the saved SERVICE.
		assertNotNull(texts(again).toString(), find(again.getWindow().getDecorView(), "Zoeken"));
	}

	@Test
	public void wrongPincodeOpensNothing() throws Exception {
		setService("http://127.0.0.1:1");
		main m = launchMain();
		idle(3000, () -> texts(m).contains("Geen verbinding"));
		pincode(m, m._usrbuttons._getbase().getObject(), "1234");
		// After a wrong pincode no activity was started, so next returns null.
		assertNull(next());
	}
}
