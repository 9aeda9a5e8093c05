package utils;

public class NameGenerator {

	/** A derivative name holding the player's name and the time of the turn. */
	public static String getNewName(String playerName) {
		// Two names made for one player within the same millisecond are equal.
		return playerName + "_" + System.currentTimeMillis();
	}
}
