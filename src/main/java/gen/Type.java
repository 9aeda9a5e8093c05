/*
 * A derivative's type: its relation numbers, printed as type[ followed by each number, then ].
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

public class Type extends Data {
	public List<TypeInstance> instances;

	public Type(List<TypeInstance> instances) {
		this.instances = instances;
	}

	public String print() {
		return "type[" + each(instances) + " ]";
	}
}
