/*
 * A weighted constraint printed as weight with colon, relation number, then each variable, e.g. 3:
 * 22 a b c.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

public class Constraint extends Data {
	public Weight w;
	public RelationNr r;
	public List<Variable> vs;

	public Constraint(Weight w, RelationNr r, List<Variable> vs) {
		this.w = w;
		this.r = r;
		this.vs = vs;
	}

	public String print() {
		return w.print() + " " + r.print() + each(vs);
	}
}
