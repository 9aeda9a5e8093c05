/*
 * A derivative's price, printed as the double's own text.
 */
package gen;

public class Price extends Data {
	public double val;

	public Price(double val) {
		this.val = val;
	}

	public String print() {
		return "" + val;
	}
}
