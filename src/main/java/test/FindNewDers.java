package test;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

import utils.ListTUCombiner;

/** Combine Derivative objects into a List of Derivatives that our Player
 * could buy.
 *
 */
class FindNewDers extends ListTUCombiner<Derivative> {
  List<Derivative> empty = List.create(new Derivative[0]);
  
  List<Derivative> combine(Derivative d){
    // Only derivatives with no buyer count as new, so bought ones never appear here.
    if (!d.optbuyer.isSome())
      return empty.append(d);
    else
      return empty;
  }
}
