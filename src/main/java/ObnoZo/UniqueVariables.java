/*
 * Collects the variables met in a traversal into a list without repeats. Each fold removes from
 * the second list every variable already in the first, then appends what remains.
 */
package ObnoZo;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Variable;

import utils.ListTUCombiner;

class UniqueVariables extends ListTUCombiner<Variable> {
	private List<Variable> empty = List.create(new Variable[]{});
	
	public List<Variable> combine(Variable var) {
		return List.create(new Variable[]{var});
	}
	
	public List<Variable> combine() {
		return empty;
	}
	
	public List<Variable> fold(List<Variable> a, List<Variable> b) {
		for(Variable var : a) {
			b = b.remove(var);
		}
		return a.append(b);
	}

}
