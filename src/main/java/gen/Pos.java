/*
 * The positive sign of a literal, printed as a plus.
 */
package gen;

public class Pos extends Sign {
	public String print() {
		return "+";
	}
}
