/*
 * Orders types after normalizing both with setifyType, so differing order or repeats in the
 * originals do not matter. A shorter type sorts first; types of equal length are compared position
 * by position using relation-number order.
 */
package comparators;

import ObnoZo.TypeUtils;

import gen.Type;

import java.util.Comparator;

public class TypeComparator implements Comparator<Type>{
	
	public int compare(Type type1, Type type2){
		TypeInstanceComparator tic = new TypeInstanceComparator();
		type1 = TypeUtils.setifyType(type1);
		type2 = TypeUtils.setifyType(type2);
		int lengthDiff = TypeUtils.getTypeLength(type1) - TypeUtils.getTypeLength(type2);
		if(lengthDiff == 0){
			for(int i = 0; i < TypeUtils.getTypeLength(type1); i++){
				int thisDiff = tic.compare(type1.instances.lookup(i), type2.instances.lookup(i));
				// The first position that differs decides the result, and two types equal at every
				// position give 0.
				if(thisDiff < 0 || thisDiff > 0){
					return thisDiff;
				}
			}
			return 0;
		} else{
			return lengthDiff;
		}
	}

}
