/*
 * Opens the article search screen the way a user reaches it, main's Zoeken then Artikelen, against
 * a server prepared for a given device. It checks the group combo, word and group searches with
 * batching, the no-connection message, row colours and photos, and picking an article. The helpers
 * read views directly: the spinner items, and in each list row child 0 for the code, child 1 for
 * the description and child 2 for the photo. search waits until modsupport._gapp._bezig drops, so
 * each assertion sees the finished answer.
 */
package klant.hardeman.nl;

import static klant.hardeman.nl.AppStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;

/** Zoek artikelen and pick item, from the app's start: menu Zoeken, Artikelen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoekArtikelenTest {
	/**
	 * Set by open. A test that stops the server itself sets this to null, which tearDown checks
	 * for.
	 */
	private StandInServer server;

	@After
	public void tearDown() throws Exception {
		if (server != null)
			server.stop();
	}

	private frmzoekartikelen open(String device) throws Exception {
		server = serve(device);
		frmzoekartikelen a = (frmzoekartikelen) AppStart.open("Zoeken", "Artikelen");
		// Waits up to 20 s until the group combo holds more than its first entry, which shows the
		// groups came back from the server.
		idle(20000, () -> spinner(a, a._cmbgroep).size() > 1);
		return a;
	}

	private static ArrayList<String> spinner(frmzoekartikelen a, anywheresoftware.b4a.objects.SpinnerWrapper w) {
		ArrayList<String> out = new ArrayList<>();
		Spinner s = w.getObject();
		for (int i = 0; i < s.getCount(); i++)
			out.add(String.valueOf(s.getItemAtPosition(i)));
		return out;
	}

	/** Types the text, clicks zoek (or meer) and waits until the status bar has settled. */
	private static void search(frmzoekartikelen a, String text, String button) throws Exception {
		if (text != null)
			a._txtoms.setText(text);
		click(a, button);
		// Waits on the app-wide busy flag rather than on the list, so an answer with no rows also
		// ends the wait.
		idle(20000, () -> !modsupport._gapp._bezig);
	}

	/** The codes shown in the list, in order. */
	private static ArrayList<String> codes(frmzoekartikelen a) {
		ArrayList<String> out = new ArrayList<>();
		for (int i = 0; i < a._customlistview1._getsize(); i++)
			out.add(String.valueOf(label(a, i, 0).getText()));
		return out;
	}

	private static TextView label(frmzoekartikelen a, int row, int view) {
		return (TextView) ((ViewGroup) a._customlistview1._getpanel(row).getObject()).getChildAt(view);
	}

	private static ImageView photo(frmzoekartikelen a, int row) {
		return (ImageView) ((ViewGroup) a._customlistview1._getpanel(row).getObject()).getChildAt(2);
	}

	/** The photo the row shows (the image view's bitmap). */
	private static boolean shown(ImageView v) {
		// The photo is set as the view's background, so a BitmapDrawable holding a bitmap means it
		// has loaded.
		return v.getBackground() instanceof BitmapDrawable && ((BitmapDrawable) v.getBackground()).getBitmap() != null;
	}

	@Test
	public void groupsComboOffersHoutOnlyWithTheWoodRight() throws Exception {
		frmzoekartikelen a = open(DEVICE_ALL);
		assertEquals("[ALLE, Bouten, Gereedschap, Hout]", spinner(a, a._cmbgroep).toString());
		// The first screen and server are closed before a second device is opened, one for which
		// Hout is missing from the groups.
		a.finish();
		server.stop();
		a = open("device-artikel");
		assertEquals("[ALLE, Bouten, Gereedschap]", spinner(a, a._cmbgroep).toString());
		// looking articles up only: no warehouse combos, and wood articles stay out of a search
		assertFalse(a._cmbruimte.getVisible());
		search(a, "keurhout", "zoek");
		assertTrue(texts(a).toString(), texts(a).contains("Niets gevonden"));
	}

	@Test
	public void searchesByWordsGroupAndInBatches() throws Exception {
		frmzoekartikelen a = open(DEVICE_ALL);
		search(a, "hamer", "zoek");
		assertEquals("[H201]", codes(a).toString());
		search(a, "B105", "zoek");
		assertEquals("[B105]", codes(a).toString());
		search(a, "8712345000028", "zoek");
		assertEquals("[Z202]", codes(a).toString());
		search(a, "bout 050", "zoek");
		assertEquals("[B110]", codes(a).toString());
		search(a, "bout hamer", "zoek");
		assertTrue(texts(a).toString(), texts(a).contains("Niets gevonden"));

		a._txtoms.setText("");
		// Position 3 is Hout in the group list checked above; with an empty text, only that
		// group's articles come back.
		a._cmbgroep.getObject().setSelection(3);
		search(a, null, "zoek");
		assertEquals("[E302, V301]", codes(a).toString());

		search(a, "bout", "zoek");
		// A batch stops at 20 rows; meer appends the rest, 25 in all, ending with B125.
		assertEquals(20, codes(a).size());
		assertEquals("B101", codes(a).get(0));
		search(a, null, "meer");
		assertEquals(25, codes(a).size());
		assertEquals("B125", codes(a).get(24));
	}

	@Test
	public void noServerShowsGeenVerbinding() throws Exception {
		frmzoekartikelen a = open(DEVICE_ALL);
		// Stopping the server after the screen has opened makes the search fail; server is then
		// set to null so tearDown skips it.
		server.stop();
		search(a, "hamer", "zoek");
		assertTrue(texts(a).toString(), texts(a).contains("Geen verbinding"));
		server = null;
	}

	@Test
	public void rowsShowCodeRedWhenExpiringAndPhotosFromServerThenCache() throws Exception {
		frmzoekartikelen a = open(DEVICE_ALL);
		search(a, "a", "zoek");
		int hamer = codes(a).indexOf("H201"), zaag = codes(a).indexOf("Z202");
		assertEquals("Hamer klauw 500 gram", label(a, hamer, 1).getText().toString());
		// H201's code is shown red and Z202's is not. Only H201's photo view is visible.
		assertEquals(Color.RED, label(a, hamer, 0).getCurrentTextColor());
		assertFalse(label(a, zaag, 0).getCurrentTextColor() == Color.RED);
		assertTrue(photo(a, hamer).getVisibility() == View.VISIBLE && photo(a, zaag).getVisibility() != View.VISIBLE);
		assertTrue(idle(20000, () -> shown(photo(a, hamer))));
		// The loaded thumbnail is also written to the files folder under this name.
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "small201_202305171.jpg").exists());

		// the server's photo is gone: the thumbnail now comes from the cache
		server.sql("update artikelenhardeman set Picture1Base64EncodedSmall = null");
		search(a, "hamer", "zoek");
		assertTrue(idle(20000, () -> shown(photo(a, 0))));

		photo(a, 0).performClick();
		idle(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("image/*", view.getType());
		assertTrue(new File(starter._provider._sharedfolder, "large201_202305171.jpg").exists());
	}

	@Test
	public void selectModeFillsWarehouseCombosAndPicksTheArticle() throws Exception {
		frmzoekartikelen a = open(DEVICE_ALL);
		// The warehouse combos start with an empty entry; choosing HAL1 makes the screen fill
		// _cmbstelling from the server.
		assertEquals("[, HAL1, HAL2]", spinner(a, a._cmbruimte).toString());
		a._cmbruimte.getObject().setSelection(1);
		idle(20000, () -> spinner(a, a._cmbstelling).size() > 1);
		assertEquals("[, A01, A02]", spinner(a, a._cmbstelling).toString());

		search(a, "zaag", "zoek");
		// In select mode, tapping a row starts frmpickitem with that article and finishes the
		// search screen.
		a._customlistview1._getpanel(0).getObject().performClick();
		idle(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Activity p = next();
		assertTrue(p instanceof frmpickitem);
		assertTrue(texts(p).toString(), texts(p).contains("Z202") && texts(p).contains("Zaag hout 550 mm"));
		assertTrue(a.isFinishing());
		click(p, "sluiten");
		assertTrue(p.isFinishing());
	}
}
