/*
 * A player's number, printed as the bare integer; equal numbers compare equal through Data.
 */
package gen;

public class PlayerID extends Data {
	public int id;

	public PlayerID(int id) {
		this.id = id;
	}

	public String print() {
		return "" + id;
	}
}
