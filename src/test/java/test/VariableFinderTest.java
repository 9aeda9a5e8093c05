/*
 * Checks that VariableFinder.findUniqueVariables returns each variable of a parsed raw material
 * once, comparing against ordered lists for two fixed materials built when the class is
 * initialized.
 */
package test;

import ObnoZo.VariableFinder;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.ident;

import gen.ParseException;
import gen.RawMaterial;
import gen.Variable;

import org.junit.Assert;
import org.junit.Test;

public class VariableFinderTest {
  /**
   * Three clauses over a to f in which c, d and e repeat, so six unique variables a, b, c, d, e, f
   * are expected.
   */
  private static RawMaterial testMaterial = createRawMaterial(
      "rm[ "
      + "5: 22 a b c " 
	  + "5: 22 d e f "
	  + "2: 132 c d e " 
	  + "]");
  
  /**
   * Uses only a, b, c and d, with a whole clause duplicated, so duplicates inside and across
   * clauses must both collapse.
   */
  private static RawMaterial testMaterial2 = createRawMaterial(
      "rm[ "
      + "5: 22 a b c " 
	  + "5: 22 a b c "
	  + "2: 132 a b d " 
	  + "]");

  
  @Test
  public void testFindUniqueVariables() {
    List<Variable> expectedVars = List.create(new Variable[0]);
    
    expectedVars = expectedVars.append(new Variable(new ident("a")));
    expectedVars = expectedVars.append(new Variable(new ident("b")));
    expectedVars = expectedVars.append(new Variable(new ident("c")));
    expectedVars = expectedVars.append(new Variable(new ident("d")));
    expectedVars = expectedVars.append(new Variable(new ident("e")));
    expectedVars = expectedVars.append(new Variable(new ident("f")));
    
    List<Variable> vars = VariableFinder.findUniqueVariables(testMaterial);
    // List equality depends on order, so the result must come back as a to f.
    Assert.assertEquals("Did not return unique variables", vars, expectedVars);
    for(Variable var : vars)
      System.out.println(var.v);
    
    vars = VariableFinder.findUniqueVariables(testMaterial2);
    // remove returns a list that is reassigned; dropping f and e leaves a, b, c, d for the second
    // material.
    expectedVars = expectedVars.remove(new Variable(new ident("f")));
    expectedVars = expectedVars.remove(new Variable(new ident("e")));
    Assert.assertEquals("Did not return unique variables", vars, expectedVars);
  }
  
  
  /** Create a RawMaterial objects with the given string, and return it.
   */
  private static RawMaterial createRawMaterial(String rmString){
    // Returned as null when parsing fails, after the stack trace is printed, so a bad string
    // leaves the static field null.
    RawMaterial rm = null;
    
    try {
      rm = RawMaterial.parse(rmString);
    } catch (ParseException e) {
      System.out.println("Could not create the RawMaterial");
      e.printStackTrace();
    }
    
    return rm;
  }
}
