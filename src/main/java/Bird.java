// One bird on the board, or the animation copy of a board cell.
public class Bird {

    float x, y, vx, vy;
    int mRotate;
    boolean isCheck;

    /**
     * Sets all but mRotate, which keeps its value.
     */
    void set(float x, float y, float vx, float vy, boolean isCheck) {
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        this.isCheck = isCheck;
    }
}
