/*
 * Each test starts a fresh emulated phone, reaches a board through the level choice or the
 * time-mode entry, and plays it with Phone.clearLevel, which solves the board and pushes its moves
 * by touch or by keys. Screens are then followed through M.GameScreen, from the countdown on 11
 * and play on 10 to 12 after a clear, 4 for pause, 2 for game over and 15 after the last level.
 * The checks read Main's level, score, clock and sound fields.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

// Play (screens 11, 10, 4, 13, 12, 2, 15) in arcade and time mode, by touch and by keys.
public class PlayTest {

    /**
     * Puts the selection on the wanted nest before fire: clearLevel opens it, the page is (level -
     * 1) / 10 and the nest on that page is (level - 1) % 10, so level 16 gives page 1, nest 5.
     */
    static Phone arcade(int level) throws Exception {
        Phone p = LevelChoiceTest.atLevelChoice();
        p.main.clearLevel = level;
        p.main.WorldofLevels = (level - 1) / 10;
        p.main.mGame.SelCnt = (level - 1) % 10;
        p.key(Phone.FIRE);
        assertEquals(11, M.GameScreen);
        p.waitFor(10);
        assertEquals(level, p.main.mLevel);
        return p;
    }

    /**
     * Compares only whether each cell holds a bird, so boards that use different nonzero values
     * still match.
     */
    static boolean same(int[][] a, int[][] b) {
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 7; j++) {
                if ((a[i][j] != 0) != (b[i][j] != 0)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    public void levelClearedByTouchThenNextAndReplay() throws Exception {
        Phone p = arcade(1);
        p.clearLevel(true);
        p.waitFor(13);
        p.waitFor(12);
        assertTrue(p.main.mScore > 0);
        assertEquals(p.main.mGame.TotalScore, p.main.mScore);
        // The tap at x 120 goes to the next level; the one at 206 replays the same level and
        // resets the score.
        p.tap(120, 307);
        assertEquals(10, M.GameScreen);
        assertEquals(2, p.main.mLevel);
        assertTrue(same(p.main.mGameLevel.level2, p.main.level));
        p.clearLevel(true);
        p.waitFor(12);
        p.tap(206, 307);
        assertEquals(10, M.GameScreen);
        assertEquals(2, p.main.mLevel);
        assertTrue(same(p.main.mGameLevel.level2, p.main.level));
        assertEquals(0, p.main.mScore);
    }

    @Test
    public void levelClearedByKeysThenReplayAndNext() throws Exception {
        Phone p = arcade(1);
        p.clearLevel(false);
        p.waitFor(12);
        p.soft(-7);
        assertEquals(10, M.GameScreen);
        assertEquals(1, p.main.mLevel);
        assertTrue(same(p.main.mGameLevel.level1, p.main.level));
        p.clearLevel(false);
        p.waitFor(12);
        p.key(Phone.FIRE);
        assertEquals(10, M.GameScreen);
        assertEquals(2, p.main.mLevel);
        assertTrue(same(p.main.mGameLevel.level2, p.main.level));
    }

    @Test
    public void pauseOffersMenuResumeAndSound() throws Exception {
        Phone p = arcade(1);
        p.tap(33, 307);
        assertEquals(4, M.GameScreen);
        p.tap(120, 226);
        assertFalse(M.setValue);
        assertEquals(MenuTest.CROSS, p.frame(120, 210));
        p.tap(120, 161);
        assertEquals(10, M.GameScreen);
        // The -6 soft key pauses too; on the pause screen two DOWN steps and fire toggle sound,
        // and one more step and fire resumes.
        p.soft(-6);
        assertEquals(4, M.GameScreen);
        p.key(Phone.DOWN);
        p.key(Phone.DOWN);
        p.key(Phone.FIRE);
        assertTrue(M.setValue);
        p.key(Phone.DOWN);
        p.key(Phone.FIRE);
        assertEquals(10, M.GameScreen);
        p.soft(-6);
        p.key(Phone.FIRE);
        assertEquals(1, M.GameScreen);
        // A fresh start, in which the tap at y 96 on the pause screen leads to the menu.
        p = arcade(1);
        p.tap(33, 307);
        p.tap(120, 96);
        assertEquals(1, M.GameScreen);
    }

    @Test
    public void clockRunningOutEndsInGameOverWithRetryAndMenu() throws Exception {
        Phone p = arcade(1);
        // Moving ccount up makes the clock run out quickly, giving game over on screen 2; a retry
        // by tap or by -7 restores a full clock (DigiCnt 60, ccount below 10) and the shipped
        // board.
        p.main.ccount = 355;
        p.waitFor(2);
        p.tap(206, 307);
        assertEquals(10, M.GameScreen);
        assertEquals(60, p.main.mGame.DigiCnt);
        assertTrue(p.main.ccount < 10);
        assertTrue(same(p.main.mGameLevel.level1, p.main.level));
        p.main.ccount = 355;
        p.waitFor(2);
        p.soft(-7);
        assertEquals(10, M.GameScreen);
        p.main.ccount = 355;
        p.waitFor(2);
        p.tap(33, 307);
        assertEquals(1, M.GameScreen);
    }

    @Test
    public void timeModePlaysTimeLevelsInTurn() throws Exception {
        Phone p = Phone.atMenu();
        p.tap(120, 91);
        p.tap(120, 198);
        assertEquals(11, M.GameScreen);
        assertEquals(2, p.main.GameMode);
        assertEquals(1, p.main.mTLevel);
        assertTrue(same(p.main.mGameLevel.Tlevel1, p.main.level));
        p.clearLevel(true);
        p.waitFor(12);
        // Clearing time level 1 saves 1 as the best time level.
        assertEquals(1, p.main.mDb.READ_TLEVEL());
        p.key(Phone.FIRE);
        assertEquals(2, p.main.mTLevel);
        assertTrue(same(p.main.mGameLevel.Tlevel2, p.main.level));
        p.clearLevel(false);
        p.waitFor(12);
        assertEquals(2, p.main.mDb.READ_TLEVEL());
    }

    @Test
    public void clearingLevelThirtyShowsWinScreen() throws Exception {
        Phone p = arcade(30);
        p.clearLevel(true);
        p.waitFor(15);
        p.tap(120, 256);
        // On the win screen one tap opens a publisher page and another returns to the menu with a
        // full clock.
        assertTrue(p.requested("ExamplePublisher"));
        p.tap(120, 192);
        assertEquals(1, M.GameScreen);
        assertEquals(60, p.main.mGame.DigiCnt);
    }

    @Test
    public void aNewLevelStartsWithAFullClock() throws Exception {
        Phone p = arcade(1);
        p.clearLevel(true);
        p.waitFor(12);
        p.tap(33, 307);
        assertEquals(1, M.GameScreen);
        p.tap(120, 91);
        p.tap(120, 128);
        p.tap(36, 80);
        assertEquals(60, p.main.mGame.DigiCnt);
    }

    @Test
    public void hitPlaysSoundOnlyWhenSoundIsOn() throws Exception {
        for (int on = 0; on < 2; on++) {
            Phone p = arcade(1);
            M.setValue = on == 1;
            Player before = p.main.soundPlayer[0];
            p.clearLevel(true);
            boolean started = false;
            for (int i = 0; i < 300 && M.GameScreen == 10; i++) {
                started |= p.main.soundPlayer[0].getState() == Player.STARTED;
                Thread.sleep(10);
            }
            // A hit counts as sound when player 0 was seen started or has been replaced; this must
            // happen only with sound on.
            assertEquals(on == 1, started || p.main.soundPlayer[0] != before);
        }
        // Restores the static sound switch, which outlives this test's phones.
        M.setValue = true;
    }
}
