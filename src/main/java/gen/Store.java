/*
 * The store's derivatives, printed as store[ … ] and read back from a Reader through Parser's
 * store rule.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import java.io.Reader;

public class Store extends Data {
	public List<Derivative> stores;

	public Store(List<Derivative> stores) {
		this.stores = stores;
	}

	public String print() {
		return "store[" + each(stores) + " ]";
	}

	public static Store parse(Reader r) throws ParseException {
		return Parser.parse(r, Parser::store);
	}
}
