package utils;

import gen.Config;
import gen.ParseException;
import gen.PlayerTransaction;
import gen.Store;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

/** The files of a player's turn, run in the player's folder inside the game folder. */
public class PlayerDocumentHandler {

	public static Store getStore() {
		try {
			// The path is relative to the working directory, which must be the player's folder
			// inside the game folder.
			return Store.parse(new FileReader("../store.txt"));
		} catch (FileNotFoundException | ParseException e) {
			throw new IllegalStateException("could not read ../store.txt: " + e.getMessage(), e);
		}
	}

	public static Config getConfig() {
		try {
			// Like the store, config.txt is read from the parent, the game folder.
			return Config.parse(new FileReader("../config.txt"));
		} catch (FileNotFoundException | ParseException e) {
			throw new IllegalStateException("could not read ../config.txt: " + e.getMessage(), e);
		}
	}

	/** Writes the turn's transactions as playertrans.txt in the player's folder. */
	public static void commitPlayerTransaction(PlayerTransaction pt) {
		// This overwrites any earlier playertrans.txt in the working directory.
		try (FileWriter out = new FileWriter("playertrans.txt")) {
			// The whole transaction is written on one line that ends with a newline.
			out.write(pt.print() + "\n");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
