/*
 * A raw material's constraints printed inside rm[ … ]; parse reads one from a string and rejects
 * trailing text.
 */
package gen;

import java.io.StringReader;

public class RawMaterial extends Data {
	public RawMaterialInstance instance;

	public RawMaterial(RawMaterialInstance instance) {
		this.instance = instance;
	}

	public String print() {
		return "rm[" + instance.print() + " ]";
	}

	public static RawMaterial parse(String s) throws ParseException {
		return Parser.parse(new StringReader(s), Parser::rawMaterial);
	}
}
