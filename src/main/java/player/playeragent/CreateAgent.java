package player.playeragent;

import ObnoZo.PriceCalculator;
import ObnoZo.TypeUtils;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.None;

import gen.Derivative;
import gen.Player;
import gen.PlayerID;
import gen.Price;
import gen.RelationNr;
import gen.Type;
import gen.TypeInstance;

import java.util.ArrayList;
import java.util.Random;

import utils.NameGenerator;

//supposed to be associated to CreateDerivative in Robot class
public class CreateAgent{

	static Random random = new Random();
	public static Derivative createDerivative(List<Type> existingDerTypes, Player player){
        //generates a derivative name for player
        String derName = NameGenerator.getNewName(player.name);
        //get the player Id for  player
        PlayerID pID = player.id;
        
        // Regenerates until the type is absent from existingDerTypes; this relies on Type equality
        // matching setified types.
        Type type = generateType();
        while(existingDerTypes.contains(type)){
        	type = generateType();
        }    
        
        //priced by PriceCalculator
        Price price = new Price(PriceCalculator.getPrice(type)+0.0005);
        
        Derivative der = new Derivative(derName,pID,new None(),price,type,new None(),new None());
		return der;
		
	}
	
	static Type generateType(){
		// count is 1 to 3, and the loop below runs count+1 times, giving 2 to 4 relation numbers
		// before setification.
		int count = random.nextInt(3) + 1;
		ArrayList<Integer> arList = new ArrayList<Integer>();
		for(int i= 0; i<=count; i++){
			// Only even numbers are generated, e.g. nextInt returning 61 yields 124.
			arList.add((random.nextInt(62) + 1) * 2); //random even relation number from 2 to 124
		}
		List<TypeInstance> relations = List.create(new TypeInstance[]{});
		//builds a type instance for each generated relation number
		for(int r : arList)
			relations = relations.append(new TypeInstance(new RelationNr(r)));
		
		// Setifying may drop duplicates, so the final type can hold fewer relations than were
		// generated.
		return TypeUtils.setifyType(relations);
	}
	
}
