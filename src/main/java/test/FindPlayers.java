package test;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Player;

import utils.ListTUCombiner;

/** Combine Player objects into a List of Players.
 *
 */
class FindPlayers extends ListTUCombiner<Player> {
  List<Player> empty = List.create(new Player[0]);
  
  List<Player> combine(Player p){
    // Every Player visited is collected, with no filtering.
    return empty.append(p);
  }
}
