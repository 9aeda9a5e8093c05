package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.None;

import gen.Derivative;
import gen.Player;
import gen.Price;

/** Turns each derivative into the same derivative offered by the player at a price lower by minDec. */
public class PriceReducer extends ListTUCombiner<Derivative> {
	private final Player player;
	private final double minDec;

	public PriceReducer(Player player, double minDec) {
		this.player = player;
		this.minDec = minDec;
	}

	/**
	 * Only Derivative nodes reach this method; the buyer is dropped and the player becomes the
	 * seller, so the copy is for sale again.
	 */
	List<Derivative> combine(Derivative der) {
		// For example, price 0.9 with minDec 0.01 gives 0.89.
		Derivative reoffered = new Derivative(der.name, player.id, new None(), new Price(der.price.val - minDec), der.type,
				der.optraw, der.optfinished);
		return List.create(new Derivative[]{reoffered});
	}
}
