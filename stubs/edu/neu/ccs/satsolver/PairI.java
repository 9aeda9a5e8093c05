// Stand-in for the outside library edu.neu.ccs.satsolver, which no registry serves:
// a relation number and the fraction of the weight that its constraints carry.
package edu.neu.ccs.satsolver;

public interface PairI {
    int getRelationNumber();

    double getFraction();
}
