// Stand-in for the outside library edu.neu.ccs.satsolver, which no registry serves.
package edu.neu.ccs.satsolver;

import java.util.Set;

public interface InputInitialI {
    Set<? extends PairI> getPairs();
}
