/*
 * Reads and writes the store through Main's database and through a second database opened on the
 * same store, checking record values and the count of 63 that Main.InitDataBase seeds on a first
 * run.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// Saves: the record store behind database, its first-run seeding, and the rules that write it.
public class SaveTest {

    @Test
    public void aNewDatabaseReadsWhatAnEarlierOneWrote() throws Exception {
        Phone p = new Phone();
        database first = p.main.mDb;
        first.Updat_Level("7");
        first.Updat_Score(1234, 5);
        first.Updat_TLevel("4");
        // A second database opens the same store, so it reads the earlier writes and adds no
        // record, and an unwritten slot reads 0.
        database again = new database();
        assertEquals(7, again.READ_LEVEL());
        assertEquals(1234, again.Read_Score(5));
        assertEquals(0, again.Read_Score(6));
        assertEquals(4, again.READ_TLEVEL());
        assertEquals(63, again.READ_db());
    }

    @Test
    public void firstRunSeedsTheStoreOnceAndLaterRunsLoadIt() throws Exception {
        Phone p = new Phone();
        database db = p.main.mDb;
        assertEquals(63, db.READ_db());
        assertEquals(1, db.READ_LEVEL());
        assertEquals(0, db.READ_TLEVEL());
        for (int i = 0; i < 60; i++) {
            assertEquals(0, db.Read_Score(i));
        }
        assertEquals(1, p.main.clearLevel);
        db.Updat_Level("3");
        db.Updat_Score(500, 59);
        // With the store already full, InitDataBase adds nothing and loads the saved level and
        // scores into clearLevel and mHscore.
        p.main.InitDataBase();
        assertEquals(63, db.READ_db());
        assertEquals(3, p.main.clearLevel);
        assertEquals(500, p.main.mHscore[59]);
    }

    @Test
    public void clearingKeepsBestScoreAndOpensTheNextLevel() throws Exception {
        Phone p = PlayTest.arcade(1);
        p.clearLevel(true);
        p.waitFor(12);
        int score = p.main.mDb.Read_Score(0);
        assertTrue(score > 0);
        assertTrue(p.main.isNew);
        assertEquals(2, p.main.mDb.READ_LEVEL());
        assertEquals(2, p.main.clearLevel);

        // Raising the saved level and best score by hand means the replay's clear is neither a new
        // best nor an advance, so both values stay.
        p.main.mDb.Updat_Level("5");
        p.main.mHscore[0] = score * 10;
        p.main.mDb.Updat_Score(score * 10, 0);
        p.tap(206, 307);
        p.clearLevel(true);
        p.waitFor(12);
        assertFalse(p.main.isNew);
        assertEquals(score * 10, p.main.mDb.Read_Score(0));
        assertEquals(5, p.main.mDb.READ_LEVEL());
    }
}
