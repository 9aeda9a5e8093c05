// Stand-in for the outside library edu.neu.ccs.demeterf, which no registry serves:
// says which classes a traversal hands to combine with their fields untraversed.
package edu.neu.ccs.demeterf;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Control {
    private final Set<Class<?>> bypassed;

    private Control(Set<Class<?>> bypassed) {
        this.bypassed = bypassed;
    }

    public static Control bypass(Class<?>... classes) {
        return new Control(new HashSet<Class<?>>(Arrays.asList(classes)));
    }

    boolean isBypassed(Class<?> c) {
        return bypassed.contains(c);
    }
}
