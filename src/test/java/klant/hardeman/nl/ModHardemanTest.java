/*
 * Checks modhardeman's pure rules by calling its subs directly, with no screen or server. setUp
 * resets the statics of modsupport and modhardeman before each test. The expected strings are the
 * rules in worked form: how order numbers split into type and number and format back, the
 * descriptions per order type, and the barcode prefixes and names per expeditiegroep.
 */
package klant.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** modhardeman's order-number, order-type, barcode-prefix and expeditiegroep rules. */
@RunWith(RobolectricTestRunner.class)
public class ModHardemanTest {
	BA ba;

	@Before
	public void setUp() throws Exception {
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "klant.hardeman.nl", "klant.hardeman.nl.main");
		modsupport._process_globals();
		modhardeman._process_globals();
	}

	/** soort + " " + nummer as _splitsordernr reads nr, or "false" when it refuses it. */
	private String split(String nr) throws Exception {
		modhardeman._byrefstring soort = new modhardeman._byrefstring();
		modhardeman._byrefint nummer = new modhardeman._byrefint();
		soort.Initialize();
		nummer.Initialize();
		// Both by-ref holders must be initialized before the call fills them. A refused number
		// comes back as the text false, so every case compares as one string.
		return modhardeman._splitsordernr(ba, nr, soort, nummer) ? soort.val + " " + nummer.val : "false";
	}

	@Test
	public void splitsOrdernrReadsPrefixAndWholeNumber() throws Exception {
		// Short numbers get the current year in front, so these expectations are built from the
		// clock.
		int jaar = DateTime.GetYear(DateTime.getNow());
		// H with seven digits reads as an O order whose two-digit year grows to four: H2412345
		// gives 2024 and 12345. Without the H the digits read the same way.
		assertEquals("O 202412345", split("H2412345"));
		assertEquals("O 202412345", split("2412345"));
		// Lowercase h is accepted; 123 is padded to 00123 after the current year.
		assertEquals("O " + jaar + "00123", split("h123"));
		// B and bare 31234 both read as type -. Bare 25000 reads as an O order of the current
		// year.
		assertEquals("- 31234", split("B31234"));
		assertEquals("- 31234", split("31234"));
		assertEquals("O " + jaar + "25000", split("25000"));
		// Two-letter prefixes: HW gives type H and BW gives W.
		assertEquals("H 123", split("HW123"));
		assertEquals("W 77", split("BW77"));
		assertEquals("K 123", split("K123"));
		assertEquals("C 4567", split("C4567"));
		// Letters inside the number, or a prefix with no digits, are refused.
		assertEquals("false", split("K12A"));
		assertEquals("false", split("12A45"));
		assertEquals("false", split("H"));
	}

	@Test
	public void formattedOrdernrSplitsBackToTypeAndNumber() throws Exception {
		String[][] orders = {{"O", "202412345"}, {"-", "31234"}, {"K", "123"}, {"H", "7"}, {"F", "42"}, {"C", "4567"}};
		for (String[] o : orders)
			assertEquals(o[0] + " " + o[1], split(modhardeman._formatordernr(ba, o[0], Integer.parseInt(o[1]))));
		assertEquals("HW7", modhardeman._formatordernr(ba, "H", 7));
		// F formats with an O prefix, yet by the round trip above O42 splits back to F 42.
		assertEquals("O42", modhardeman._formatordernr(ba, "F", 42));
		// The null number formats as the empty string.
		assertEquals("", modhardeman._formatordernr(ba, "O", modsupport._inullc));
	}

	@Test
	public void orderTypeDescriptions() throws Exception {
		assertEquals("Bouw", modhardeman._getomsordersoort(ba, "-"));
		assertEquals("Overig", modhardeman._getomsordersoort(ba, "F"));
		assertEquals("Hekwerken", modhardeman._getomsordersoort(ba, "H"));
		assertEquals("Bouw (sub)", modhardeman._getomsordersoort(ba, "*"));
		// C has no description, although its numbers split and format.
		assertEquals("", modhardeman._getomsordersoort(ba, "C"));
		// Domain of order types as code|description pairs joined by semicolons.
		assertEquals("-|Bouw;O|Handel;W|Beplatingswinkel;L|Buiskoppelen", modhardeman._getdomeinordersoorten(ba));
	}

	@Test
	public void barcodePrefixesPerExpeditiegroep() throws Exception {
		int[] groepen = {28, 183, 184, 83};
		// 183 and 184 share XI, and 83 has no prefix.
		String[] prefixen = {"XB", "XI", "XI", ""};
		for (int i = 0; i < groepen.length; i++)
			assertEquals(prefixen[i], modhardeman._getbarcodeprefix(ba, groepen[i]));
	}

	@Test
	public void expeditiegroepByIdAndByName() throws Exception {
		assertEquals("Magazijn G", modhardeman._getomsexpeditiegroep(ba, 181));
		assertEquals("Zetterij", modhardeman._getomsexpeditiegroep(ba, 26));
		assertEquals("", modhardeman._getomsexpeditiegroep(ba, 83));
		// Six groups are listed, and a name like Magazijn kees maps to 37 by name.
		assertEquals(6, modhardeman._getexpeditiegroepen(ba).getSize());
		assertEquals(181, modhardeman._getexpeditiegroepbyoms(ba, "Magazijn G"));
		assertEquals(37, modhardeman._getexpeditiegroepbyoms(ba, "Magazijn kees"));
		// Zetterij is found by id 26, but by name it gives the null value, so the two lookups are
		// not inverses.
		assertEquals((int) modsupport._lnullc, modhardeman._getexpeditiegroepbyoms(ba, "Zetterij"));
		// Name lookup is case-sensitive.
		assertFalse(181 == modhardeman._getexpeditiegroepbyoms(ba, "magazijn g"));
	}
}
