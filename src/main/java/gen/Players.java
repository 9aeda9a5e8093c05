/*
 * The list of players, printed as players[ … ] and read back from that text by Parser's players
 * rule.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import java.io.Reader;

public class Players extends Data {
	public List<Player> players;

	public Players(List<Player> players) {
		this.players = players;
	}

	public String print() {
		return "players[" + each(players) + " ]";
	}

	public static Players parse(Reader r) throws ParseException {
		return Parser.parse(r, Parser::players);
	}
}
