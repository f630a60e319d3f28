/*
 * Drives main, the app's start screen, through Robolectric against a server prepared by
 * AppStart.serve for the device that holds all rights. Each test first changes one thing: the
 * Android id, the SERVICE setting, a server table, the storage state, the install permission or a
 * setting. It then launches main and checks which menu buttons appear, which activity is started
 * next and which static fields that screen was given. started() consumes the next started intent,
 * so each click is read once.
 */
package klant.hardeman.nl;

import static klant.hardeman.nl.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.widget.Button;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.StandInServer;

/** Issue 2: the app's start and its menus, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = serve(DEVICE_ALL);
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
	}

	private static String started() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Consumes the intent, so a second call returns the one after it, or null. The short class
		// name keeps its leading dot, as in '.frmhelp'.
		return i == null ? null : i.getComponent().getShortClassName();
	}

	@Test
	public void allRightsShowsMenusAndEachEntryStartsItsScreen() throws Exception {
		main m = launchMain();
		ArrayList<String> t = texts(m);
		// Top-level buttons show their text in brackets, while Help appears without them.
		assertTrue(t.toString(), t.containsAll(java.util.List.of("[Zoeken]", "[Tekenen pakbon]", "[Instellingen]", "Help")));
		Button zoeken = (Button) find(m.getWindow().getDecorView(), "Zoeken");
		assertFalse("icon drawn", zoeken.getBackground() instanceof ColorDrawable);

		click(m, "Tekenen pakbon");
		assertEquals(".frmhandtekening", started());
		click(m, "Help");
		assertEquals(".frmhelp", started());
		assertEquals("Magazijn", frmhelp._afdeling);
		click(m, "Instellingen");
		assertEquals(".frminstellingen", started());
		// frminstellingen holds its settings in a static map, so the RECHTEN description and the
		// THEMA domain can be read right after the click.
		assertEquals("Rechten", ((cproperty) frminstellingen._instellingen.Get("RECHTEN"))._omschrijving);
		assertEquals("D|Donker;L|Licht", ((cproperty) frminstellingen._instellingen.Get("THEMA"))._domein);

		click(m, "Zoeken");
		t = texts(m);
		for (String e : new String[] {"Transporten", "Orders", "Klanten", "Artikelen", "Inkopen", "terug"})
			assertTrue(e + " in " + t, find(m.getWindow().getDecorView(), e) != null);
		click(m, "Orders");
		assertEquals(".frmzoektransporten", started());
		// Orders and Transporten both open frmzoektransporten; only _mode, the mode constant as a
		// string, tells them apart.
		assertEquals(String.valueOf(modmain._schermmodezoekordersc), frmzoektransporten._mode);
		click(m, "Transporten");
		assertEquals(String.valueOf(modmain._schermmodezoektransportenc), frmzoektransporten._mode);
		// Discards the intent from the Transporten click, so the next started() sees the Klanten
		// screen.
		started();
		click(m, "Klanten");
		assertEquals(".frmzoekklanten", started());
		click(m, "Artikelen");
		assertEquals(".frmzoekartikelen", started());
		assertEquals(modmain._schermmodezoekartikelenselectc, frmzoekartikelen._mode);
		click(m, "Inkopen");
		assertEquals(".frmzoekinkopen", started());
		click(m, "terug");
		assertNotNull(find(m.getWindow().getDecorView(), "Tekenen pakbon"));
	}

	@Test
	public void noRightsOpensHelpAtOnce() throws Exception {
		setAndroidId("device-none");
		main m = launchMain();
		assertTrue(m.isFinishing());
		Activity help = next();
		assertTrue(help instanceof frmhelp);
		assertTrue(texts(help).toString(), texts(help).toString().contains("Help voor het magazijn"));
	}

	@Test
	public void noServiceShowsGeenVerbinding() throws Exception {
		// An unreachable port and an empty URL must both end in the Geen verbinding text with no
		// Zoeken button. idle waits up to 3000 ms for that text to appear.
		for (String url : new String[] {"http://127.0.0.1:1", ""}) {
			setService(url);
			main m = launchMain();
			idle(3000, () -> texts(m).contains("Geen verbinding"));
			assertTrue(texts(m).toString(), texts(m).contains("Geen verbinding"));
			assertNull(find(m.getWindow().getDecorView(), "Zoeken"));
		}
	}

	@Test
	public void unknownDeviceShowsServerMessage() throws Exception {
		setAndroidId("device-unknown");
		main m = launchMain();
		assertTrue(m.isFinishing());
		Activity r = next();
		assertTrue(r instanceof frmregistreer);
		String melding = frmregistreer._melding;
		assertFalse(melding.isEmpty());
		assertTrue(texts(r).contains(melding));
	}

	@Test
	public void rightsNotFetchedShowsReason() throws Exception {
		// Dropping the rights table makes the rights call fail while the device is still known, so
		// main shows the reason instead of the menus.
		server.sql("drop table apparaatrechten");
		main m = launchMain();
		assertTrue(texts(m).toString(), texts(m).contains(
				"De app is niet te gebruiken vanwege: Geen verbinding met server, probeer het later nog eens"));
		assertNull(find(m.getWindow().getDecorView(), "Zoeken"));
	}

	@Test
	public void newerVersionChecksRequirementsThenInstalls() throws Exception {
		// A newer version row holding four bytes. The three launches below meet, in order, removed
		// storage, refused install permission and an allowed install.
		server.sql("insert into appversies values (2, 2, X'504B0304')");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		launchMain();
		assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Storage card"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
		launchMain();
		assertEquals("Geef toestemming om apps te installeren.",
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		// Without the permission, the app opens the system screen for allowing unknown app
		// sources.
		assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
		launchMain();
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(install.getData().toString().endsWith("update.apk"));
		// The update.apk file in the provider's shared folder must hold exactly the bytes stored
		// on the server.
		assertArrayEquals(new byte[] {0x50, 0x4B, 3, 4},
				java.nio.file.Files.readAllBytes(new java.io.File(starter._provider._sharedfolder, "update.apk").toPath()));
	}

	@Test
	public void themeAndLastOrderNumberSettings() throws Exception {
		// Settings written before launch are read at start. THEMA L gives the light theme,
		// LAATSTEORDERNR 1234 gives that number, and a non-numeric value gives _lnullc.
		setSetting("THEMA", "L");
		setSetting("LAATSTEORDERNR", "1234");
		main m = launchMain();
		assertFalse(modsupport._gapp._darktheme);
		assertEquals(1234, modmain._gappklant._laatsteordernr);
		// Kept so the dark launch's background can be checked as less luminous than this one.
		int light = background(m);

		setSetting("THEMA", "D");
		setSetting("LAATSTEORDERNR", "geen");
		m = launchMain();
		assertTrue(modsupport._gapp._darktheme);
		assertEquals(modsupport._lnullc, modmain._gappklant._laatsteordernr);
		assertTrue(android.graphics.Color.luminance(light) > android.graphics.Color.luminance(background(m)));
	}

	private static int background(Activity a) {
		// Reads the background colour of the content view's first child. Anything other than a
		// ColorDrawable there throws ClassCastException.
		return ((ColorDrawable) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
	}
}
