/*
 * Drives the start sequence and the main menu by soft keys, game-action keys and taps on a 240 by
 * 320 screen, checking M.GameScreen, M.setValue, pixel colours and the addresses sent to
 * platformRequest. The -7 soft key skips the start ad and backs out of subscreens; the last test
 * checks that the MIDlet is gone once the exit ad is left.
 */
import static org.junit.Assert.*;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

// Start, main menu, options and exit (screens 0, 16, 18, 1, 9, 8, 5, 6, 17).
public class MenuTest {

    /**
     * Colour at the sound option once sound is off.
     */
    static final int CROSS = 0xff0000;

    @Test
    public void startShowsLogoAdSplashThenMenu() throws Exception {
        Phone p = new Phone();
        assertEquals(0, M.GameScreen);
        // Both ways off the start ad, the -7 key and the skip button, pass through splash screen
        // 18 before the menu.
        p.waitFor(16);
        p.soft(-7);
        assertEquals(18, M.GameScreen);
        p.waitFor(1);

        p = new Phone();
        p.waitFor(16);
        p.tap(190, 305); // the skip button
        p.waitFor(18);
        p.waitFor(1);
    }

    @Test
    public void menuAndOptionsByKeys() throws Exception {
        Phone p = Phone.atMenu();
        p.key(Phone.DOWN);
        p.key(Phone.FIRE);
        // The second entry opens a publisher page rather than a screen, so only the request is
        // checked.
        assertTrue(p.requested("store.ovi.com/publisher/SamplePublisher"));
        p.key(Phone.DOWN);
        p.key(Phone.DOWN);
        p.key(Phone.FIRE);
        assertEquals(9, M.GameScreen);
        p.key(Phone.FIRE);
        assertFalse(M.setValue);
        assertEquals(CROSS, p.frame(120, 80));
        p.key(Phone.FIRE);
        assertTrue(M.setValue);
        assertFalse(CROSS == p.frame(120, 80));
        p.key(Phone.DOWN);
        p.key(Phone.FIRE);
        assertEquals(8, M.GameScreen);
        p.soft(-7);
        assertEquals(9, M.GameScreen);
        p.key(Phone.UP);
        p.key(Phone.FIRE);
        assertEquals(5, M.GameScreen);
        // Screen 5 takes two -7 presses to get back to the menu.
        p.soft(-7);
        p.soft(-7);
        assertEquals(1, M.GameScreen);
        p.key(Phone.FIRE);
        assertEquals(6, M.GameScreen);
    }

    @Test
    public void menuAndOptionsByTouch() throws Exception {
        Phone p = Phone.atMenu();
        p.tap(120, 146);
        assertTrue(p.requested("store.ovi.com/publisher/SamplePublisher"));
        p.tap(120, 201);
        assertEquals(9, M.GameScreen);
        p.tap(120, 96);
        assertFalse(M.setValue);
        assertEquals(CROSS, p.frame(120, 80));
        p.tap(120, 96);
        assertTrue(M.setValue);
        p.tap(120, 141);
        assertEquals(8, M.GameScreen);
        p.tap(206, 304);
        assertEquals(9, M.GameScreen);
        p.tap(120, 186);
        assertEquals(5, M.GameScreen);
        p.tap(206, 304);
        p.tap(206, 304);
        assertEquals(1, M.GameScreen);
        p.tap(120, 91);
        assertEquals(6, M.GameScreen);
        p.tap(206, 304);
        assertEquals(1, M.GameScreen);
    }

    @Test
    public void exitShowsExitAdThenEndsMidlet() throws Exception {
        Phone p = Phone.atMenu();
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        p.tap(120, 256);
        assertEquals(17, M.GameScreen);
        // The MIDlet still has its context while the exit ad shows; MIDletBridge drops it once -7
        // ends the MIDlet.
        assertNotNull(MIDletBridge.getMIDletContext(midlet));
        p.soft(-7);
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }
}
