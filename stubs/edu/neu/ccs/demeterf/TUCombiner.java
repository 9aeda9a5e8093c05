// Stand-in for the outside library edu.neu.ccs.demeterf, which no registry serves:
// a type-unifying traversal; a node without a matching combine method gets combine() folded with
// its children's results.
package edu.neu.ccs.demeterf;

public abstract class TUCombiner<T> {
    public abstract T combine();

    public abstract T fold(T a, T b);

    public static <T> T traverse(Object o, TUCombiner<T> combiner) {
        return traverse(o, combiner, Control.bypass());
    }

    @SuppressWarnings("unchecked")
    public static <T> T traverse(Object o, TUCombiner<T> combiner, Control control) {
        return (T) new Traversal(combiner, control).traverse(o);
    }
}
