/*
 * Orders type instances only by their relation number, through RelationNrComparator.
 */
package comparators;

import gen.TypeInstance;

import java.util.Comparator;

public class TypeInstanceComparator implements Comparator<TypeInstance>{
	public int compare(TypeInstance instance1, TypeInstance instance2){
		return new RelationNrComparator().compare(instance1.r, instance2.r);
	}
}
