/*
 * Tests RawMaterialUtils on the delivered but unfinished derivatives of the default history file,
 * loaded through TestObjects.
 */
package test;

import ObnoZo.RawMaterialUtils;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Map;

import gen.Derivative;
import gen.RelationNr;
import gen.Weight;

import org.junit.Assert;
import org.junit.Test;

public class RawMaterialUtilsTest {

  
  @Test
  public void testCountTotalWeight() {
    // The eleven expected totals are compared by position, so they depend on the order in which
    // the traversal returns delivered derivatives.
    List<Weight> expectedWeights = List.create(new Weight[0]);  
    expectedWeights = expectedWeights.append(new Weight(100));
      expectedWeights = expectedWeights.append(new Weight(140));
      expectedWeights = expectedWeights.append(new Weight(10));
      expectedWeights = expectedWeights.append(new Weight(80));
      expectedWeights = expectedWeights.append(new Weight(40));
      expectedWeights = expectedWeights.append(new Weight(5));
      expectedWeights = expectedWeights.append(new Weight(8));
      expectedWeights = expectedWeights.append(new Weight(80));
      expectedWeights = expectedWeights.append(new Weight(40));
      expectedWeights = expectedWeights.append(new Weight(180));
      expectedWeights = expectedWeights.append(new Weight(8));
    
    List<Weight> actualWeights = List.create(new Weight[0]);
    for(Derivative d : TestObjects.getDeliveredDers()){
      // inner() is called without a check because getDeliveredDers selects only derivatives whose
      // optraw is set.
      Weight w = RawMaterialUtils.countTotalWeight(d.optraw.inner());
      actualWeights = actualWeights.append(w);
    }
    
    // The lengths are checked first, so lookup(i) on the expected list stays in range in the loop
    // below.
    Assert.assertEquals("Delivered derivatives", expectedWeights.length(), actualWeights.length());
    for(int i=0; i<actualWeights.length(); i++){
      Assert.assertEquals("Weights do not match", expectedWeights.lookup(i), actualWeights.lookup(i));
    }
  }
  
  @Test
  public void testCountWeightedFractions() {
    
    // Only prints each weighted fraction; nothing is asserted here.
    for(Derivative d : TestObjects.getDeliveredDers()) {
      Map<RelationNr, Double> result = RawMaterialUtils.countWeightedFractions(d.optraw.inner());
      List<Double> fractions = result.values();
      for(Double dub : fractions){
        System.out.println("Fraction: " + dub);
      }
    }
  }
}
