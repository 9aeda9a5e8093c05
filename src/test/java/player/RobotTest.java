package player;

import ObnoZo.Input;
import ObnoZo.PriceCalculator;

import edu.neu.ccs.demeterf.demfgen.lib.Empty;
import edu.neu.ccs.satsolver.OutputI;
import edu.neu.ccs.satsolver.SATSolverUtil;

import gen.Buy;
import gen.Config;
import gen.Constraint;
import gen.Create;
import gen.Deliver;
import gen.Derivative;
import gen.Finish;
import gen.FinishedProduct;
import gen.Literal;
import gen.Player;
import gen.PlayerID;
import gen.PlayerTransaction;
import gen.Pos;
import gen.RawMaterial;
import gen.Reoffer;
import gen.Store;
import gen.Transaction;
import gen.Variable;

import java.io.FileReader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Assert;
import org.junit.Test;

import utils.DerivativesFinder;

public class RobotTest {

	/** Player 1's robot on the store, set up as PlayerProcessor does. */
	private static Robot robot(Store store) {
		Robot rob = new Robot();
		rob.player = new Player(new PlayerID(1), "Alice");
		rob.store = store;
		// With a decrement of 0.01, the reoffer below expects 0.9 - 0.01 = 0.89.
		rob.config = new Config(0.01);
		// The robot starts with no transactions, so only() sees just what one step pushed.
		rob.playerTrans = new PlayerTransaction(rob.player, new Empty<Transaction>());
		return rob;
	}

	private static Robot sampleGame() throws Exception {
		return robot(Store.parse(new FileReader("stubs/game/store.txt")));
	}

	/** The derivative of the one transaction pushed, which must be of the given kind. */
	private static Derivative only(Robot rob, Class<?> kind) throws Exception {
		// What commitPlayerTransaction writes reads back the same.
		Assert.assertEquals(rob.playerTrans, PlayerTransaction.parse(new StringReader(rob.playerTrans.print())));
		// Exactly one transaction must have been pushed by the step under test.
		Assert.assertEquals(1, rob.playerTrans.transactions.length());
		Transaction trans = rob.playerTrans.transactions.lookup(0);
		Assert.assertTrue(kind.isInstance(trans.ttype));
		return trans.der;
	}

	@Test(timeout = 20000)
	public void reoffersWhenNothingIsWorthBuyingElseBuysTheGoodOffers() throws Exception {
		// BuyAgent keeps its candidates for the life of the JVM, so the empty selection comes first.
		Robot rob = robot(Store.parse(new StringReader("store[ der[ \"Bob_1\" 2 0.9 type[ 22 ] ] "
				+ "der[ \"Bob_3\" 2 0.95 type[ 22 ] ] der[ \"Alice_1\" 1 0.01 type[ 22 ] ] ]")));
		rob.buyOrReofferDerivative();
		Derivative reoffered = only(rob, Reoffer.class);
		Assert.assertEquals("Bob_1", reoffered.name);
		// A reoffer takes over the derivative: the robot's player becomes the seller and there is
		// no buyer.
		Assert.assertEquals(new PlayerID(1), reoffered.seller);
		Assert.assertFalse(reoffered.optbuyer.isSome());
		// Bob_1's price drops from 0.9 by the decrement to 0.89.
		Assert.assertEquals(0.89, reoffered.price.val, 1e-9);

		// Two offers with the same value score: the second goes in after the first, once.
		rob = robot(Store.parse(new StringReader("store[ der[ \"Bob_1\" 2 0.3 type[ 22 ] ] der[ \"Bob_3\" 2 0.3 type[ 22 ] ] ]")));
		rob.buyOrReofferDerivative();
		HashSet<String> bought = new HashSet<String>();
		for (Transaction trans : rob.playerTrans.transactions) {
			Assert.assertTrue(trans.ttype instanceof Buy);
			bought.add(trans.der.name);
		}
		Assert.assertEquals(2, rob.playerTrans.transactions.length());
		// A set is used because the order of the two buys is not checked.
		Assert.assertEquals(new HashSet<String>(Arrays.asList("Bob_1", "Bob_3")), bought);
	}

	@Test
	public void createsADerivativeOfANewTypeAtItsPrice() throws Exception {
		Robot rob = sampleGame();
		rob.createDerivative();
		Derivative created = only(rob, Create.class);
		Assert.assertEquals(new PlayerID(1), created.seller);
		Assert.assertTrue(created.name.contains("Alice"));
		// The new type is compared against the setified existing types.
		Assert.assertFalse(DerivativesFinder.findExistingDerTypes(rob.store.stores).contains(created.type));
		// The created price must be the computed price plus 0.0005.
		Assert.assertEquals(PriceCalculator.getPrice(created.type) + 0.0005, created.price.val, 1e-12);
	}

	@Test
	public void deliversRawMaterialNoEasierThanItsPrice() throws Exception {
		Robot rob = sampleGame();
		rob.deliverRawMaterial();
		Derivative delivered = only(rob, Deliver.class);
		// Alice_2 is the derivative in the sample store that player 1 sold, that has a buyer and
		// that has no raw material yet.
		Assert.assertEquals("Alice_2", delivered.name);
		RawMaterial rm = delivered.optraw.inner();
		// A constraint on each of the 455 triples of 15 variables, for each of the type's 3 relations.
		Assert.assertEquals(3 * 455, rm.instance.cs.length());
		// Weighted as the price was found (its backward search wins), the best bias expects the price.
		OutputI output = SATSolverUtil.calculateBias(new Input(rm));
		Assert.assertEquals(PriceCalculator.getPrice(delivered.type), output.getPolynomial().eval(output.getMaxBias()), 1e-9);
	}

	@Test
	public void finishesWithAnAssignmentThatReachesTheExpectedSatisfaction() throws Exception {
		Robot rob = sampleGame();
		rob.finishProduct();
		Derivative finished = only(rob, Finish.class);
		// Bob_2 is the derivative player 1 bought that has raw material but is not finished.
		Assert.assertEquals("Bob_2", finished.name);
		FinishedProduct fp = finished.optfinished.inner();
		HashSet<Variable> positive = new HashSet<Variable>();
		for (Literal l : fp.ip.ass.literals) {
			if (l.value instanceof Pos) {
				positive.add(l.var);
			}
		}
		// The assignment holds one literal for each of the four variables.
		Assert.assertEquals(4, fp.ip.ass.literals.length());
		// Bob_2's raw material is four one-in-three constraints of equal weight, expected 4/9 at bias 1/3.
		int satisfied = 0;
		for (Constraint c : finished.optraw.inner().instance.cs) {
			int ones = 0;
			for (Variable v : c.vs) {
				ones += positive.contains(v) ? 1 : 0;
			}
			// A one-in-three constraint holds when exactly one of its variables is true.
			satisfied += ones == 1 ? 1 : 0;
		}
		// Since the weights are equal, the quality is the fraction of the four constraints met.
		Assert.assertEquals(satisfied / 4.0, fp.q.val, 1e-9);
		Assert.assertTrue(fp.q.val >= 4.0 / 9);
	}
}
