/*
 * Runs the DerivativesFinder selections and EmptySaleStoresIndicator on the sample store as player
 * 1, and reads the sample game folder's accounts file.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.Pair;
import gen.Player;
import gen.PlayerID;
import gen.Store;

import java.io.FileReader;
import java.util.ArrayList;

import org.junit.Assert;
import org.junit.Test;

public class DerivativesFinderTest {
	private static final Player ALICE = new Player(new PlayerID(1), "Alice");

	/**
	 * Derivative names in list order, e.g. [Bob_1, Carol_1], so a selection and its order are
	 * checked as one string.
	 */
	private static String names(List<Derivative> ders) {
		ArrayList<String> names = new ArrayList<String>();
		for (Derivative der : ders) {
			names.add(der.name);
		}
		return names.toString();
	}

	@Test
	public void findersSelectByTheDerivativesOwnState() throws Exception {
		Store store = Store.parse(new FileReader("stubs/game/store.txt"));
		// Alice's own offer Alice_1 is not offered back to her.
		Assert.assertEquals("[Bob_1, Carol_1]", names(DerivativesFinder.findDerivativesForSaleByOthers(store.stores, ALICE.id)));
		// Only Alice_2 is sold by player 1, bought, and still without raw material.
		Assert.assertEquals("[Alice_2]", names(DerivativesFinder.findDersThatNeedRM(store.stores, ALICE)));
		// Only Bob_2 is bought by player 1, has raw material and is not yet finished.
		Assert.assertEquals("[Bob_2]", names(DerivativesFinder.findDersThatNeedFinishing(store.stores, ALICE)));
		// Bob_2 and Carol_2 have Bob_1's type.
		Assert.assertEquals("[Bob_1, Carol_1, Alice_1, Alice_2]", names(DerivativesFinder.findUniqueDerivatives(store.stores)));
		Assert.assertFalse(EmptySaleStoresIndicator.isSalesStoresEmpty(store));
		// Every derivative needing raw material has a buyer, so a store made of them has nothing
		// for sale.
		Assert.assertTrue(EmptySaleStoresIndicator.isSalesStoresEmpty(new Store(DerivativesFinder.findDersThatNeedRM(store.stores, ALICE))));
	}

	@Test
	public void accountsAreReadFromTheGameFolder() {
		// The sample file's first account is player 1 with 100.0; Pair equality compares both
		// fields.
		Assert.assertEquals(new Pair<PlayerID, Double>(new PlayerID(1), 100.0),
				DocumentHandler.getAccounts("stubs/game/").accounts.lookup(0));
	}
}
