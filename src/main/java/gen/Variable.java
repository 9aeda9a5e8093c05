/*
 * A variable of a constraint or literal, printed through v's toString.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.ident;

public class Variable extends Data {
	public ident v;

	public Variable(ident v) {
		this.v = v;
	}

	public String print() {
		return v.toString();
	}
}
