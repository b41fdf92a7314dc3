/*
 * Plays boards built from strings as arcade level 1 and checks each swipe against Phone.move.
 * Main.level must match the expected board cell by cell, and every bird still inside the screen
 * must rest exactly on a filled cell centre. mMath.atan is checked against Math.atan, and every
 * shipped board of both modes must be solvable.
 */
import static org.junit.Assert.*;

import java.util.HashSet;

import org.junit.Test;

// The push rule of Game.gameLogic on boards of the test's own, the swipe directions, and the boards
// that GameLevel ships.
public class RulesTest {

    // Starts arcade level 1 with the board given in place of the shipped one.
    static Phone play(int[][] board) throws Exception {
        // Overwrites the rows of GameLevel's level1 before the first nest is tapped, so level 1
        // loads this board.
        Phone p = LevelChoiceTest.atLevelChoice();
        for (int i = 0; i < 7; i++) {
            p.main.mGameLevel.level1[i] = board[i].clone();
        }
        p.tap(36, 80);
        p.waitFor(10);
        return p;
    }

    /**
     * Reads 49 characters row by row, seven to a row; B is a bird and any other character is an
     * empty cell.
     */
    static int[][] board(String rows) {
        int[][] b = new int[7][7];
        for (int i = 0; i < 49; i++) {
            b[i / 7][i % 7] = rows.charAt(i) == 'B' ? 1 : 0;
        }
        return b;
    }

    // The board and the birds on screen agree with the rule applied to the board before.
    static void pushAndCheck(Phone p, int i, int j, int dir, int[][] expected) throws Exception {
        p.push(i, j, dir, true);
        int onScreen = 0;
        for (int k = 0; k < p.main.totalBall; k++) {
            Bird b = p.main.mBall[k];
            // Birds outside the screen are those that flew off, so they are not counted.
            if (b.x >= 0 && b.x <= 240 && b.y >= 0 && b.y <= 320) {
                onScreen++;
                // Rounds to the nearest cell: x 83 gives (83 - 17) / 33 = 2, column 2, whose
                // centre 17 + 2 * 33 = 83 must match exactly.
                int col = Math.round((b.x - 17) / 33f), row = Math.round((b.y - 17) / 33f);
                assertEquals(Phone.cellX(col), b.x, 0.01);
                assertEquals(Phone.cellY(row), b.y, 0.01);
                assertTrue("bird at " + row + "," + col, expected[row][col] != 0);
            }
        }
        int birds = 0;
        for (int r = 0; r < 7; r++) {
            for (int c = 0; c < 7; c++) {
                assertEquals((expected[r][c] != 0), p.main.level[r][c] != 0);
                birds += expected[r][c] != 0 ? 1 : 0;
            }
        }
        assertEquals(birds, onScreen);
    }

    @Test
    public void pushWithNoGapOrNothingFurtherMovesNothing() throws Exception {
        int[][] b = board(""
                + "......."
                + "......."
                + "......."
                + "BB....."
                + "......."
                + "......."
                + "......B");
        Phone p = play(b);
        // Each push fails one condition of the rule: (3,0) right has a bird next to it, (3,1)
        // right has nothing further, (6,6) up has no other bird in its column, and (3,0) left
        // would leave the board.
        assertNull(Phone.move(b, 3, 0, Phone.RIGHT));
        pushAndCheck(p, 3, 0, Phone.RIGHT, b);
        pushAndCheck(p, 3, 1, Phone.RIGHT, b);
        pushAndCheck(p, 6, 6, Phone.UP, b);
        pushAndCheck(p, 3, 0, Phone.LEFT, b);
        assertEquals(10, M.GameScreen);
    }

    @Test
    public void pushPassesAlongTheLineAndTheLastBirdFliesOff() throws Exception {
        int[][] b = board(""
                + "......."
                + "......."
                + "B.BB.B."
                + "......."
                + "......."
                + "......."
                + "......B");
        Phone p = play(b);
        // Row B.BB.B. becomes .BB.B.., since each cell takes its neighbour's value toward the
        // edge, so four birds become three and cell 5 empties.
        int[][] after = Phone.move(b, 2, 0, Phone.RIGHT);
        assertEquals(0, after[2][5]);
        pushAndCheck(p, 2, 0, Phone.RIGHT, after);
    }

    @Test
    public void pushWorksInEachOfTheFourDirections() throws Exception {
        int[][] b = board(""
                + "...B..."
                + "......."
                + "...B..."
                + "B..B..B"
                + "......."
                + "...B..."
                + "...B...");
        Phone p = play(b);
        int[][] moves = {{3, 0, Phone.RIGHT}, {3, 5, Phone.LEFT}, {0, 3, Phone.DOWN}, {4, 3, Phone.UP}};
        for (int k = 0; k < 4; k++) {
            int[] m = moves[k];
            int[][] after = Phone.move(b, m[0], m[1], m[2]);
            assertNotNull(after);
            pushAndCheck(p, m[0], m[1], m[2], after);
            b = after;
        }
    }

    @Test
    public void fireStepsToTheNextBirdAfterARetryAndAfterAHit() throws Exception {
        int[][] b = board(""
                + "BB....."
                + "......."
                + "......."
                + "......."
                + "......."
                + "......."
                + ".B.....");
        Phone p = play(b);
        // The clock is run out and a retry is taken before one fire moves the cursor to (0,1).
        p.main.ccount = 355;
        p.waitFor(2);
        p.soft(-7);
        p.key(Phone.FIRE);
        assertEquals(0, p.main.posi);
        assertEquals(1, p.main.posj);
        // Pushing (6,1) up shifts column 1, so the bird from (0,1) lands on (1,1) and (0,1)
        // empties; the cursor then sits in column 0, and fire moves it to (1,1).
        p.push(6, 1, Phone.UP, false);
        assertTrue(p.main.level[1][1] != 0);
        assertEquals(0, p.main.posj);
        p.key(Phone.FIRE);
        assertEquals(1, p.main.posi);
        assertEquals(1, p.main.posj);
    }

    @Test
    public void arcTangentIsRightOverTheWholeRange() {
        // Steps of 0.37 across -1000..1000 cover both the series range and the 1/x branch;
        // infinity goes through 1/x = 0 to pi/2.
        for (double x = -1000; x <= 1000; x += 0.37) {
            assertEquals(Math.atan(x), mMath.atan(x), 1e-6);
        }
        assertEquals(Math.PI / 2, mMath.atan(Double.POSITIVE_INFINITY), 1e-9);
    }

    @Test
    public void everyBoardCanBeClearedAndNoTwoOfAModeAreTheSame() throws Exception {
        GameLevel levels = new GameLevel();
        String[] modes = {"level", "Tlevel"};
        for (int m = 0; m < 2; m++) {
            HashSet seen = new HashSet();
            for (int n = 1; n <= 30; n++) {
                // Reads the fields level1..level30 and Tlevel1..Tlevel30 by name; each must hold 2
                // to 15 birds, no two layouts of a mode may repeat, and solve must find moves that
                // leave one bird.
                int[][] b = (int[][]) GameLevel.class.getDeclaredField(modes[m] + n).get(levels);
                StringBuffer key = new StringBuffer();
                int birds = 0;
                for (int i = 0; i < 49; i++) {
                    key.append(b[i / 7][i % 7] != 0 ? 'B' : '.');
                    birds += b[i / 7][i % 7] != 0 ? 1 : 0;
                }
                assertTrue(modes[m] + n, birds >= 2 && birds <= 15);
                assertTrue(modes[m] + n, seen.add(key.toString()));
                assertNotNull(modes[m] + n, Phone.solve(b, new HashSet()));
            }
        }
    }
}
