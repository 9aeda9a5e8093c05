/*
 * Helpers on types, which are lists of relation instances: they deduplicate and sort, count, test
 * and reverse. Deduplication copies instances into a TreeSet ordered by TypeInstanceComparator, so
 * that comparator defines both equality and order. Length and reversal are both taken on the
 * deduplicated list.
 */
package ObnoZo;

import comparators.TypeInstanceComparator;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.Type;
import gen.TypeInstance;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import test.TestObjects;

public class TypeUtils {
	
	public static Type setifyType(Type t) {
		Set<TypeInstance> typeSet = new TreeSet<TypeInstance>(new TypeInstanceComparator());
		for(TypeInstance ti : t.instances) {
			typeSet.add(ti);
		}
		List<TypeInstance> tis = List.create(new TypeInstance[]{});
		for(TypeInstance ti : typeSet) {
			tis = tis.append(ti);
		}
		return new Type(tis);
	}
	
	public static Type setifyType(List<TypeInstance> tiList) {
		Set<TypeInstance> typeSet = new TreeSet<TypeInstance>(new TypeInstanceComparator());
		for(TypeInstance ti : tiList) {
			typeSet.add(ti);
		}
		List<TypeInstance> tis = List.create(new TypeInstance[]{});
		for(TypeInstance ti : typeSet) {
			tis = tis.append(ti);
		}
		return new Type(tis);
	}
	
	public static int getTypeLength(Type type) {
		return setifyType(type).instances.length();
	}
	
	/**
	 * An empty type returns true here and in allOver126.
	 */
	public static boolean allOdd(Type type) {
		for(TypeInstance ti : type.instances) {
			if(ti.r.v%2==0) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 126 itself passes, since only values below 126 fail.
	 */
	public static boolean allOver126(Type type) {
		for(TypeInstance ti : type.instances) {
			if(ti.r.v<126) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * A valid type has at least one instance and every relation number in 1..255, so zero fails
	 * here even though Input accepts it.
	 */
	public static boolean validType(Type type) {
		if(getTypeLength(type)==0) {
			return false;
		}
		for(TypeInstance ti : type.instances) {
			if(ti.r.v<=0 || ti.r.v>255) {
				return false;
			}
		}
		return true;
	}
	
	public static Type reverseType(Type type) {
		List<TypeInstance> reversed = setifyType(type).instances.reverse();
		return new Type(reversed);
	}
	
	
	/**
	 * Prints each test derivative's type in deduplicated and in reversed order.
	 */
	public static void main(String[] args) {
		for(Derivative der : TestObjects.getNewDers("pricingHistory")) {
			System.out.println("Forward: " + setifyType(der.type).printIter() + "\nReversed: " + reverseType(der.type).printIter());
		}
	}
}
