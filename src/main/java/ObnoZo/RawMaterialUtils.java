/*
 * Runs traversals over raw material. One rebuilds it with constraints rewritten for a literal, one
 * sums the constraint weights, and one maps each relation number to its share of that total.
 */
package ObnoZo;

import edu.neu.ccs.demeterf.Control;
import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.Traversal;
import edu.neu.ccs.demeterf.demfgen.lib.Map;

import gen.Constraint;
import gen.Literal;
import gen.RawMaterial;
import gen.RelationNr;
import gen.Weight;

public class RawMaterialUtils {
	
	public static RawMaterial reduceConstraints(RawMaterial rm, Literal l) {
		return (RawMaterial) (new Traversal(new ReduceConstraints(l))).traverse(rm);
	}
	
	public static Map<RelationNr, Double> countWeightedFractions(RawMaterial rm) {
		// The total weight comes from a separate first traversal.
		return TUCombiner.traverse(rm, new CountWeightedFractions(countTotalWeight(rm).v), 
				Control.bypass(Constraint.class));
	}
	
	public static Weight countTotalWeight(RawMaterial rm) {
		return TUCombiner.traverse(rm, new CountTotalWeight());
	}

}
