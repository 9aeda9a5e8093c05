/*
 * Transaction kind that prints as create, its lower-cased class name.
 */
package gen;

public class Create extends TransactionType {
}
