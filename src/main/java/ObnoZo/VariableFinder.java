package ObnoZo;

import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.RawMaterial;
import gen.Variable;

/*Finds all unique variables in a particular object, using TU's
 */
public class VariableFinder {

	/**
	 * Returns the list in the order variables are met during traversal.
	 */
	public static List<Variable> findUniqueVariables(RawMaterial rm) {
		return TUCombiner.traverse(rm, new UniqueVariables());
	}

}
