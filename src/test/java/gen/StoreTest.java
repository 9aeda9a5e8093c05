/*
 * Checks that the sample store parses into the expected derivatives, that printing and reparsing
 * gives an equal Store, and that a derivative without a price is rejected.
 */
package gen;

import java.io.FileReader;
import java.io.StringReader;

import org.junit.Assert;
import org.junit.Test;

public class StoreTest {

	@Test
	public void aPrintedStoreParsesBackEqual() throws Exception {
		// The sample game's store holds derivatives for sale, bought, delivered and finished.
		Store store = Store.parse(new FileReader("stubs/game/store.txt"));
		Assert.assertEquals(6, store.stores.length());
		Assert.assertEquals(new PlayerID(2), store.stores.lookup(3).optbuyer.inner());
		Assert.assertEquals(4, store.stores.lookup(4).optraw.inner().instance.cs.length());
		Assert.assertEquals(new Quality(1.0), store.stores.lookup(5).optfinished.inner().q);
		// Equality is by public field values through Data, so this compares every parsed field
		// down the tree.
		Assert.assertEquals(store, Store.parse(new StringReader(store.print())));
	}

	@Test(expected = ParseException.class)
	public void aDerivativeWithoutPriceIsRefused() throws Exception {
		Store.parse(new StringReader("store[ der[ \"Bob_1\" 2 type[ 22 ] ] ]"));
	}
}
