/*
 * A transaction kind and its derivative, printed as the kind, a space and the derivative, e.g. buy
 * der[ … ].
 */
package gen;

public class Transaction extends Data {
	public TransactionType ttype;
	public Derivative der;

	public Transaction(TransactionType ttype, Derivative der) {
		this.ttype = ttype;
		this.der = der;
	}

	public String print() {
		return ttype.print() + " " + der.print();
	}
}
