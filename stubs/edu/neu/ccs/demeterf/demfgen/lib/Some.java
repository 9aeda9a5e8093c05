// Stand-in for the outside library edu.neu.ccs.demeterf.demfgen.lib, which no registry serves.
package edu.neu.ccs.demeterf.demfgen.lib;

public class Some<X> extends Option<X> {
    public final X inner;

    public Some(X inner) {
        this.inner = inner;
    }

    public boolean isSome() {
        return true;
    }

    public X inner() {
        return inner;
    }

    public boolean equals(Object o) {
        return o instanceof Some && inner.equals(((Some<?>) o).inner);
    }

    public int hashCode() {
        return inner.hashCode();
    }
}
