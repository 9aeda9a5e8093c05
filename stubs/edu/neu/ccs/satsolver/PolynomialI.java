// Stand-in for the outside library edu.neu.ccs.satsolver, which no registry serves:
// the expected satisfied fraction as a function of the probability p of setting a variable true.
package edu.neu.ccs.satsolver;

public interface PolynomialI {
    double eval(double p);
}
