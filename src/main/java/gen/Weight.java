package gen;

/** A constraint's weight, printed with the colon that ends it. */
public class Weight extends Data {
	public int v;

	public Weight(int v) {
		this.v = v;
	}

	public String print() {
		// For example, weight 3 prints as 3:, which the tokenizer splits back into 3 and :.
		return v + ":";
	}
}
