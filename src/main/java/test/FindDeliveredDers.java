package test;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

import utils.ListTUCombiner;

/** Combine Derivative objects into a List of Derivatives that our Player has
 * delivered, but are not yet finished.
 *
 */
class FindDeliveredDers extends ListTUCombiner<Derivative> {
  List<Derivative> empty = List.create(new Derivative[0]);
  
  List<Derivative> combine(Derivative d){
    // Delivered but not finished: raw material is present and no finished result is attached yet.
    if (d.optraw.isSome() && !d.optfinished.isSome())
      return empty.append(d);
    else
      return empty;
  }
}
