/*
 * A relation number, printed as the bare integer.
 */
package gen;

public class RelationNr extends Data {
	public int v;

	public RelationNr(int v) {
		this.v = v;
	}

	public String print() {
		return "" + v;
	}
}
