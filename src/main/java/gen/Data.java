package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Option;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * What the game's data classes share: equality and hash code by the values of their public
 * fields, and the helpers with which each prints itself in the syntax that Parser reads.
 */
public abstract class Data {

	public abstract String print();

	public String printIter() {
		return print();
	}

	public String toString() {
		return print();
	}

	public boolean equals(Object o) {
		// The classes must match exactly, so a subclass instance never equals an instance of its
		// parent.
		return o != null && o.getClass() == getClass() && Arrays.equals(values(), ((Data) o).values());
	}

	public int hashCode() {
		return Arrays.hashCode(values());
	}

	private Object[] values() {
		// getFields returns public fields only, inherited ones included, so private state never
		// takes part in equality or hashing.
		Field[] fields = getClass().getFields();
		Object[] values = new Object[fields.length];
		try {
			for (int i = 0; i < fields.length; i++) {
				values[i] = fields[i].get(this);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	static String print(Object o) {
		// Values that are not Data, such as Double or String, print with String.valueOf, and null
		// prints as null.
		return o instanceof Data ? ((Data) o).print() : String.valueOf(o);
	}

	/** Each element printed after a space. */
	static String each(List<?> l) {
		StringBuilder s = new StringBuilder();
		for (Object o : l) {
			s.append(' ').append(print(o));
		}
		return s.toString();
	}

	/** The word and the value after a space, or nothing for None. */
	static String option(String word, Option<?> o) {
		return o.isSome() ? " " + word + " " + print(o.inner()) : "";
	}

	static String quote(String s) {
		// Parser also keeps the quotes on string tokens, so a quoted token is never taken for a
		// word.
		return "\"" + s + "\"";
	}
}
