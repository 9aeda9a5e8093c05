/*
 * An assignment with the quality it reached, printed as fp[ assign[ … ] quality ].
 */
package gen;

public class FinishedProduct extends Data {
	public IntermediateProduct ip;
	public Quality q;

	public FinishedProduct(IntermediateProduct ip, Quality q) {
		this.ip = ip;
		this.q = q;
	}

	public String print() {
		return "fp[ " + ip.print() + " " + q.print() + " ]";
	}
}
