/*
 * Exercises PriceCalculator from main in three stages: it prints a price for every single-relation
 * type, checks that forward and backward pricing agree on the new derivatives of a history file,
 * and compares our price with the price each player put on its own derivatives in a real game.
 * DirectionPass and DirectionFailure record outcomes in static sets ordered by TypeComparator, and
 * the report reads that class-level state, so it accumulates over the whole run. getPriceOLD is a
 * separate pricer that builds a raw material string and asks the SAT solver for its polynomial and
 * maximum bias.
 */
package test;

import ObnoZo.Input;
import ObnoZo.PriceCalculator;
import ObnoZo.TypeUtils;

import comparators.PlayerComparator;
import comparators.TypeComparator;

import edu.neu.ccs.demeterf.demfgen.lib.Entry;
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Map;
import edu.neu.ccs.satsolver.OutputI;
import edu.neu.ccs.satsolver.SATSolverUtil;

import gen.Derivative;
import gen.ParseException;
import gen.Player;
import gen.RawMaterial;
import gen.RelationNr;
import gen.Type;
import gen.TypeInstance;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class PriceCalculatorTest {

	public static void main(String[] args) {
			
		testAllSingleTypes();
		testAgainstOldPricer();
		System.out.println("***** COMPARE PRICERS *****");
		comparePricing("realGame", "realGamePlayer");
		
	}

	/** Get all single type ti, create a Type for them, and calculate their
	 * price.
	 */
	private static void testAllSingleTypes(){
		List<Type> types = List.create(new Type[0]);
		// Builds one Type per relation number 0 to 255, each with a single TypeInstance, so 256
		// prices are printed.
		for (int i=0; i<256; i++){
			types = types.append(new Type(List.create(new TypeInstance[]{
					new TypeInstance(new RelationNr(i))})));
		}
		for(Type t : types){
			System.out.println("Price for type " + t.print() + ": " + PriceCalculator.getPrice(t));
		}
	}
	
	private static void testAgainstOldPricer(){
		List<Derivative> ders = TestObjects.getNewDers("pricingHistory");
		List<DirectionFailure> failures = List.create(new DirectionFailure[0]);
		List<DirectionPass> passes = List.create(new DirectionPass[0]);
		for (Derivative der : ders){
			System.out.println("Type: " + der.type.print());
			double newPrice = PriceCalculator.priceAndWeightType(der.type).price;
			// The same type is priced in both directions so the two results can be compared.
			double newPriceBackwards = PriceCalculator.priceAndWeightTypeBackwards(der.type).price;
			System.out.println("Price Forward: " + newPrice);
			System.out.println("Price Backwards: " + newPriceBackwards + "\n");
			
			// Absolute tolerance of 1e-11, e.g. 0.5 and 0.500000000002 pass, while 0.5 and 0.5001
			// fail.
			if (Math.abs(newPrice - newPriceBackwards) < 1.0e-11){
				// Constructing the record also registers its setified type in the class-wide set
				// and counter that the report below reads.
				passes = passes.append(new DirectionPass(der.type));
			} else {
				failures = failures.append(new DirectionFailure(der.type, newPrice, newPriceBackwards));
			}
		}
		
		System.out.println("\n\n***** REPORT *****");
		// The counts are of distinct setified types, not derivatives, so a type seen in several
		// derivatives is counted once and the totals can be smaller than the number of
		// derivatives.
		System.out.println("Number the same: " + DirectionPass.testCount + "\n" + 
				"Number different: " + DirectionFailure.testCount);
		System.out.println("Types that work the same forwards and backwards");
		for(Type dp : DirectionPass.types){
			System.out.println(dp.printIter() + "\n");
		}
		System.out.println("\nTypes that don't work the same forwards and backwards");
		for(Type df : DirectionFailure.types){
			System.out.println(df.printIter() + "\n");
		}
	}
	
	private static void comparePricing(String historyFile, String playersFile){
		List<Derivative> ders = TestObjects.getNewDers(historyFile);
		List<Player> players= TestObjects.getPlayers(playersFile);
		// Players are keyed by PlayerComparator, and the result of put is reassigned below, as
		// with the List appends.
		Map<Player, List<Derivative>> playerDerMapping = Map.create(new PlayerComparator());
		for(Player p : players){
			// Make sure player is not the MerrillLynch player
			if(!p.name.contains("MerrillLynchRobot")){
				List<Derivative> playerDers = List.create(new Derivative[0]);
				for(Derivative d : ders){
					// Attribution is by substring, so a derivative goes to every player whose name
					// occurs in its name, e.g. both "Al" and "Alice" for a derivative named after
					// Alice.
					if(d.name.contains(p.name)){
						playerDers = playerDers.append(d);
					}
				}
				playerDerMapping = playerDerMapping.put(p, playerDers);
			}
		}
		
		for(Entry<Player, List<Derivative>> e : playerDerMapping){
			System.out.println("***** Testing against " + e.key.print() + " *****");
			comparePricerTo(e.key, e.val);
		}
		
	}
	
	private static void comparePricerTo(Player p, List<Derivative> dList){
		for(Derivative der:dList){
			double theirs = der.price.val;
			double ours = PriceCalculator.getPrice(der.type);
			// Positive means our price is higher, e.g. ours 0.75 and theirs 0.6 give 0.15.
			double diff = ours - theirs;
			System.out.println(der.type.printIter());
			System.out.println("Their price: " + theirs);
			System.out.println("Our price: " + ours);
			System.out.println("Difference: " + diff);
		}
	}
	
	/** Simple function that prints list contents
	 */
	private static String printListDer (List<Derivative> ders) {
		String str = "";
		if(ders.length()==0){
			str+="No Derivatives in the List";
		}
			for (Derivative der : ders) {
				str+= der.printIter() + "\n";
			}
		
		return str;
	}
	
	public static String printListPlayer(List<Player> players){
		String str = "";
		for(Player p : players){
			str += p.print() + "\n";
		}
		return str;
	}
	
	public static double getPriceOLD(Type type){
		// Stays at -1.0 when the raw material string fails to parse.
		double price = -1.0;
		
		String rmString = "rm[ ";
		for (TypeInstance ti: type.instances){
			// Each instance becomes a weight-1 clause over x1 x2 x3, e.g. instances printing as 22
			// and 132 give "rm[ 1: 22 x1 x2 x3 1: 132 x1 x2 x3  ]".
			rmString += "1: " + ti.print() + " x1 x2 x3 ";
		}
		rmString += " ]";
		
		RawMaterial rm = null;
		try {
			rm = RawMaterial.parse(rmString);
		} catch (ParseException e) {
			System.out.println("Error parsing RawMaterial in Pricer");
			System.out.println("Parsed string: " + rmString);
			System.out.println(e);
		}
		
		if (rm != null){
			Input input = new Input(rm);
			// Only reached with a parsed raw material; the price is the solver's polynomial
			// evaluated at its maximum bias.
			OutputI output = SATSolverUtil.calculateBias(input);
			double bias= output.getMaxBias();
			
			price = output.getPolynomial().eval(bias);
		}
		
		return price;
	}
	
	/*********************** HELPER CLASSES *********************/
	
	static class DirectionFailure {
		/**
		 * Incremented only when types.add returns true, so a type already in the set is not
		 * counted again.
		 */
		public static int testCount = 0;
		/**
		 * Static and never reset, shared by every DirectionFailure, so repeated runs in one
		 * process accumulate.
		 */
		public static Set<Type> types = new TreeSet<Type>(new TypeComparator());
		
		public Type type;
		public double forward;
		public double backward;
		
		public DirectionFailure(Type type, double forward, double backward){
			// The set stores the setifyType result, so types that become equal under
			// TypeComparator after that call count as one.
			this.type = TypeUtils.setifyType(type);
			if (types.add(this.type)){
				testCount++;
			}
			this.forward = forward;
			this.backward = backward;
		}
		
		public String toString(){
			// Reported as an absolute value, so the sign of forward minus backward is lost.
			double diff = Math.abs(forward - backward);
			return "Type: " + type.printIter() + ",\nForward: " + forward + 
					", Backward: " + backward + ", Diff: " + diff;
		}
	}
	
	static class DirectionPass {
		/**
		 * Same counting rule as DirectionFailure: only a newly added setified type raises the
		 * count.
		 */
		public static int testCount = 0;
		public static Set<Type> types = new TreeSet<Type>(new TypeComparator());
		
		public Type type;
		
		public DirectionPass(Type type){
			this.type = TypeUtils.setifyType(type);
			if (types.add(this.type)){
				testCount++;
			}
		}
		
		public String toString(){
			return "Type: " + type.printIter();
		}
	}
}
