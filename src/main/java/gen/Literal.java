/*
 * A sign and a variable, printed as the sign, a space and the variable, e.g. + x.
 */
package gen;

public class Literal extends Data {
	public Sign value;
	public Variable var;

	public Literal(Sign value, Variable var) {
		this.value = value;
		this.var = var;
	}

	public String print() {
		return value.print() + " " + var.print();
	}
}
