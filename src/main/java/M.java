// State that Main and Game share.
public class M {

    // The screen shown; 0 is the logo.
    static int GameScreen = 0;
    // Sound on or off.
    static boolean setValue = true;
    // Pixels a pushed bird moves each frame. Two birds overlap within 17 pixels on an axis
    // (see Game.gameLogic), so a bird moving less than that per frame never jumps past another.
    static final int MoveBird = 8;
}
