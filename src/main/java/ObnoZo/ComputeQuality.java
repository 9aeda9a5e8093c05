/*
 * Scores an assignment against raw material. Each literal in turn rewrites the constraints, and
 * the quality is then the weight fraction left on relation 255, or 0.0 when no constraint has that
 * relation.
 */
package ObnoZo;

import edu.neu.ccs.demeterf.demfgen.lib.Map;

import gen.Assignment;
import gen.Literal;
import gen.Quality;
import gen.RawMaterial;
import gen.RelationNr;

public class ComputeQuality
{

	public static Quality computeQuality(RawMaterial rm, Assignment ass)
	{
		Quality qual = new Quality(0.0);
		RawMaterial material = rm;
		for(Literal l : ass.literals)
		{
			material = RawMaterialUtils.reduceConstraints(material, l);
		}
		Map<RelationNr, Double> finished = RawMaterialUtils.countWeightedFractions(material);
		RelationNr key = new RelationNr(255);
		if(finished.containsKey(key))
		{
			qual = new Quality(finished.get(key));
		}
		return qual;
	}

}
