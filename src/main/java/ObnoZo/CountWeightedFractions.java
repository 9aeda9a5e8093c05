/*
 * Builds a map from relation number to its share of the total weight. It divides each constraint's
 * weight by a total given at construction, and adds up shares of the same relation, capping them
 * at 1.0.
 */
package ObnoZo;

import comparators.RelationNrComparator;

import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.Map;

import gen.Constraint;
import gen.RelationNr;
import gen.Weight;

class CountWeightedFractions extends TUCombiner<Map<RelationNr, Double>> {
	private final double totalWeight;
	
	CountWeightedFractions(double weight) {
		totalWeight = weight;
	}

	Map<RelationNr, Double> empty = Map.create(new RelationNrComparator());
	
	@Override
	public Map<RelationNr, Double> combine() { return empty; }
	
	@Override
	public Map<RelationNr, Double> fold(Map<RelationNr, Double> a, Map<RelationNr, Double> b) {
		return a.merge(b, new Map.Merge<Double>() { //Lets the double weights add up, but not go over 1.0
			public Double merge(Double i, Double j) {
				Double frac = i + j;
				if( frac > 1.0) { return 1.0; } else { return frac; }
			}
		});
	}
	
	/**
	 * With total 10, a constraint of weight 3 on relation 22 yields {22: 0.3}.
	 */
	Map<RelationNr, Double> combine(Constraint c, Weight w, RelationNr r) {
		return empty.put(r, (w.v/totalWeight));
	}

}
