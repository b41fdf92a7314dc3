/*
 * Opens the level choice by two menu taps, then checks it through colours drawn by Main.paint,
 * taps and game-action keys. Setting clearLevel by hand opens levels without playing them, and
 * taps at x 216 and 24 turn the page forward and back.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// The level choice (screen 14): three pages of ten nests; open levels start, locked ones do not.
public class LevelChoiceTest {

    /**
     * Colours expected at a nest drawn open or locked.
     */
    static final int OPEN = 0x8b5a2b, LOCKED = 0x555555;

    static Phone atLevelChoice() throws Exception {
        Phone p = Phone.atMenu();
        p.tap(120, 91);
        p.tap(120, 128);
        p.waitFor(14);
        return p;
    }

    @Test
    public void firstRunOpensLevelOneOnlyAndLockedLevelsDoNotStart() throws Exception {
        Phone p = atLevelChoice();
        assertEquals(OPEN, p.frame(36, 80));
        assertEquals(LOCKED, p.frame(94, 80));
        // A tap or fire on a locked nest stays on screen 14; only fire on the open first nest goes
        // on to 11.
        p.tap(94, 80);
        assertEquals(14, M.GameScreen);
        p.key(Phone.RIGHT);
        p.key(Phone.FIRE);
        assertEquals(14, M.GameScreen);
        p.key(Phone.LEFT);
        p.key(Phone.FIRE);
        assertEquals(11, M.GameScreen);
        assertEquals(1, p.main.mLevel);
        p.waitFor(10);
    }

    @Test
    public void pagesAndSixthNestByTouchAndKeys() throws Exception {
        Phone p = atLevelChoice();
        p.main.clearLevel = 16;
        // the sixth nest stands in the column of its number, where its locked nest is drawn
        assertEquals(OPEN, p.frame(154, 160));
        p.tap(216, 160);
        assertEquals(1, p.main.WorldofLevels);
        assertEquals(OPEN, p.frame(154, 160));
        assertEquals(LOCKED, p.frame(36, 240));
        p.tap(216, 160);
        p.tap(216, 160);
        assertEquals(2, p.main.WorldofLevels);
        p.tap(24, 160);
        assertEquals(1, p.main.WorldofLevels);
        // Five right steps end on the sixth nest of page 1, which holds levels 11 to 20, so level
        // 16 starts.
        for (int i = 0; i < 5; i++) {
            p.key(Phone.RIGHT);
        }
        p.key(Phone.FIRE);
        assertEquals(11, M.GameScreen);
        assertEquals(16, p.main.mLevel);
    }
}
