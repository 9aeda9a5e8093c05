/*
 * Gives a derivative a raw material built from its normalized type. Each relation at a given
 * position gets the weight at that same position in PriceCalculator's weight array. Constraints
 * for every relation are pushed onto one shared list.
 */
package player.playeragent;

import ObnoZo.PriceCalculator;
import ObnoZo.TypeUtils;

import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Some;
import edu.neu.ccs.demeterf.demfgen.lib.ident;

import gen.Constraint;
import gen.Derivative;
import gen.RawMaterial;
import gen.RawMaterialInstance;
import gen.RelationNr;
import gen.Type;
import gen.Variable;
import gen.Weight;

import utils.ListTUCombiner;

class RawMaterialDeliverer extends ListTUCombiner<Derivative>{

	// Builds a raw material with a constraint on every triple of 15 variables for each relation of the type
	List<Derivative> combine(Derivative der){
		
		List<Constraint> rmi = new Empty();
		Type type = TypeUtils.setifyType(der.type);
		int weights[] = PriceCalculator.getWeights(type);
		for(int count = 0; count < TypeUtils.getTypeLength(type); count++){
			Weight w = new Weight(weights[count]);
			RelationNr r = type.instances.lookup(count).r;
			List<Variable> vars = List.create(new Variable[]{});
			int numOfVars = 15;
			// The bounds keep i<j<k, so each unordered triple is built once. With 15 variables
			// that is 455 constraints per relation, for example 910 for a type with two relations.
			for(int i = 0; i < numOfVars - 2; i++){
				Variable var1 = new Variable(new ident("x" + i));
				for(int j = i + 1; j < numOfVars - 1; j++){
					Variable var2 = new Variable(new ident("x" + j));
					for(int k = j + 1; k < numOfVars; k++){
						Variable var3 = new Variable(new ident("x" + k));
						vars = List.create(new Variable[]{var1, var2, var3});
						Constraint c = new Constraint(w, r, vars);
						rmi = rmi.push(c);
					}
				}
			}
		}
		RawMaterial rm = new RawMaterial(new RawMaterialInstance(rmi));
		// The derivative passed in is changed in place and is also returned as a one-element list.
		der.optraw = new Some<RawMaterial>(rm);
		return List.create(new Derivative[]{der});
	}
}
