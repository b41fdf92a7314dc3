import java.util.HashSet;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

// Test helper: runs the real MIDlet in MicroEmulator's headless mode and works it through Main's
// own handlers, as a player would.
class Phone {

    static final int FIRE = Canvas.FIRE, UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT,
            RIGHT = Canvas.RIGHT;
    // Addresses handed to platformRequest, as the emulator reports them.
    static final Vector requests = new Vector();

    static {
        // Registered once for the class; all Phones share the list, so each constructor empties
        // it.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable t) {
                requests.addElement(title + " " + text);
            }
        });
    }

    final Main main;

    Phone() throws Exception {
        this(new String[0]);
    }

    // Starts the MIDlet with extra emulator arguments before its class name.
    Phone(String[] args) throws Exception {
        requests.removeAllElements();
        // Five more than the extras: four fixed arguments and the MIDlet class last.
        String[] all = new String[args.length + 5];
        // 240 x 320 matches the image frame() paints into and the coordinates the tests tap.
        String[] fixed = {"--usesystemclassloader", "--resizableDevice", "240", "320"};
        System.arraycopy(fixed, 0, all, 0, 4);
        System.arraycopy(args, 0, all, 4, args.length);
        all[all.length - 1] = "GameMidlet";
        Headless.main(all);
        Object shown = null;
        // Up to 10 s (200 x 50 ms) for startApp to make Main current; if it never does, main stays
        // null.
        for (int i = 0; i < 200 && shown == null; i++) {
            Thread.sleep(50);
            shown = Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        }
        main = (Main) shown;
    }

    // A started game on its main menu, reached by skipping the start ad.
    static Phone atMenu() throws Exception {
        Phone p = new Phone();
        p.waitFor(16);
        p.soft(-7);
        p.waitFor(1);
        return p;
    }

    // Waits (up to 30 s) until the game shows the screen.
    void waitFor(int screen) throws InterruptedException {
        for (int i = 0; i < 600 && M.GameScreen != screen; i++) {
            Thread.sleep(50);
        }
        if (M.GameScreen != screen) {
            throw new AssertionError("screen " + M.GameScreen + ", not " + screen);
        }
    }

    // Waits until platformRequest got an address that holds the text.
    boolean requested(String text) throws InterruptedException {
        // Up to 5 s (100 x 50 ms), since the address may arrive after the call returns.
        for (int i = 0; i < 100; i++) {
            for (int k = 0; k < requests.size(); k++) {
                if (((String) requests.elementAt(k)).indexOf(text) >= 0) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    void key(int gameAction) {
        // Goes through getKeyCode, so the device's own key for the action is sent.
        main.keyPressed(main.getKeyCode(gameAction));
    }

    void soft(int key) {
        // Soft keys have no game action, so their raw code goes in.
        main.keyPressed(key);
    }

    void tap(int x, int y) {
        // Press and release at one point: a tap with no drag.
        main.pointerPressed(x, y);
        main.pointerReleased(x, y);
    }

    // One frame drawn by the game's own paint; returns the colour at (x, y).
    int frame(int x, int y) {
        // Paints off screen at the screen's size, so the check does not depend on what the
        // emulator last showed.
        Image img = Image.createImage(240, 320);
        Graphics g = img.getGraphics();
        main.paint(g);
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte, leaving 0xRRGGBB.
        return rgb[0] & 0xffffff;
    }

    // Centre of a board cell on the screen.
    static int cellX(int j) {
        // Cells are 33 px apart with the first centre at 17, so column 6 is at 215.
        return 17 + j * 33;
    }

    static int cellY(int i) {
        return 17 + i * 33;
    }

    // Pushes the bird in cell (i, j) by a swipe (touch) or by fire and an arrow (keys), then waits
    // until the birds stop or the level ends.
    void push(int i, int j, int dir, boolean touch) throws InterruptedException {
        // Waits up to 4 s (200 x 20 ms) until DelayCnt passes 10.
        for (int n = 0; n < 200 && main.mGame.DelayCnt <= 10; n++) {
            Thread.sleep(20);
        }
        int x = cellX(j), y = cellY(i);
        if (touch) {
            // A 40 px swipe, more than one cell, with a drag halfway first.
            int dx = dir == RIGHT ? 40 : dir == LEFT ? -40 : 0;
            int dy = dir == DOWN ? 40 : dir == UP ? -40 : 0;
            main.pointerPressed(x, y);
            main.pointerDragged(x + dx / 2, y + dy / 2);
            main.pointerReleased(x + dx, y + dy);
        } else {
            // Fire steps the cursor from bird to bird; up to 50 presses to land on (i, j).
            for (int n = 0; n < 50 && (main.posi != i || main.posj != j); n++) {
                key(FIRE);
            }
            key(dir);
        }
        // Lets the push start moving birds before moving() is asked.
        Thread.sleep(100);
        // Stops after 8 s (400 x 20 ms), or once the level ends or nothing moves.
        for (int n = 0; n < 400 && M.GameScreen == 10 && moving(); n++) {
            Thread.sleep(20);
        }
    }

    boolean moving() {
        for (int k = 0; k < main.totalBall; k++) {
            Bird b = main.mBall[k];
            // A bird off screen has flown off, so its velocity no longer counts.
            if ((b.vx != 0 || b.vy != 0) && b.x >= 0 && b.x <= 240 && b.y >= 0 && b.y <= 320) {
                return true;
            }
        }
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 7; j++) {
                if (main.tBall[i][j].vx != 0 || main.tBall[i][j].vy != 0) {
                    return true;
                }
            }
        }
        // A burst still running counts as movement.
        return main.isBlast;
    }

    // Clears the board on screen by the moves that solve(), waiting for the countdown first.
    void clearLevel(boolean touch) throws InterruptedException {
        waitFor(10);
        // The plan is made once, from the starting board; the pushes must then follow the rule
        // that move() models.
        Vector moves = solve(copy(main.level), new HashSet());
        for (int k = 0; k < moves.size(); k++) {
            int[] m = (int[]) moves.elementAt(k);
            push(m[0], m[1], m[2], touch);
        }
    }

    static int[][] copy(int[][] b) {
        int[][] c = new int[7][];
        for (int i = 0; i < 7; i++) {
            // Each row is cloned on its own, so the copy shares no row with b.
            c[i] = b[i].clone();
        }
        return c;
    }

    // The move rule: the bird moves only when the next cell that way is empty and some later cell
    // holds a bird; then each cell from the bird to the edge takes its neighbour's value and the
    // edge cell empties. Returns null for a push that moves nothing.
    static int[][] move(int[][] b, int i, int j, int dir) {
        // Rows grow downward and columns rightward.
        int di = dir == DOWN ? 1 : dir == UP ? -1 : 0, dj = dir == RIGHT ? 1 : dir == LEFT ? -1 : 0;
        boolean inside = i + di >= 0 && i + di < 7 && j + dj >= 0 && j + dj < 7;
        // No bird, a push off the board, or no gap next to the bird: nothing moves.
        if (b[i][j] == 0 || !inside || b[i + di][j + dj] != 0) {
            return null;
        }
        boolean further = false;
        // Starts at the gap, which is empty, so only later cells can set further.
        for (int r = i + di, c = j + dj; r >= 0 && r < 7 && c >= 0 && c < 7; r += di, c += dj) {
            further |= b[r][c] != 0;
        }
        if (!further) {
            return null;
        }
        int[][] n = copy(b);
        // Row B.BB.B. pushed right from column 0 becomes .BB.B..: four birds become three.
        for (int r = i, c = j; r >= 0 && r < 7 && c >= 0 && c < 7; r += di, c += dj) {
            boolean last = r + di < 0 || r + di > 6 || c + dj < 0 || c + dj > 6;
            n[r][c] = last ? 0 : b[r + di][c + dj];
        }
        return n;
    }

    // The moves {row, column, direction} that leave one bird, or null.
    static Vector solve(int[][] b, HashSet dead) {
        int birds = 0;
        long key = 0;
        // Bit i marks cell (i / 7, i % 7); all 49 cells fit in a long.
        for (int i = 0; i < 49; i++) {
            if (b[i / 7][i % 7] != 0) {
                birds++;
                key |= 1L << i;
            }
        }
        // One bird left is the goal, so no more moves are needed. A board with no birds has no
        // move and returns null.
        if (birds == 1) {
            return new Vector();
        }
        // The key holds only which cells are filled, and that is all move() looks at.
        if (dead.contains(new Long(key))) {
            return null;
        }
        int[] dirs = {RIGHT, LEFT, UP, DOWN};
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 7; j++) {
                for (int d = 0; d < 4; d++) {
                    int[][] n = move(b, i, j, dirs[d]);
                    Vector rest = n == null ? null : solve(n, dead);
                    if (rest != null) {
                        rest.insertElementAt(new int[] {i, j, dirs[d]}, 0);
                        return rest;
                    }
                }
            }
        }
        // Added only after every move failed, so dead holds only boards that cannot be cleared.
        dead.add(new Long(key));
        return null;
    }
}
