/*
 * Two values printed as ( a b ); Data values print themselves, others through String.valueOf.
 */
package gen;

public class Pair<A, B> extends Data {
	public A a;
	public B b;

	public Pair(A a, B b) {
		this.a = a;
		this.b = b;
	}

	public String print() {
		return "( " + print(a) + " " + print(b) + " )";
	}
}
