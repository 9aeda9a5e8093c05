// Stand-in for the outside library edu.neu.ccs.satsolver, which no registry serves.
package edu.neu.ccs.satsolver;

public interface OutputI {
    double getMaxBias();

    PolynomialI getPolynomial();
}
