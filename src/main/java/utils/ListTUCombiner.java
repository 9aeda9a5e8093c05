package utils;

import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.demeterf.demfgen.lib.List;

/**
 * Collects things into a list during a traversal: a node without a combine method of the subclass
 * gives the empty list, and the results are appended in traversal order.
 */
public class ListTUCombiner<T> extends TUCombiner<List<T>> {

	public List<T> combine() {
		// Nodes without a specific combine method contribute an empty list.
		return new Empty<T>();
	}

	public List<T> fold(List<T> a, List<T> b) {
		// a is kept before b, so the results follow the traversal order.
		return a.append(b);
	}

	public static <T> List<T> traverse(Object o, ListTUCombiner<T> combiner) {
		return TUCombiner.traverse(o, combiner);
	}
}
