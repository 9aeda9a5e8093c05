package test;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

import utils.ListTUCombiner;

/** Combine Derivative objects into a List of only Derivatives that have been 
 * finished.
 *
 */
class FindFinishedDers extends ListTUCombiner<Derivative> {
  List<Derivative> empty = List.create(new Derivative[0]);
  
  List<Derivative> combine(Derivative d){
    // Any derivative with a finished result matches, whatever its buyer or raw state.
    if (d.optfinished.isSome())
      return empty.append(d);
    else
      return empty;
  }
}
