package player;

import edu.neu.ccs.demeterf.demfgen.lib.Empty;

import gen.Player;
import gen.PlayerID;
import gen.PlayerTransaction;

import utils.PlayerDocumentHandler;

public class PlayerProcessor
{
    public static double money; //The money a player has
    
	/*
        Initializes the robot's variables and runs its actions.
    */
    public static void main(String args[])
    {
    	Robot rob = new Robot();
    	// Expects the numeric player id in args[0] and the name in args[1]; missing or non-numeric
    	// args throw.
    	rob.player = new Player(new PlayerID(Integer.parseInt(args[0])),args[1]);
    	rob.store = PlayerDocumentHandler.getStore();
    	rob.config = PlayerDocumentHandler.getConfig();
    	rob.playerTrans = new PlayerTransaction(rob.player, new Empty<>());
    	
    	// Associates the player with its money at the beginning of the game.
    	rob.setMoney();
    	
    	// Check to see if offers to buy or reoffer derivatives are needed 
    	if(!rob.isSaleStoresEmpty()){
    		// Buying runs before creation, so purchase decisions see the store as loaded, without
    		// this turn's new derivative.
    		rob.buyOrReofferDerivative();
    	}
    	
    	// Create derivative by calling create method.
        rob.createDerivative();
    	
        // Deliver raw material for derivatives that need it.
        rob.deliverRawMaterial();
    	
    	// Finish products of derivatives that need finishing.
    	rob.finishProduct();
    	    	
    	// All transactions pushed by the steps above are committed together at the end; nothing is
    	// written earlier.
    	PlayerDocumentHandler.commitPlayerTransaction(rob.playerTrans);
    }
}
