package utils;

import gen.Derivative;
import gen.Store;

public class EmptySaleStoresIndicator {

	/** True when no derivative in the store is for sale, that is without a buyer. */
	public static boolean isSalesStoresEmpty(Store store) {
		for (Derivative der : store.stores) {
			// An empty store also returns true, since the loop never runs.
			if (!der.optbuyer.isSome()) {
				return false;
			}
		}
		return true;
	}
}
