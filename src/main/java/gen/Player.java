/*
 * A player's id and name, printed as player[ id "name" ] with the name quoted.
 */
package gen;

public class Player extends Data {
	public PlayerID id;
	public String name;

	public Player(PlayerID id, String name) {
		this.id = id;
		this.name = name;
	}

	public String print() {
		return "player[ " + id.print() + " " + quote(name) + " ]";
	}
}
