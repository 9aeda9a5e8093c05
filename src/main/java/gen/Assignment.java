/*
 * A list of signed literals, printed as assign[ followed by each literal, then ].
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

public class Assignment extends Data {
	public List<Literal> literals;

	public Assignment(List<Literal> literals) {
		this.literals = literals;
	}

	public String print() {
		return "assign[" + each(literals) + " ]";
	}
}
