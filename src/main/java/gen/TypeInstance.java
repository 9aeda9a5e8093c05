/*
 * One relation number of a type, printed as that number.
 */
package gen;

public class TypeInstance extends Data {
	public RelationNr r;

	public TypeInstance(RelationNr r) {
		this.r = r;
	}

	public String print() {
		return r.print();
	}
}
