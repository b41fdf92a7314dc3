// The burst of wing pieces when the last bird of a line is hit, and the birds' idle scale step.
public class StarAnimation {

    // How far each wing piece moves on the next step.
    float wx, wy;
    private int scaleStep;

    // Starts a burst: the pieces fly fast at first.
    void setRotation() {
        wx = 6;
        wy = 6;
    }

    // Advances the burst one step; the pieces slow down until they stop.
    void UpdateRotation() {
        // Each step keeps 90 percent: 6, 5.4, 4.86, and after 10 steps about 2.09.
        wx = wx * 0.9f;
        wy = wy * 0.9f;
    }

    // Advances the idle scale step, which runs over 0..9 and starts again.
    void BirdScaling() {
        // Step 9 goes back to 0.
        scaleStep = (scaleStep + 1) % 10;
    }
}
