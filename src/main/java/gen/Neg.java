/*
 * The negative sign of a literal, printed as a minus.
 */
package gen;

public class Neg extends Sign {
	public String print() {
		return "-";
	}
}
