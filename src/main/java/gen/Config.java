package gen;

import java.io.Reader;

/** The game's settings: the least that a reoffer takes off a price. */
public class Config extends Data {
	public double mindecrement;

	public Config(double mindecrement) {
		this.mindecrement = mindecrement;
	}

	public String print() {
		// Prints as config[ value ], the one number Parser.config reads back.
		return "config[ " + mindecrement + " ]";
	}

	public static Config parse(Reader r) throws ParseException {
		return Parser.parse(r, Parser::config);
	}
}
