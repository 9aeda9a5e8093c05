// Stand-in for the outside library edu.neu.ccs.demeterf.demfgen.lib, which no registry serves:
// the empty persistent list.
package edu.neu.ccs.demeterf.demfgen.lib;

import java.util.ArrayList;

public class Empty<X> extends List<X> {
    public Empty() {
        super(new ArrayList<X>());
    }
}
