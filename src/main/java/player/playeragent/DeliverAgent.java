package player.playeragent;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

import utils.ListTUCombiner;

public class DeliverAgent {

	/** Gives each derivative its raw material (see RawMaterialDeliverer) and returns them. */
	public static List<Derivative> deliverRawMaterial(List<Derivative> ders) {
		// The result is in traversal order, one derivative for each delivered one.
		return ListTUCombiner.traverse(ders, new RawMaterialDeliverer());
	}
}
