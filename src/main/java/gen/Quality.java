/*
 * A finished product's quality, printed as the double's own text.
 */
package gen;

public class Quality extends Data {
	public double val;

	public Quality(double val) {
		this.val = val;
	}

	public String print() {
		return "" + val;
	}
}
