package klant.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings kept in klant.db, the rights and theme read from them, and the SQL quoting. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As main.onCreate builds the process BA before the process globals run.
        main.processBA = new BA(app, null, null, "klant.hardeman.nl", "klant.hardeman.nl.main");
        main.processBA.loadHtSubs(main.class);
        modsupport._process_globals();
        modmain._process_globals();
    }

    /** main's first start: check, open, read, close; later the settings are saved. */
    private static capp startApp() throws Exception {
        capp gapp = new capp();
        gapp._initialize(main.processBA);
        gapp._databasenaam = "klant.db";
        gapp._checkdatabaseversie();
        gapp._opendatabase();
        gapp._retrieveinstellingen();
        gapp._closedatabase();
        return gapp;
    }

    @Test
    public void settingsSurviveSaveAndReloadAndAreReplacedOnResave() throws Exception {
        capp gapp = startApp();
        gapp._createinstellingifnotexists(modsupport._instellingthemec, "D");
        gapp._setinstellingbylabel("SERVICE", "http://127.0.0.1:1");
        gapp._saveinstellingen();
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "klant.db").exists());

        capp again = startApp();
        assertEquals("http://127.0.0.1:1", again._getinstelling("SERVICE"));
        assertEquals("", again._getinstelling("ONBEKEND"));
        again._setinstellingbylabel("SERVICE", "http://127.0.0.1:2");
        again._saveinstellingen();

        assertEquals("http://127.0.0.1:2", startApp()._getinstelling("SERVICE"));
    }

    @Test
    public void storedThemeIsNotOverwrittenByTheDefault() throws Exception {
        capp first = startApp();
        // main's rule: a new install gets THEMA "D", and D means dark.
        first._createinstellingifnotexists(modsupport._instellingthemec, "D");
        assertTrue(first._getinstelling(modsupport._instellingthemec).equals("D"));
        first._setinstellingbylabel(modsupport._instellingthemec, "L");
        first._saveinstellingen();

        capp gapp = startApp();
        gapp._createinstellingifnotexists(modsupport._instellingthemec, "D");
        gapp._darktheme = gapp._getinstelling(modsupport._instellingthemec).equals("D");
        assertFalse(gapp._darktheme);
    }

    @Test
    public void rightsAreWholeCodesOfTheRechtenSetting() throws Exception {
        capp gapp = modsupport._gapp;
        assertFalse(gapp._gebruikerheeftrecht(modmain._rechtartikelmuterenc));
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
        assertFalse(modsupport._isniets(null, 0));
        assertEquals(modsupport._lnullc, modsupport._longnullindiennodig(null, ""));
    }

    @Test
    public void sqlStringIsQuotedWithQuotesDoubled() throws Exception {
        assertEquals("'O''Neil'", modsupport._tovalidsqlstring(null, "O'Neil"));
    }
}
