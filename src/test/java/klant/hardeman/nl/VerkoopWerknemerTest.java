/*
 * Saves sales through cverkoop._save and loads an employee through cwerknemer._getfromserver, then
 * reads the server's tables directly to check what arrived. setUp starts a server, points the app
 * at it and adds articles 9901 and 9902 for the sale lines. Each test builds its sale with
 * verkoop().
 */
package klant.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** cverkoop._save and cwerknemer._getfromserver through their own code against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerkoopWerknemerTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppStart.process(server.url());
        server.sql("insert into artikelenhardeman(Id, Code, Omschrijving) values (9901, 'T9901', 'Test 1'), (9902, 'T9902', 'Test 2')");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static cverkoop verkoop(String klantcode, long... artikelen) throws Exception {
        cverkoop v = new cverkoop();
        v._initialize(main.processBA);
        v._klantcode = klantcode;
        v._typelevering = 2;
        for (long id : artikelen) {
            cartikel a = new cartikel();
            a._initialize(main.processBA);
            a._id = id;
            // The line quantity is the article id minus 9898, so 9901 gives 3 and 9902 gives 4,
            // which the stored lines are checked for.
            v._addregel(a, (int) id - 9898, "");
        }
        return v;
    }

    private ResultSet query(String sql, Object... args) throws Exception {
        java.sql.PreparedStatement p = server.connection().prepareStatement(sql);
        // Binds the arguments to the placeholders in order, starting at 1.
        for (int i = 0; i < args.length; i++)
            p.setObject(i + 1, args[i]);
        return p.executeQuery();
    }

    @Test
    public void newSaleGetsTheServersIdAndOrderNumberAndBothLinesAreStored() throws Exception {
        cverkoop v = verkoop("K2002", 9901, 9902);
        // A sale with no Id is inserted. The server's Id and OrderNr are written back into v, and
        // both lines are stored under that Id in the order they were added.
        assertEquals(true, AppStart.await(v._save()));
        ResultSet r = query("select Id, OrderNr, typelevering, bet_con from verkopen where klcode = 'K2002'");
        assertTrue(r.next());
        assertEquals(r.getLong("Id"), v._id);
        assertEquals(r.getLong("OrderNr"), v._ordernr);
        assertEquals(2, r.getInt("typelevering"));
        r = query("select artikelhardemanid, aantal from verkoopregels where verkoopid = ? order by Id", v._id);
        assertTrue(r.next());
        assertEquals(9901, r.getInt(1));
        assertEquals(3, r.getInt(2));
        assertTrue(r.next());
        assertEquals(9902, r.getInt(1));
        assertEquals(4, r.getInt(2));
        assertFalse(r.next());
    }

    @Test
    public void changedSaleIsUpdatedAndDeletedSaleIsRemoved() throws Exception {
        // Reads K1001's sale together with the total number of sales, so an update can be told
        // from an insert by the count staying the same.
        ResultSet r = query("select Id, OrderNr, (select count(*) from verkopen) n from verkopen where klcode = 'K1001'");
        assertTrue(r.next());
        long id = r.getLong("Id");
        int n = r.getInt("n");
        cverkoop v = verkoop("K3003");
        // With an existing Id, _save changes that row to K3003 and keeps its server order number.
        v._id = id;
        assertEquals(true, AppStart.await(v._save()));
        assertEquals(r.getLong("OrderNr"), v._ordernr);
        r = query("select count(*), (select klcode from verkopen where Id = ?) from verkopen", id);
        r.next();
        assertEquals(n, r.getInt(1));
        assertEquals("K3003", r.getString(2));

        // The deleted status makes the next _save remove the row.
        v._status = modsupport._deletedc;
        assertEquals(true, AppStart.await(v._save()));
        r = query("select count(*) from verkopen where Id = ?", id);
        r.next();
        assertEquals(0, r.getInt(1));
    }

    @Test
    public void failingLineStopsTheSaveWithTheErrorString() throws Exception {
        // The 9999 line fails on the server, so _save answers false with an error string, and no
        // lines stay stored under the sale's id.
        cverkoop v = verkoop("K4004", 9999, 9901);
        assertEquals(false, AppStart.await(v._save()));
        assertFalse(v._errorstring.isEmpty());
        ResultSet r = query("select count(*) from verkoopregels where verkoopid = ?", v._id);
        r.next();
        assertEquals(0, r.getInt(1));
    }

    @Test
    public void employeeIsFilledFromTheServerAndAnUnknownOneAnswersFalse() throws Exception {
        // The ischauffeur = 'J' condition stops the test at once unless employee 1 is a chauffeur,
        // which _ischauffeur is checked against.
        ResultSet r = query("select Naam, telefoon from werknemers where Id = 1 and ischauffeur = 'J'");
        assertTrue(r.next());
        cwerknemer w = new cwerknemer();
        w._initialize(main.processBA);
        assertEquals(true, AppStart.await(w._getfromserver(1)));
        assertEquals(1, w._id);
        assertEquals(r.getString(1), w._naam);
        assertEquals(r.getString(2), w._telefoon);
        assertTrue(w._ischauffeur);
        // An id with no employee answers false.
        assertEquals(false, AppStart.await(w._getfromserver(424242)));
    }
}
