package gen;

import edu.neu.ccs.demeterf.demfgen.lib.Option;

/**
 * A derivative; its state is in its own fields: no buyer = for sale, buyer and no raw material =
 * to be delivered by its seller, raw material and not finished = to be finished by its buyer.
 */
public class Derivative extends Data {
	public String name;
	public PlayerID seller;
	/**
	 * When this is None the derivative is for sale; the finders and EmptySaleStoresIndicator test
	 * only this field.
	 */
	public Option<PlayerID> optbuyer;
	public Price price;
	public Type type;
	public Option<RawMaterial> optraw;
	public Option<FinishedProduct> optfinished;

	public Derivative(String name, PlayerID seller, Option<PlayerID> optbuyer, Price price, Type type, Option<RawMaterial> optraw, Option<FinishedProduct> optfinished) {
		this.name = name;
		this.seller = seller;
		this.optbuyer = optbuyer;
		this.price = price;
		this.type = type;
		this.optraw = optraw;
		this.optfinished = optfinished;
	}

	public String print() {
		// Absent options print nothing, and this field order must match Parser.derivative, which
		// reads the same order.
		return "der[ " + quote(name) + " " + seller.print() + option("buyer", optbuyer) + " " + price.print() + " " + type.print()
				+ option("raw", optraw) + option("finished", optfinished) + " ]";
	}
}
