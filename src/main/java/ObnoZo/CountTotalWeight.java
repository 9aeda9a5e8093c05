/*
 * Sums every Weight met in a traversal into one Weight, and counts parts with no weight as zero.
 */
package ObnoZo;

import edu.neu.ccs.demeterf.TUCombiner;

import gen.Weight;

class CountTotalWeight extends TUCombiner<Weight> {
	Weight empty = new Weight(0);
	
	@Override
	public Weight combine() { return empty; }
	
	public Weight combine(Weight w) { return w; }
	
	@Override
	public Weight fold(Weight w1, Weight w2) {
		return new Weight(w1.v + w2.v);
	}
	
}
