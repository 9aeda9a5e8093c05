package gen;

/** What a transaction does; it prints as its class's name in lower case. */
public abstract class TransactionType extends Data {
	public String print() {
		// For example, Reoffer prints as reoffer; renaming a subclass changes the syntax.
		return getClass().getSimpleName().toLowerCase();
	}
}
