package gen;

/** Thrown when a text does not follow the game's syntax; the message names what was expected. */
public class ParseException extends Exception {
	/**
	 * The message also gives the position of the offending token, counting from 1.
	 */
	public ParseException(String message) {
		super(message);
	}
}
