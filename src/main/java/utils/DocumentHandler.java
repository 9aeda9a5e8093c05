package utils;

import gen.Accounts;
import gen.ParseException;

import java.io.FileNotFoundException;
import java.io.FileReader;

/** Reads the files that the game's administrator keeps in the game folder. */
public class DocumentHandler {

	/** The accounts in folder + "accounts.txt". */
	public static Accounts getAccounts(String folder) {
		try {
			// folder must end with a separator; for example, game/ gives game/accounts.txt.
			return Accounts.parse(new FileReader(folder + "accounts.txt"));
		} catch (FileNotFoundException | ParseException e) {
			// Both a missing file and a syntax error become one unchecked exception that carries
			// the path.
			throw new IllegalStateException("could not read " + folder + "accounts.txt: " + e.getMessage(), e);
		}
	}
}
