package player;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Accounts;
import gen.Buy;
import gen.Config;
import gen.Create;
import gen.Deliver;
import gen.Derivative;
import gen.Finish;
import gen.Pair;
import gen.Player;
import gen.PlayerID;
import gen.PlayerTransaction;
import gen.Reoffer;
import gen.Store;
import gen.Transaction;
import gen.Type;

import java.util.ArrayList;
import java.util.Iterator;

import player.playeragent.BuyAgent;
import player.playeragent.CreateAgent;
import player.playeragent.DeliverAgent;
import player.playeragent.FinishAgent;
import player.playeragent.ReofferAgent;

import utils.DerivativesFinder;
import utils.DocumentHandler;
import utils.EmptySaleStoresIndicator;

public class Robot{
    public double money; //The money a player has
    public Player player;
    public Store store;
    public Config config;
    public PlayerTransaction playerTrans;
    
    /*
        This method retrieves the accounts, stored as two-tuples
        (PlayerID, Double), and takes the amount of money that belongs
        to this player.
    */
    public void setMoney(){
		// Accounts are read from the parent directory, relative to the working directory.
		Accounts accounts = DocumentHandler.getAccounts("../");
    	Iterator<Pair<PlayerID,Double>> it = accounts.accounts.iterator();
        while(it.hasNext()){
        	Pair<PlayerID,Double> next = it.next();
        	PlayerID id = next.a;
        	double amt = next.b;
        	// If the id appears more than once the last match wins; if absent, money keeps its
        	// prior value (0 by default).
        	if (player.id.equals(id)){
        		money = amt;
        	}
        }
        // Mirrors the balance into the static field that BuyAgent reads and decrements.
        PlayerProcessor.money = money;
    }
    
    public boolean isSaleStoresEmpty(){
    	return EmptySaleStoresIndicator.isSalesStoresEmpty(store);
    }
    
    /*
        This method first finds if there are derivatives that need finishing
        and if so, lets FinishAgent finish them and pushes a finish
        transaction for each finished derivative.
    */
    public void finishProduct(){
    	// The finder runs twice, once for the emptiness test and again for the list; both calls
    	// must return the same result.
    	if(!DerivativesFinder.findDersThatNeedFinishing(store.stores,player).isEmpty()){
    		List<Derivative> dersThatNeedFinishing = DerivativesFinder.findDersThatNeedFinishing(store.stores, player);
	    	ArrayList<Derivative> finishedDers = FinishAgent.finishDerivatives(dersThatNeedFinishing);
	    	
	    	Iterator<Derivative> dit = finishedDers.iterator();
	    	while(dit.hasNext()){
	    		Derivative der = dit.next();
	    		System.out.println("Player " + player.id.id + " is finishing derivative bought from Player " + der.seller.id);
	    		Transaction trans = new Transaction(new Finish(), der);
	    		// push returns a new list, so the result must be reassigned or the transaction is
	    		// lost.
	    		playerTrans.transactions = playerTrans.transactions.push(trans);
	    	}
    	}
    }
    
    /**
     * Pushes one deliver transaction per derivative that DeliverAgent returns with raw material
     * attached.
     */
    public void deliverRawMaterial(){
    	if(!DerivativesFinder.findDersThatNeedRM(store.stores,player).isEmpty()){
    		List<Derivative> dersThatNeedRM = DerivativesFinder.findDersThatNeedRM(store.stores, player);
	    	List<Derivative> dersWithRM = DeliverAgent.deliverRawMaterial(dersThatNeedRM);
	    	
	    	Iterator<Derivative> dit = dersWithRM.iterator();
	    	while(dit.hasNext()){
	    		Derivative der = dit.next();
	    		// Assumes optbuyer holds a PlayerID; inner() throws when it is None.
	    		System.out.println("Player " + player.id.id + " is delivering raw material to Player " + der.optbuyer.inner().id);
	    		Transaction trans = new Transaction(new Deliver(), der);
	    		playerTrans.transactions = playerTrans.transactions.push(trans);
	    	}
    	}
    }

    /*
        This method creates a derivative whose type is not yet in the store
        and pushes a create transaction for it.
    */
    public void createDerivative(){
    	System.out.println("Player " + player.id.id + " is creating derivative.");
    	// Existing types are passed so CreateAgent can avoid duplicating one already in the store.
    	List<Type> existingDerTypes = DerivativesFinder.findExistingDerTypes(store.stores); //Existing derivative's types
    	System.out.println("Creating Der!");
        Derivative der = CreateAgent.createDerivative(existingDerTypes, player); //Creating derivative for player
        System.out.println("Created Der!");
        //Generate transaction of type create for derivative created
        Transaction trans = new Transaction(new Create(), der);
        System.out.println("Push transaction!");

        //Pushes transaction created to playerTrans.transactions
        playerTrans.transactions = playerTrans.transactions.push(trans);
    }
    
    /*
        This method is for when there are derivatives being offered for
        sale by other players. If BuyAgent selects some of them, a buy
        transaction is pushed for each; otherwise the player reoffers them
        at a price lower by config's minimum decrement and pushes a reoffer
        transaction for each.
    */
    public void buyOrReofferDerivative(){
    	// Only derivatives sold by other players are considered, so the player never buys its own.
    	List<Derivative> dersForSale = DerivativesFinder.findDerivativesForSaleByOthers(store.stores, player.id);
    	ArrayList<Derivative> lstDers = BuyAgent.buyAgent(dersForSale);
        // An empty selection reoffers the derivatives for sale, one reoffer transaction each.
        if(lstDers.size() != 0){
			Iterator<Derivative> it = lstDers.iterator();
			while(it.hasNext()){
				Derivative deriv = it.next();
				System.out.println("Player " + player.id.id + " is buying derivative from Player " + deriv.seller.id);
				Transaction trans = new Transaction(new Buy(), deriv);
	    		playerTrans.transactions = playerTrans.transactions.push(trans);
			}
		}
        else{
        	System.out.println("Player " + player.id.id + " is reoffering all derivatives.");
        	for(Derivative deriv : ReofferAgent.reofferAll(dersForSale, player, config.mindecrement)){
        		playerTrans.transactions = playerTrans.transactions.push(new Transaction(new Reoffer(), deriv));
        	}
        }
    }
    
}
