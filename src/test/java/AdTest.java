/*
 * Starts the game with a temporary JAD whose Ad-URL names a page on AdServer, and points the
 * http.proxyHost and http.proxyPort system properties at that server so the game's HTTP requests
 * reach it. Both tests then wait on screen 16: one checks that a fetched image is drawn and that a
 * tap or the -6 soft key sends the ck.php address to platformRequest; the other gives no image and
 * checks that the bundled ad and the store address remain.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

// The start ad (screen 16) with an ad that the start fetches through Main.ADNetworkLoad from the
// page named by the Ad-URL attribute, served by the ad server stand-in as the game's HTTP proxy.
public class AdTest {

    static final int FETCHED = 0xffc800;

    static Phone atStartAd(String image) throws Exception {
        AdServer server = new AdServer(0, AdServer.AD + "ck.php?test=1", image);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.server.getAddress().getPort());
        File jad = File.createTempFile("ads", ".jad");
        jad.deleteOnExit();
        FileWriter w = new FileWriter(jad);
        w.write("Ad-URL: " + AdServer.AD + "page\n");
        w.close();
        Phone p = new Phone(new String[] {"--propertiesjad", jad.getPath()});
        p.waitFor(16);
        // Polls for up to 5 s, since the ad loads on its own thread and can land after screen 16
        // shows.
        for (int i = 0; i < 100 && p.main.mTexAdd2 == null; i++) {
            Thread.sleep(50);
        }
        return p;
    }

    @Test
    public void fetchedAdShowsAndItsLinkOpens() throws Exception {
        Phone p = atStartAd(AdServer.AD + "ai.php?test=1");
        assertEquals(FETCHED, p.frame(120, 160));
        p.tap(120, 160);
        assertTrue(p.requested(AdServer.AD + "ck.php?test=1"));
        // Clears the earlier requests so the next check proves that the soft key itself sent the
        // address.
        Phone.requests.removeAllElements();
        p.soft(-6);
        assertTrue(p.requested(AdServer.AD + "ck.php?test=1"));
    }

    @Test
    public void pageWithOneLinkKeepsBundledAdAndStoreAddress() throws Exception {
        Phone p = atStartAd(null);
        assertNull(p.main.mTexAdd2);
        assertFalse(FETCHED == p.frame(120, 160));
        p.soft(-6);
        assertTrue(p.requested("store.ovi.com/content/393074"));
        assertFalse(p.requested("ck.php"));
    }
}
