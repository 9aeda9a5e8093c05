/*
 * Prices a type by searching for integer weights on its relation instances that minimise the SAT
 * solver's polynomial, evaluated at its maximum bias. The type is first reduced to its distinct
 * instances, and below ten instances the search runs on that order and on its reverse and keeps
 * the cheaper result. Each price comes from building raw material text from the weights and
 * instances, parsing it and turning it into solver input pairs.
 */
package ObnoZo;

import edu.neu.ccs.satsolver.OutputI;
import edu.neu.ccs.satsolver.PolynomialI;
import edu.neu.ccs.satsolver.SATSolverUtil;

import gen.ParseException;
import gen.RawMaterial;
import gen.Type;

public class PriceCalculator
{
	//Constants
	private static int MAX_TYPE_LENGTH = 10;//The limit to the length of Type we'll run the backwards price search for
	
	/**
	 * Starting weight of every instance, and filler for instances beyond the given weights.
	 */
	private static int DEFAULT_WEIGHT = 5;

	public static double getPrice(Type type)
	{
		type = TypeUtils.setifyType(type);
		if (TypeUtils.getTypeLength(type) < MAX_TYPE_LENGTH)
		{
			return Math.min(priceAndWeightType(type).price, priceAndWeightTypeBackwards(type).price);
		} else
		{
			return priceAndWeightType(type).price;
		}
	}

	public static int[] getWeights(Type type)
	{
		type = TypeUtils.setifyType(type);
		PricerResult min;
		if (TypeUtils.getTypeLength(type) < MAX_TYPE_LENGTH)
		{
			PricerResult forward = priceAndWeightType(type);
			PricerResult backward = priceAndWeightTypeBackwards(type);
			if (forward.price <= backward.price)
			{
				min = forward;
			} else
			{
				// The backward search weighs the reversed type: its weights go back to the
				// setified order in which callers look them up.
				min = new PricerResult(type, backward.price, new int[backward.weights.length]);
				for (int i = 0; i < min.weights.length; i++)
				{
					min.weights[i] = backward.weights[min.weights.length - 1 - i];
				}
			}
		} else
		{
			min = priceAndWeightType(type);
		}
		return min.weights;
	}

	public static PricerResult getPriceAndWeight(Type type)
	{
		type = TypeUtils.setifyType(type);
		PricerResult min;
		if (TypeUtils.getTypeLength(type) < MAX_TYPE_LENGTH)
		{
			PricerResult forward = priceAndWeightType(type);
			PricerResult backward = priceAndWeightTypeBackwards(type);
			// Unlike getWeights, a tie goes to backward, and backward weights are returned in
			// reversed order.
			if (forward.price < backward.price)
			{
				min = forward;
			} else
			{
				min = backward;
			}
		} else
		{
			min = priceAndWeightType(type);
		}
		return min;
	}

	public static PricerResult priceAndWeightType(Type type)
	{
		// Empty types, or types with relation numbers outside 1..255, price at 0.0, which
		// PricerResult lifts to 1e-13. Types whose numbers are all odd or all 126 and above price
		// at 1.0 with no weights and never reach the solver.
		if (!TypeUtils.validType(type))
		{
			return new PricerResult(0.0);
		} else if (TypeUtils.allOdd(type) || TypeUtils.allOver126(type))
		{
			return new PricerResult(type, 1.0);
		}

		int typeCount = TypeUtils.getTypeLength(type);
		double price = -1.0;
		double minPrice = 2.0;
		int[] weights = new int[typeCount];
		for (int i = 0; i < weights.length; i++)
		{
			weights[i] = DEFAULT_WEIGHT;
		}
		int[] bestWeights = copyWeights(weights);

		RawMaterial rm = setRelationWeights(type, weights);
		if(rm!=null)
		{
			price = runSatSolver(rm);
		}

		boolean improving = true;
		int i = 0;
		int safetyInt = 0;
		// At index i, each pass tries the best weights with weight i raised by one and lowered by
		// one (not below zero), and takes the cheaper, preferring up on ties. While that beats
		// minPrice it repeats on the same index, for at most 26 accepted steps; then it moves to
		// the next index and stops after the last.
		while(improving)
		{
			int[] weightsUp = copyWeights(bestWeights);
			// With best weights {5,5} and i=0, a pass tries {6,5} and {4,5}.
			weightsUp[i] = weightsUp[i]+1;
			RawMaterial rmUp = setRelationWeights(type, weightsUp);
			double priceUp = runSatSolver(rmUp);
			
			int[] weightsDown = copyWeights(bestWeights);
			weightsDown[i] = weightsDown[i]>0?weightsDown[i]-1:0;
			RawMaterial rmDown = setRelationWeights(type, weightsDown);
			double priceDown = runSatSolver(rmDown);
			
			if(priceDown < priceUp)
			{
				price = priceDown;
				weights = weightsDown;
			}
			else
			{
				price = priceUp;
				weights = weightsUp;
			}

			if(price<minPrice && safetyInt<=25)
			{
				minPrice = price;
				bestWeights = weights;
				safetyInt++;
			}
			else if(i<(weights.length-1))
			{
				i++;
				safetyInt=0;
			}
			else
			{
				improving=false;
			}
		}
		
		return new PricerResult(type, minPrice, bestWeights);
	}
	
	public static PricerResult priceAndWeightTypeBackwards(Type type)
	{
		type = TypeUtils.reverseType(type);
		return priceAndWeightType(type);
	}
	
	//Convenience method to run the calculations given a RawMaterial
	private static double runSatSolver(RawMaterial rm)
	{
		// Evaluates the solver's polynomial at the bias it reports as maximising, and that value
		// is the price.
		Input input = new Input(rm);
		OutputI output = SATSolverUtil.calculateBias(input);
		double bias = output.getMaxBias();
		PolynomialI poly = output.getPolynomial();
		return poly.eval(bias);
	}

	//Creates a RawMaterial from the given type, with the given weights assigned to each type instance in order
	private static RawMaterial setRelationWeights(Type type, int[] weights)
	{
		// Weights {5,6} give text like 'rm[ 5: A x1 x2 x3 6: B x1 x2 x3  ]', where A and B are the
		// printed instances and all of them share the same three variables.
		String rmString = "rm[ ";
		int typeCount = TypeUtils.getTypeLength(type);
		// Shorter weight arrays are padded with DEFAULT_WEIGHT; longer ones are used as they are,
		// and their extra entries are ignored.
		if (weights.length <= typeCount)
		{
			int[] extraWeights = new int[typeCount];
			for (int i = 0; i < weights.length; i++)
			{
				extraWeights[i] = weights[i];
			}
			for (int i = weights.length; i < typeCount; i++)
			{
				extraWeights[i] = DEFAULT_WEIGHT;
			}
			weights = extraWeights;
		}
		for (int i = 0; i < typeCount; i++)
		{
			rmString += weights[i] + ": " + type.instances.lookup(i).print() + " x1 x2 x3 ";
		}
		rmString += " ]";
		// Stays null when parsing fails, after the error and the text are printed.
		RawMaterial rm = null;
		try
		{
			rm = RawMaterial.parse(rmString);
		} catch (ParseException e)
		{
			System.out.println("Error parsing RawMaterial in Pricer");
			System.out.println("Parsed string: " + rmString);
			System.out.println(e);
		}
		return rm;
	}

	private static int[] copyWeights(int[] weights)
	{
		int[] copy = new int[weights.length];
		for (int i = 0; i < weights.length; i++)
		{
			copy[i] = weights[i];
		}
		return copy;
	}

	public static class PricerResult
	{
		public double price;
		public int[] weights;
		public Type type;
		
		public PricerResult(Type type, double price, int[] weights)
		{
			this.type = type;
			this.price = setPrice(price);
			this.weights = weights;
		}
		
		public PricerResult(Type type, double price)
		{
			this(type, price, new int[0]);
		}

		public PricerResult(double price)
		{
			this.type = null;
			this.price = setPrice(price);
			this.weights = null;
		}

		/**
		 * Prices below 1e-9, including zero and negatives, become 1e-13, so stored prices stay
		 * positive.
		 */
		private static double setPrice(double d)
		{
			if(d<0.000000001)
			{
				return 0.0000000000001;
			}
			return d;
		}

	}

}
