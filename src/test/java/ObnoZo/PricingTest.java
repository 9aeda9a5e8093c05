package ObnoZo;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.RelationNr;
import gen.Type;
import gen.TypeInstance;

import org.junit.Assert;
import org.junit.Test;

public class PricingTest {

	private static Type type(int relation) {
		// A type holding a single relation number, as the store writes type[ n ].
		return new Type(List.create(new TypeInstance[]{new TypeInstance(new RelationNr(relation))}));
	}

	@Test
	public void pricesATypeByTheSatisfactionItsBestBiasExpects() {
		// One-in-three is best met at bias 1/3, which satisfies 3 * 1/3 * (2/3)^2 = 4/9 of it.
		Assert.assertEquals(4.0 / 9, PriceCalculator.getPrice(type(22)), 1e-9);
		// An odd relation is met by setting every variable false.
		Assert.assertEquals(1.0, PriceCalculator.getPrice(type(7)), 0);
		// An invalid type is worth nothing and gets the tiny positive price.
		Assert.assertEquals(1e-13, PriceCalculator.getPrice(type(0)), 0);
	}
}
