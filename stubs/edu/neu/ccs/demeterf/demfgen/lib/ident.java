// Stand-in for the outside library edu.neu.ccs.demeterf.demfgen.lib, which no registry serves:
// an identifier, equal by its text.
package edu.neu.ccs.demeterf.demfgen.lib;

public class ident {
    public final String id;

    public ident(String id) {
        this.id = id;
    }

    public boolean equals(Object o) {
        return o instanceof ident && id.equals(((ident) o).id);
    }

    public int hashCode() {
        return id.hashCode();
    }

    public String toString() {
        return id;
    }
}
