/*
 * A list of derivatives printed as history[ … ] and read back from that text by Parser's history
 * rule.
 */
package gen;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import java.io.Reader;

public class History extends Data {
	public List<Derivative> ders;

	public History(List<Derivative> ders) {
		this.ders = ders;
	}

	public String print() {
		return "history[" + each(ders) + " ]";
	}

	public static History parse(Reader r) throws ParseException {
		return Parser.parse(r, Parser::history);
	}
}
