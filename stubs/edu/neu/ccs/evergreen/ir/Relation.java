// Stand-in for the outside library edu.neu.ccs.evergreen.ir, which no registry serves:
// a relation of rank variables by its number. Row i of the truth table (bit k = value of the k-th
// variable) satisfies the relation when bit i of the number is set.
package edu.neu.ccs.evergreen.ir;

public class Relation {
    private final int rank;
    private final int number;

    public Relation(int rank, int number) {
        this.rank = rank;
        this.number = number;
    }

    /** The number of the relation of the same rank in which the variable at position is fixed to value. */
    public int reduce(int position, int value) {
        int reduced = 0;
        for (int row = 0; row < 1 << rank; row++) {
            int fixed = value == 1 ? row | 1 << position : row & ~(1 << position);
            if ((number >> fixed & 1) == 1) {
                reduced |= 1 << row;
            }
        }
        return reduced;
    }
}
