/*
 * One player's transactions for a turn, printed as ptrans[ followed by the player and each
 * transaction, then ]. parse reads that text through Parser and fails on anything left after it.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import java.io.Reader;

public class PlayerTransaction extends Data {
	public Player player;
	public List<Transaction> transactions;

	public PlayerTransaction(Player player, List<Transaction> transactions) {
		this.player = player;
		this.transactions = transactions;
	}

	public String print() {
		return "ptrans[ " + player.print() + each(transactions) + " ]";
	}

	public static PlayerTransaction parse(Reader r) throws ParseException {
		return Parser.parse(r, Parser::playerTransaction);
	}
}
