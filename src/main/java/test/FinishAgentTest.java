/*
 * Holds a private helper that renders a Derivative list one printIter result per line, or a fixed
 * message when empty.
 */
package test;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Derivative;

public class FinishAgentTest {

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
	
}
