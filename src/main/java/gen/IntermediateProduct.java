/*
 * Wraps an assignment and prints exactly as that assignment does.
 */
package gen;

public class IntermediateProduct extends Data {
	public Assignment ass;

	public IntermediateProduct(Assignment ass) {
		this.ass = ass;
	}

	public String print() {
		return ass.print();
	}
}
