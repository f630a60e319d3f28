/*
 * Drives the app under Robolectric the way a device would, for this runner's own test and for the
 * other tests. serve starts StandInServer and writes SERVICE and the Android id. launchMain, open
 * and next build activities with Robolectric. idle and settled let the looper and background HTTP
 * run until the app waits. click, find, texts and show work on the live view tree. newProcess must
 * run before each launch because the activities keep per-process state in statics.
 */
package klant.hardeman.nl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/**
 * The start: runs the server stand-in, points the app's SERVICE setting at it, launches main under Robolectric as a
 * device would, opens each screen the app starts from its menus, prints what each shows and writes a screenshot of
 * each to target/screens/. Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Its static helpers are how the tests start the app too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	/** The Android id of the device with all rights in the stand-in's data. */
	public static final String DEVICE_ALL = "device-all";

	/**
	 * Activities whose per-process statics newProcess resets. Each one must declare all six fields
	 * reset there, or getDeclaredField throws NoSuchFieldException.
	 */
	static final String[] ACTIVITIES = {"main", "frmregistreer", "frmzoekklanten", "frmzoekinkopen", "frmzoektransporten",
			"frmhandtekening", "frmhelp", "frminstellingen", "frmpickitem", "frmzoekartikelen"};

	@Test
	public void start() throws Exception {
		StandInServer server = serve(DEVICE_ALL);
		try {
			Activity m = launchMain();
			show("main", m);
			// Entries on main's first menu. Each is opened, shown and finished before the next is
			// tapped, while main stays alive.
			for (String entry : new String[] {"Tekenen pakbon", "Instellingen", "Help"}) {
				openFromMenu(m, entry);
			}
			// Zoeken changes main's own screen, so it is shown under the name zoeken without a new
			// activity.
			click(m, "Zoeken");
			show("zoeken", m);
			for (String entry : new String[] {"Transporten", "Orders", "Klanten", "Artikelen", "Inkopen"}) {
				openFromMenu(m, entry);
			}
		} finally {
			// Stops the server even when a click throws because a view is missing.
			server.stop();
		}
	}

	private static void openFromMenu(Activity m, String entry) throws Exception {
		click(m, entry);
		Activity a = next();
		show(entry, a);
		// Finishing the screen leaves main for the next entry.
		a.finish();
	}

	/** Starts the server stand-in and points the app at it, as the device with Android id device. */
	public static StandInServer serve(String device) throws Exception {
		// setService runs newProcess and writes klant.db before any activity starts, so the first
		// launch reads the server's url.
		StandInServer server = StandInServer.start();
		setService(server.url());
		setAndroidId(device);
		return server;
	}

	/** A new process: the statics the generated code keeps per process are reset, as a fresh start of the app. */
	public static void newProcess() throws Exception {
		// Clearing mostCurrent, processBA and the first-run flags makes the next launch run
		// process globals and the first layout again.
		for (String name : ACTIVITIES) {
			Class<?> c = Class.forName("klant.hardeman.nl." + name);
			set(c, "mostCurrent", null);
			set(c, "processBA", null);
			set(c, "previousOne", null);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "processGlobalsRun", false);
		}
		set(Class.forName("klant.hardeman.nl.starter"), "processBA", null);
		set(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "started", false);
		// BA keeps a static list of waiters that would otherwise outlive the old process.
		java.lang.reflect.Field w = BA.class.getDeclaredField("waiters");
		w.setAccessible(true);
		((java.util.List<?>) w.get(null)).clear();
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		java.lang.reflect.Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Points the SERVICE setting at url, in the app's own settings database, through the app's settings class. */
	public static void setService(String url) throws Exception {
		setSetting("SERVICE", url);
	}

	/** Stores a setting in klant.db through the app's own settings class, as the app itself does. */
	public static void setSetting(String name, String value) throws Exception {
		newProcess();
		// A process BA for main with no activity, enough for capp to open the database.
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "klant.hardeman.nl", "klant.hardeman.nl.main");
		capp app = new capp();
		app._initialize(ba);
		app._databasenaam = "klant.db";
		// Order matters: check the version, open, read the settings, then change them, save and
		// close.
		app._checkdatabaseversie();
		app._opendatabase();
		app._retrieveinstellingen();
		// Both create and set are called, so the value lands whether or not the row existed.
		app._createinstellingifnotexists(name, value);
		app._setinstellingbylabel(name, value);
		app._saveinstellingen();
		app._closedatabase();
	}

	/** The process as main.onCreate and the starter build it, with no screen, SERVICE at service: for the calls. */
	public static void process(String service) throws Exception {
		newProcess();
		// Mirrors main's start without a screen. The starter then shares main's processBA, as it
		// does at run time.
		main.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "klant.hardeman.nl", "klant.hardeman.nl.main");
		main.processBA.loadHtSubs(main.class);
		main.initializeProcessGlobals();
		starter.processBA = main.processBA;
		starter._service_create();
		// Sets SERVICE in memory only, with no _saveinstellingen, unlike setSetting.
		modsupport._gapp._setinstellingbylabel("SERVICE", service);
	}

	/** Lets the main looper run (HTTP runs in the background) until the resumable sub completes; its value. */
	public static Object await(Common.ResumableSubWrapper sub) throws Exception {
		// One-element arrays let the anonymous resume callback hand back its result.
		Object[] value = new Object[1];
		boolean[] done = new boolean[1];
		// Resume fires when the sub raises complete. result[0] is its return value.
		Common.WaitFor("complete", main.processBA, new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
				value[0] = result[0];
				done[0] = true;
			}
		}, sub);
		// Ten seconds of wall time, after which the test fails instead of hanging.
		if (!idle(10000, () -> done[0]))
			throw new AssertionError("the call did not complete");
		return value[0];
	}

	public static void setAndroidId(String id) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
	}

	/** Launches main as the launcher does and lets its start run until it has shown something. */
	public static main launchMain() throws Exception {
		newProcess();
		// setup runs create, start and resume.
		main m = Robolectric.buildActivity(main.class).setup().get();
		// The result is not checked, so a launch still busy after five seconds returns as it is.
		idle(5000, AppStart::settled);
		return m;
	}

	/** Launches main and taps the menu entries in turn, as a person does; the screen the last one started. */
	public static Activity open(String... entries) throws Exception {
		main m = launchMain();
		// Waits up to 20 seconds for the first entry, since main's menu can appear only after its
		// server calls.
		idle(20000, () -> find(m.getWindow().getDecorView(), entries[0]) != null);
		for (String entry : entries)
			click(m, entry);
		return next();
	}

	/** The activity the app started last, launched with the intent it was given; null when none. */
	public static Activity next() throws Exception {
		// Taking the intent consumes it, so each started activity is returned once.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (i == null)
			return null;
		// The class comes from the intent's component and the same intent is passed, so the screen
		// sees its extras.
		Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
		Activity a = Robolectric.buildActivity(c, i).setup().get();
		idle(5000, AppStart::settled);
		return a;
	}

	/** Runs the main looper (and its clock) until cond holds or ms have passed; background HTTP runs meanwhile. */
	public static boolean idle(long ms, BooleanSupplier cond) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			// Each round advances the looper clock 20ms and then sleeps 5ms, so background HTTP
			// threads get real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (cond.getAsBoolean())
				return true;
			Thread.sleep(5);
		}
		// One last check after the deadline, so a condition met at the very end still counts.
		return cond.getAsBoolean();
	}

	/** True when no HTTP job runs and the main looper has nothing scheduled: the app waits for a person. */
	public static boolean settled() {
		// Any task scheduled on the main looper, such as a pending delayed post, counts as not
		// settled.
		return httputils2service.running.get() == 0 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() == 0;
	}

	/** Clicks the first view whose text or tag is label, then lets the app run. */
	public static void click(Activity a, String label) throws Exception {
		View v = find(a.getWindow().getDecorView(), label);
		if (v == null)
			throw new AssertionError("no view " + label + " on " + a.getClass().getSimpleName() + ": " + texts(a));
		v.performClick();
		idle(5000, AppStart::settled);
	}

	public static View find(View v, String label) {
		// Depth-first, in child order; an invisible group hides all its children. Any TextView,
		// buttons included, matches on its text. A tag matches only on a view with a click
		// listener.
		if (v.getVisibility() == View.VISIBLE) {
			if ((v instanceof TextView && label.equals(String.valueOf(((TextView) v).getText())))
					|| (label.equals(v.getTag()) && v.hasOnClickListeners()))
				return v;
			if (v instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					View f = find(((ViewGroup) v).getChildAt(i), label);
					if (f != null)
						return f;
				}
		}
		return null;
	}

	/** What the screen shows: the texts of its visible views, and the tags of buttons whose caption is drawn. */
	public static ArrayList<String> texts(Activity a) {
		ArrayList<String> out = new ArrayList<>();
		collect(a.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View v, ArrayList<String> out) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView) {
			String t = String.valueOf(((TextView) v).getText());
			// A TextView with empty text is listed by its tag in brackets, for buttons that draw
			// their caption themselves.
			if (t.length() > 0)
				out.add(t);
			else if (v.getTag() instanceof String && ((String) v.getTag()).length() > 0)
				out.add("[" + v.getTag() + "]");
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** Prints the screen's texts and writes target/screens/name.png. */
	public static void show(String name, Activity a) throws Exception {
		System.out.println("== " + name + " (" + a.getClass().getSimpleName() + "): " + texts(a));
		View root = a.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File dir = new File("target/screens");
		dir.mkdirs();
		// Spaces become underscores: Tekenen pakbon is written as Tekenen_pakbon.png.
		try (FileOutputStream out = new FileOutputStream(new File(dir, name.replace(' ', '_') + ".png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
