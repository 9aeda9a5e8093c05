/*
 * Orders players ascending by the integer inside their id, compared as boxed Integers.
 */
package comparators;

import gen.Player;

import java.util.Comparator;

public class PlayerComparator implements Comparator<Player>{
	public int compare(Player player1, Player player2){
		return new Integer(player1.id.id).compareTo(new Integer(player2.id.id));
	}
}
