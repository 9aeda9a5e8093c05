// Stand-in for the outside library edu.neu.ccs.satsolver, which no registry serves.
// Relations have three variables: row i of the truth table (bit k = value of the k-th variable)
// satisfies relation R when bit i of R is set. Setting each variable true with probability p, the
// expected satisfied fraction is the sum over pairs of fraction * (sum over satisfying rows of
// p^ones(i) * (1-p)^(3-ones(i))), a cubic in p; the max bias is the p in [0,1] where it is highest.
package edu.neu.ccs.satsolver;

public class SATSolverUtil {

    public static OutputI calculateBias(InputInitialI input) {
        // c[k] is the weight of p^k * (1-p)^(3-k): the fraction on rows with k true variables.
        double[] c = new double[4];
        for (PairI pair : input.getPairs()) {
            for (int row = 0; row < 8; row++) {
                if ((pair.getRelationNumber() >> row & 1) == 1) {
                    c[Integer.bitCount(row)] += pair.getFraction();
                }
            }
        }
        // As powers of p: (1-p)^3, p(1-p)^2, p^2(1-p) and p^3 expanded.
        double[] a = {c[0], c[1] - 3 * c[0], 3 * c[0] - 2 * c[1] + c[2], c[3] - c[2] + c[1] - c[0]};
        PolynomialI poly = p -> a[0] + p * (a[1] + p * (a[2] + p * a[3]));
        // Candidates: both ends and the roots of the derivative 3 a3 p^2 + 2 a2 p + a1 in [0,1].
        double best = 0;
        for (double p : new double[] {1, root(3 * a[3], 2 * a[2], a[1], 1), root(3 * a[3], 2 * a[2], a[1], -1)}) {
            if (p >= 0 && p <= 1 && poly.eval(p) > poly.eval(best)) {
                best = p;
            }
        }
        double maxBias = best;
        return new OutputI() {
            public double getMaxBias() {
                return maxBias;
            }

            public PolynomialI getPolynomial() {
                return poly;
            }
        };
    }

    /** A root of q p^2 + l p + k (the one with the given sign of the square root), or NaN. */
    private static double root(double q, double l, double k, int sign) {
        if (q == 0) {
            return l == 0 ? Double.NaN : -k / l;
        }
        return (-l + sign * Math.sqrt(l * l - 4 * q * k)) / (2 * q);
    }
}
