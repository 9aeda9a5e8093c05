// Stand-in for the outside library edu.neu.ccs.demeterf.demfgen.lib, which no registry serves.
package edu.neu.ccs.demeterf.demfgen.lib;

public class None<X> extends Option<X> {
    public boolean isSome() {
        return false;
    }

    public X inner() {
        throw new UnsupportedOperationException("None has no inner value");
    }

    public boolean equals(Object o) {
        return o instanceof None;
    }

    public int hashCode() {
        return 0;
    }
}
