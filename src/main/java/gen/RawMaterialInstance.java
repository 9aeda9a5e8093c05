/*
 * The constraints of a raw material, each printed after a space, with no brackets.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

public class RawMaterialInstance extends Data {
	public List<Constraint> cs;

	public RawMaterialInstance(List<Constraint> cs) {
		this.cs = cs;
	}

	public String print() {
		return each(cs);
	}
}
