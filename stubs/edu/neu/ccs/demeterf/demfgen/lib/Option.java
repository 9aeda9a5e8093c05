// Stand-in for the outside library edu.neu.ccs.demeterf.demfgen.lib, which no registry serves:
// an optional value, Some or None.
package edu.neu.ccs.demeterf.demfgen.lib;

public abstract class Option<X> {
    public abstract boolean isSome();

    public abstract X inner();
}
