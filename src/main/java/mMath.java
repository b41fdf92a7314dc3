// Maths that CLDC 1.1's Math lacks.
public class mMath {

    // The arc tangent in radians. Arguments above 1 use atan(x) = pi/2 - atan(1/x); two halvings,
    // atan(x) = 2 * atan(x / (1 + sqrt(1 + x * x))), bring the rest under tan(pi/16), where the
    // series x - x^3/3 + x^5/5 - ... converges fast.
    static double atan(double x) {
        if (x < 0) {
            return -atan(-x);
        }
        if (x > 1) {
            return Math.PI / 2 - atan(1 / x);
        }
        x = x / (1 + Math.sqrt(1 + x * x));
        x = x / (1 + Math.sqrt(1 + x * x));
        double sum = 0, term = x;
        // Ten terms, up to x^19/19; after the halvings x is below 0.2, so the next term is
        // negligible.
        for (int n = 1; n < 20; n += 2) {
            sum += term / n;
            term *= -x * x;
        }
        // The two halvings quartered the angle, so the sum is multiplied back by 4.
        return 4 * sum;
    }
}
