package player.playeragent;

import ObnoZo.PriceCalculator;
import ObnoZo.TypeUtils;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

import java.util.ArrayList;

import player.PlayerProcessor;

public class BuyAgent
{
	/**
	 * The lists are static and never cleared, so candidates accumulate across calls in the same
	 * JVM; arValue and arDers stay index-aligned.
	 */
	static ArrayList<Double> arValue = new ArrayList<Double>(); //Stores Value Score for each candidate derivative
	static ArrayList<Derivative> arDers = new ArrayList<Derivative>(); //The derivative Arrays we look into
	static ArrayList<Derivative> arDersToBuy = new ArrayList<Derivative>(); //The derivative Arrays we actually buy 

        /*
            Parameters:
                - dersForSale - all of the other players' derivatives that are on sale
                                (sellable) 
            Return:
                - a list (array list in the implementation (arDers)) of derivatives
                  that the player plans to purchase.
            If more than three derivatives are good buys, only the first three
            that leave the player with money are bought.
        */
	public static ArrayList<Derivative> buyAgent(List<Derivative> dersForSale)
	{
               //If no other players are selling anything, we should skip this method
               if(dersForSale.isEmpty())
                    return arDers;

               //Iterate through all derivatives for sale
		for (Derivative der : dersForSale)
		{
		   
			// Invalid types are skipped entirely and never become candidates.
			boolean validType = TypeUtils.validType(der.type);
			if (validType)
			{
				boolean allOdd = TypeUtils.allOdd(der.type);
				boolean allOver126 = TypeUtils.allOver126(der.type);
				if (!allOdd && !allOver126) 
				{
					isBuyGood(der);
				}
				else //If all numbers in the type are odd or if all numbers are over 126, use a value of 1. 
				{
					isBuyGood(der,1);
				}
			}
		}

		// With more than three candidates, only the first three (lowest value scores, as the lists
		// are sorted ascending) are tried; with three or fewer, all are returned without any money
		// check.
		if (arDers.size() > 3){
			for (int i = 0; i < 3; i++) {
				// Price is deducted even when the balance goes non-positive and the item is
				// skipped, so a skipped item still lowers money for later ones.
				PlayerProcessor.money -= arDers.get(i).price.val;
				if (PlayerProcessor.money > 0)
				{
					arDersToBuy.add(arDers.get(i));
					System.out.println("Purchased der, money left: " + PlayerProcessor.money);
				}
			}
			System.out.println("Our List: " + arDersToBuy.size());
			return arDersToBuy;
		}
		else
			return arDers;
	}

    	/*
    	This method calls the method isBuyGood(derivative, double).
    	*/
	private static void isBuyGood(Derivative der)
	{
		isBuyGood(der, PriceCalculator.getPrice(der.type));
	}	
        /*
            Parameters:
                - der - the derivative that the player might buy
                - dValue - how much the derivative is worth
            Effect:
                - inserts the derivative, sorted by its value score, into the
                  candidate lists if its value score is above 1
        */
	private static void isBuyGood(Derivative der,double dValue)
	{
		
                //Response Variables
                double valueScore;
                
                // A small offset keeps values below 1 from scoring near zero; e.g. value 0.5,
                // price 0.25 gives 0.505/0.25 = 2.02.
                if(dValue<1)
			valueScore = (dValue+0.005)/der.price.val;
		else
                    valueScore = dValue/der.price.val; 
                
                // Only derivatives worth more than their price (score > 1) become candidates.
                if (valueScore > 1)
                {
                        
                        // Inserts before the first larger score, keeping arValue ascending; if
                        // none is larger, appends at the end.
                        for(int i = 0; i < arValue.size(); i++)
                        {
                            if(valueScore<arValue.get(i))
                            {
                                arValue.add(i, valueScore);
                                arDers.add(i,der);
                                break;
                            }
                            else if(i==arValue.size()-1)
                            {
                                arValue.add(valueScore);
                                arDers.add(der);
                                break;
                            }
                        }    
                }
                // The loop above never runs on an empty list, so the first candidate is added
                // here.
                if(arDers.size()==0 && valueScore>1)
                {
                    arValue.add(valueScore);
                    arDers.add(der);
                }
	}
}
