/*
 * JUnit test that passes the bought but undelivered derivatives of the default history file to
 * DeliverAgent.deliverRawMaterial and prints the count, each derivative and the elapsed
 * milliseconds, asserting nothing.
 */
package test;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;
import gen.ParseException;

import org.junit.Test;

import player.playeragent.DeliverAgent;

public class DeliverAgentTest {
	
	/** Deliver raw material for all bought derivatives and print the time taken
	 */
	@Test
	public void testdeliverRawMaterial() throws ParseException{
		List<Derivative> ders=TestObjects.getBoughtDers();
		System.out.println(ders.length());
		long start=System.currentTimeMillis();
		DeliverAgent.deliverRawMaterial(ders);
		for (Derivative der:ders){
			System.out.println(der.print());
		}
		// The elapsed time includes printing every derivative.
		long end=System.currentTimeMillis();
		System.out.println(end-start);
	}
}
