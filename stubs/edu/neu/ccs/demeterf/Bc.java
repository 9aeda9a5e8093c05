// Stand-in for the outside library edu.neu.ccs.demeterf, which no registry serves:
// a function object for Traversal that rebuilds every node for which it has no combine method.
package edu.neu.ccs.demeterf;

public class Bc {
}
