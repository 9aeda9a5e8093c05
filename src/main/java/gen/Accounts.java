/*
 * Holds pairs of player id and amount, printed as accounts[ ( id amount ) … ] and read back from
 * that text through Parser.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import java.io.Reader;

public class Accounts extends Data {
	public List<Pair<PlayerID, Double>> accounts;

	public Accounts(List<Pair<PlayerID, Double>> accounts) {
		this.accounts = accounts;
	}

	public String print() {
		return "accounts[" + each(accounts) + " ]";
	}

	public static Accounts parse(Reader r) throws ParseException {
		return Parser.parse(r, Parser::accounts);
	}
}
