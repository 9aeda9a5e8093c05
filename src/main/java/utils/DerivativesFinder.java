package utils;

import ObnoZo.TypeUtils;

import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.Player;
import gen.PlayerID;
import gen.Type;

/** Selects derivatives of the store by their own state. */
public class DerivativesFinder {

	/** For sale (no buyer) and sold by another player. */
	public static List<Derivative> findDerivativesForSaleByOthers(List<Derivative> stores, PlayerID id) {
		List<Derivative> found = new Empty<Derivative>();
		for (Derivative der : stores) {
			// The seller comparison is by value, through Data.equals on PlayerID.
			if (!der.optbuyer.isSome() && !der.seller.equals(id)) {
				found = found.append(der);
			}
		}
		return found;
	}

	/** Sold by the player and bought, but without raw material yet. */
	public static List<Derivative> findDersThatNeedRM(List<Derivative> stores, Player player) {
		List<Derivative> found = new Empty<Derivative>();
		for (Derivative der : stores) {
			// The player's id is matched as seller; bought means a buyer is present.
			if (der.seller.equals(player.id) && der.optbuyer.isSome() && !der.optraw.isSome()) {
				found = found.append(der);
			}
		}
		return found;
	}

	/** Bought by the player, with raw material and not finished. */
	public static List<Derivative> findDersThatNeedFinishing(List<Derivative> stores, Player player) {
		List<Derivative> found = new Empty<Derivative>();
		for (Derivative der : stores) {
			// inner is read only after isSome is checked.
			if (der.optbuyer.isSome() && der.optbuyer.inner().equals(player.id) && der.optraw.isSome()
					&& !der.optfinished.isSome()) {
				found = found.append(der);
			}
		}
		return found;
	}

	/** The types of the derivatives, setified so that they compare equal to generated types. */
	public static List<Type> findExistingDerTypes(List<Derivative> stores) {
		List<Type> types = new Empty<Type>();
		for (Derivative der : stores) {
			// One type is returned per derivative, so duplicates stay and the input order is kept.
			types = types.append(TypeUtils.setifyType(der.type));
		}
		return types;
	}

	/** The first derivative of each type. */
	public static List<Derivative> findUniqueDerivatives(List<Derivative> derivatives) {
		// The input order is kept; later derivatives of an equal type are dropped.
		List<Derivative> unique = new Empty<Derivative>();
		List<Type> types = new Empty<Type>();
		for (Derivative der : derivatives) {
			Type type = TypeUtils.setifyType(der.type);
			// contains relies on Data.equals, comparing the setified types by their field values.
			if (!types.contains(type)) {
				types = types.append(type);
				unique = unique.append(der);
			}
		}
		return unique;
	}
}
