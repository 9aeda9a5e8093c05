package test;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

import utils.ListTUCombiner;

/** Combine Derivative objects into a List of Derivatives that our Player has
 * bought, but has not delivered yet.
 *
 */
class FindBoughtDers extends ListTUCombiner<Derivative> {
  List<Derivative> empty = List.create(new Derivative[0]);
  
  List<Derivative> combine(Derivative d){
    // Bought but not yet delivered: a buyer is set and no raw material is attached yet.
    if (d.optbuyer.isSome() && !d.optraw.isSome())
      return empty.append(d);
    else
      return empty;
  }
}
