/*
 * Checks the app's service calls against a StandInServer that each test starts and stops. setUp
 * points the app at the server through AppStart.process, so every cservice or cobject built
 * afterwards talks to it. Each asynchronous answer is awaited with AppStart.await, and the result
 * is compared with rows read straight from the server's own connection.
 */
package klant.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The network layer's rules, through cservice and cobject as the app calls them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppStart.process(server.url());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Builds a new cservice bound to main.processBA on every call, so no instance is reused
     * between requests.
     */
    private static cservice service() throws Exception {
        cservice s = new cservice();
        s._initialize(main.processBA);
        return s;
    }

    /** The first column of the query's rows, joined by ";". */
    private String column(String sql, String arg) throws Exception {
        StringBuilder s = new StringBuilder();
        try (PreparedStatement p = server.connection().prepareStatement(sql)) {
            p.setString(1, arg);
            ResultSet r = p.executeQuery();
            // Adds ';' only between values, so rows 'a' and 'b' give 'a;b' and no rows give the
            // empty string, the same form as the stored rights setting.
            while (r.next())
                s.append(s.length() > 0 ? ";" : "").append(r.getString(1));
        }
        return s.toString();
    }

    @Test
    public void knownDeviceIsRegisteredAndGetsTheServersRights() throws Exception {
        AppStart.setAndroidId("device-all");
        // For a known device the settings lookup answers the empty string; the rights are
        // retrieved after it.
        assertEquals("", AppStart.await(service()._getinstellingenbyandroidid()));
        assertEquals(true, AppStart.await(service()._retrieverechten()));
        assertEquals(column("select recht from apparaatrechten where androidid = ?", "device-all"),
                modsupport._gapp._getinstelling(modsupport._instellingrechtenc));
        assertTrue(modsupport._gapp._gebruikerheeftrecht("houtbestellen"));

        // A right taken away on the server is gone after the next retrieve.
        server.sql("delete from apparaatrechten where recht = 'houtbestellen'");
        assertEquals(true, AppStart.await(service()._retrieverechten()));
        assertFalse(modsupport._gapp._gebruikerheeftrecht("houtbestellen"));

        // Without the server the stored rights stay as they were.
        String before = modsupport._gapp._getinstelling(modsupport._instellingrechtenc);
        // Pointing the SERVICE setting at port 1 on localhost makes the call fail to connect. The
        // retrieve then answers false and leaves RECHTEN as it was.
        modsupport._gapp._setinstellingbylabel("SERVICE", "http://127.0.0.1:1");
        assertEquals(false, AppStart.await(service()._retrieverechten()));
        assertEquals(before, modsupport._gapp._getinstelling(modsupport._instellingrechtenc));
    }

    @Test
    public void errorAnswerFillsTheObjectsErrors() throws Exception {
        cobject o = new cobject();
        o._initialize(main.processBA, "artikelhardeman");
        o._initialiseprops(new String[] {"Id", "Omschrijving"});
        // A non-numeric xId makes the server answer with an error instead of rows. The call
        // answers false, records exactly one error and fills no Id property.
        o._addparameter("xId", "geen-getal");
        assertEquals(false, AppStart.await(o._executeget("retrieve")));
        assertEquals(1, o._errors.getSize());
        assertFalse(o._errorstring().isEmpty());
        assertFalse(o._propexists("Id"));
    }
}
