/*
 * Orders relation numbers ascending by their integer field v.
 */
package comparators;

import gen.RelationNr;

import java.util.Comparator;

public class RelationNrComparator implements Comparator<RelationNr>{
	
	public int compare(RelationNr relation1, RelationNr relation2){
		return new Integer(relation1.v).compareTo(relation2.v);
	}
}
