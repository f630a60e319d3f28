/*
 * Runs the transport, order and customer searches from main against a server set up for the
 * all-rights device. zoek fills the order number and customer code, taps zoek and returns the
 * first row's label texts, or an empty list when nothing was found; row reads any row. The last
 * test follows a tapped customer into the orders search, then checks that the customer's code does
 * not carry over to the next opening.
 */
package klant.hardeman.nl;

import static klant.hardeman.nl.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** Issue 6: Zoeken, Transporten / Orders / Klanten from the app's start, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ZoekTransportenTest {
	StandInServer server;

	@Before
	public void setUp() throws Exception {
		server = serve(DEVICE_ALL);
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
	}

	/** Types the order number and customer code and taps zoek; the first row's texts. */
	private static List<String> zoek(frmzoektransporten a, String ordernr, String klantcode) throws Exception {
		a._txtordernr.setText(ordernr);
		a._txtklantcode.setText(klantcode);
		click(a, "zoek");
		// Answers an empty list instead of failing when nothing was found, so an empty search can
		// be asserted on directly.
		return a._customlistview1._getsize() == 0 ? List.of() : row(a, 0);
	}

	/** The texts of the labels in row i of the list. */
	private static List<String> row(frmzoektransporten a, int i) {
		ViewGroup p = (ViewGroup) a._customlistview1._getpanel(i).getObject();
		List<String> r = new ArrayList<>();
		// Takes every child of a row panel as a TextView, in layout order.
		for (int j = 0; j < p.getChildCount(); j++)
			r.add(String.valueOf(((TextView) p.getChildAt(j)).getText()));
		return r;
	}

	@Test
	public void transportenByOrderNumberBuildingOfferteAndCustomer() throws Exception {
		frmzoektransporten a = (frmzoektransporten) open("Zoeken", "Transporten");
		assertTrue(texts(a).contains("Zoek transporten"));
		// trade order H2412345 is 202412345: both its rides
		assertEquals(List.of("202412345", "Handel", "03-06-2024", "Staal voor hal 3"), zoek(a, "H2412345", ""));
		assertEquals(List.of("202412345", "Handel", "10-06-2024", "Staal voor hal 3"), row(a, 1));
		assertEquals(List.of("31234", "Bouw", "04-06-2024", "Nieuwbouw loods"), zoek(a, "31234", ""));
		// C4567 gives a single row whose second text is empty.
		assertEquals(List.of("C4567", "", "05-06-2024", "Offerte dakplaten"), zoek(a, "C4567", ""));
		assertEquals(1, a._customlistview1._getsize());
		zoek(a, "", "K1001");
		assertEquals(3, a._customlistview1._getsize());
		assertTrue(texts(a).containsAll(List.of("202412345", "31234", "Nieuwbouw loods")));

		// 60 rides: a batch of 50, then meer fetches the rest
		zoek(a, "", "K2001");
		// The first batch stops at 50 of the 60 rides.
		assertEquals(50, a._customlistview1._getsize());
		// a meer that fails keeps the rows already shown
		server.sql("update objecttabellen set tabel = 'geen' where naam = 'transporten' and sleutel = 'xWhereClause'");
		click(a, "meer");
		assertTrue(texts(a).contains(row(a, 0).get(0)));
		server.sql("update objecttabellen set tabel = 'transporten' where naam = 'transporten' and sleutel = 'xWhereClause'");
		click(a, "meer");
		assertEquals(60, a._customlistview1._getsize());
		// Once every row is fetched, the meer button is gone.
		assertFalse(texts(a).contains("meer"));

		zoek(a, "K12A", "");
		// K12A is refused with the Is niet numeriek alert instead of being searched.
		assertEquals("Is niet numeriek", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void ordersShowEachOrderOnceWithOrWithoutRides() throws Exception {
		frmzoektransporten a = (frmzoektransporten) open("Zoeken", "Orders");
		assertTrue(texts(a).contains("Zoek orders"));
		// In Orders mode an order with two rides appears once, with an empty date text.
		assertEquals(List.of("202412345", "Handel", "", "Staal voor hal 3"), zoek(a, "H2412345", ""));
		assertEquals(1, a._customlistview1._getsize());
		zoek(a, "", "K1001");
		assertTrue(texts(a).contains("Bouten en moeren"));
		assertEquals(3, a._customlistview1._getsize());
	}

	@Test
	public void klantenByNameThenTappedCustomersOrders() throws Exception {
		main m = launchMain();
		click(m, "Zoeken");
		click(m, "Klanten");
		frmzoekklanten k = (frmzoekklanten) next();
		k._txtzoek.setText("vries");
		click(k, "zoek");
		assertTrue(texts(k).containsAll(List.of("K1001", "Bouwbedrijf De Vries", "K1002", "Vries Installatietechniek")));
		assertFalse(texts(k).contains("Aannemer Jansen"));

		android.view.View klant = k._customlistview1._getpanel(0).getObject();
		assertNotNull(find(klant, "Bouwbedrijf De Vries"));
		klant.performClick();
		// Waits for the app to settle, because the orders screen opens from the tapped row
		// carrying that customer's code.
		idle(5000, AppStart::settled);
		Activity a = next();
		assertTrue(texts(a).toString(), texts(a).containsAll(List.of("Zoek orders", "K1001", "Bouten en moeren", "31234")));
		assertEquals(3, ((frmzoektransporten) a)._customlistview1._getsize());
		a.finish();

		// the customer's code was for that one opening: Transporten opens empty, and an empty search still answers
		click(m, "Transporten");
		frmzoektransporten t = (frmzoektransporten) next();
		assertEquals("", t._txtklantcode.getText());
		zoek(t, "", "");
		// An empty search must still answer, without an error text that mentions a parameter.
		assertFalse(texts(t).toString(), texts(t).toString().contains("parameter"));
	}
}
