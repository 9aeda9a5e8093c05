package player.playeragent;

import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.Player;

import utils.DerivativesFinder;
import utils.PriceReducer;

public class ReofferAgent{
	
	/*
		Parameters:
		 - List<Derivative> derivatives: the derivatives that will be reoffered
		 - Player player: the player that reoffers
		 - double minDec: the minimum decrement value that the player chose
		Return:
		 - a list of derivatives that have reduced prices. 
		Description:
		 This method makes sure that only unique type derivatives get 
		 price reductions and reduces their prices with a PriceReducer.
	*/
	public static List<Derivative> reofferAll(List<Derivative> derivatives, Player player, double minDec){
		// Duplicates by type are removed first so each type gets only one price reduction.
		List<Derivative> uniqueDers = DerivativesFinder.findUniqueDerivatives(derivatives);
		// Each unique derivative is traversed by a PriceReducer built from this player and minimum
		// decrement, and the combined result is returned.
		return TUCombiner.traverse(uniqueDers, new PriceReducer(player, minDec));
	}
}
