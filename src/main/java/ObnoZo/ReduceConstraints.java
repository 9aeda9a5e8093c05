/*
 * Rebuilds constraints during a traversal. Where a constraint's variables contain the literal's
 * variable, its relation number becomes the three-variable relation reduced at that variable's
 * position, with value 1 for a positive literal and 0 otherwise.
 */
package ObnoZo;

import edu.neu.ccs.demeterf.Bc;
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.evergreen.ir.Relation;

import gen.Constraint;
import gen.Literal;
import gen.Pos;
import gen.RelationNr;
import gen.Variable;
import gen.Weight;

class ReduceConstraints extends Bc {
	private Literal l;

	public ReduceConstraints(Literal l) {
		this.l = l;
	}

	Constraint combine(Constraint c, Weight w, RelationNr r, List<Variable> lv) { 
		if(lv.contains(l.var)) {
			int sign = 0;
			if(l.value instanceof Pos) { sign = 1; }
			Relation reduction = new Relation(3, r.v);
			int relation = reduction.reduce(lv.index(l.var), sign);
			return new Constraint(w, new RelationNr(relation), lv);
		}
		else {
			return new Constraint(w, r, lv); 
		}
	}

}
