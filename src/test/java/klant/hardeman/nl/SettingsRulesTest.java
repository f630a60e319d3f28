/*
 * Checks, without any server (AppStart.process gets an empty URL), how capp matches rights against
 * the RECHTEN setting, which values modsupport._isniets counts as empty, and how strings are
 * quoted for SQL.
 */
package klant.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the settings rest on: rights read from RECHTEN, the null values, the SQL quoting. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    @Before
    public void setUp() throws Exception {
        AppStart.process("");
    }

    @Test
    public void rightsAreWholeCodesOfTheRechtenSetting() throws Exception {
        capp gapp = modsupport._gapp;
        assertFalse(gapp._gebruikerheeftrecht(modmain._rechtartikelmuterenc));
        // Rights are stored as one ';'-separated string, and a code matches only as a whole entry.
        // So 'artikel' fails even though 'artikelmuteren' begins with it, and the empty code fails
        // too.
        gapp._setinstellingbylabel(modsupport._instellingrechtenc, "transportraadplegen;artikelmuteren");
        assertTrue(gapp._gebruikerheeftrecht(modmain._rechttransportraadplegenc));
        assertTrue(gapp._gebruikerheeftrecht(modmain._rechtartikelmuterenc));
        assertFalse(gapp._gebruikerheeftrecht(modmain._rechtklantraadplegenc));
        assertFalse(gapp._gebruikerheeftrecht("artikel"));
        assertFalse(gapp._gebruikerheeftrecht(""));
    }

    @Test
    public void nietsCoversTheNullValuesButNotZero() throws Exception {
        assertTrue(modsupport._isniets(null, ""));
        assertTrue(modsupport._isniets(null, modsupport._lnullc));
        assertTrue(modsupport._isniets(null, new cproperty()));
        // Zero counts as a real value, unlike the empty string, _lnullc or a fresh cproperty.
        assertFalse(modsupport._isniets(null, 0));
        assertEquals(modsupport._lnullc, modsupport._longnullindiennodig(null, ""));
    }

    @Test
    public void sqlStringIsQuotedWithQuotesDoubled() throws Exception {
        assertEquals("'O''Neil'", modsupport._tovalidsqlstring(null, "O'Neil"));
    }
}
