/*
 * Opens Tekenen pakbon through AppStart against StandInServer and checks the screen against the
 * server's own tables. Strokes are drawn by sending touch events straight to the signature panel.
 * After saving, the stored record must match the order and the exact PNG bytes of the panel's
 * bitmap. Each test starts its own server as the device with all rights and stops it afterwards.
 */
package klant.hardeman.nl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Tekenen pakbon from the app's start: the prepared order, a drawn signature saved for it, and no order. */
@RunWith(RobolectricTestRunner.class)
public class HandtekeningTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.serve(AppStart.DEVICE_ALL);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static Activity open() throws Exception {
        Activity a = AppStart.open("Tekenen pakbon");
        // Waits until the loading text is gone, so the screen shows what the server returned.
        AppStart.idle(10000, () -> !AppStart.texts(a).contains("Bezig met ophalen van server"));
        return a;
    }

    private static void touch(View v, int action, float x, float y) {
        // Down and event times are 0 and the coordinates are relative to the panel, since the
        // event goes to the panel itself.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void preparedOrderIsShownAndTheDrawnSignatureIsStoredForIt() throws Exception {
        // The prepared order as the server holds it gives the expected texts and the ids the saved
        // record must carry.
        ResultSet order = server.connection().createStatement()
                .executeQuery("select Id, OrderNr, klnaam, lockid from voorhandtekening");
        assertTrue(order.next());
        Activity a = open();
        assertTrue(AppStart.texts(a).toString(), AppStart.texts(a).contains("Order " + order.getString("OrderNr")));
        assertTrue(AppStart.texts(a).contains(order.getString("klnaam")));

        View panel = ((frmhandtekening) a)._pnlhandtekening.getObject();
        // Down, move and up make a stroke of two segments through signaturecapture._panel_touch.
        touch(panel, MotionEvent.ACTION_DOWN, 20, 30);
        touch(panel, MotionEvent.ACTION_MOVE, 120, 60);
        touch(panel, MotionEvent.ACTION_UP, 200, 40);
        AppStart.click(a, "opslaan");
        AppStart.idle(5000, () -> AppStart.texts(a).contains("Handtekening opgeslagen"));
        assertTrue(AppStart.texts(a).toString(), AppStart.texts(a).contains("Handtekening opgeslagen"));
        // The opslaan button is gone after saving, so the same signature cannot be stored twice.
        assertNull("saved once", AppStart.find(a.getWindow().getDecorView(), "opslaan"));

        ResultSet r = server.connection().createStatement().executeQuery("select verkoopid, lockid, handtekening from handtekeningen");
        assertTrue(r.next());
        assertEquals(order.getInt("Id"), r.getInt("verkoopid"));
        assertEquals(order.getInt("lockid"), r.getInt("lockid"));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // Writes the panel's bitmap as a PNG at quality 100; the stored bytes must be exactly
        // these.
        signaturecapture._getbitmap(null, ((frmhandtekening) a)._sd).WriteToStream(png, 100, android.graphics.Bitmap.CompressFormat.PNG);
        assertArrayEquals(png.toByteArray(), r.getBytes("handtekening"));
    }

    @Test
    public void withoutPreparedOrderTheErrorTextShowsAndNothingCanBeSaved() throws Exception {
        // With klaargezet cleared on every verkoop, no order is prepared and the screen shows the
        // verkoop text from meldingen.
        server.sql("update verkopen set klaargezet = 0");
        Activity a = open();
        ResultSet m = server.connection().createStatement().executeQuery("select tekst from meldingen where naam = 'verkoop'");
        assertTrue(m.next());
        assertTrue(AppStart.texts(a).toString(), AppStart.texts(a).contains(m.getString(1)));
        assertNull(AppStart.find(a.getWindow().getDecorView(), "opslaan"));
    }
}
