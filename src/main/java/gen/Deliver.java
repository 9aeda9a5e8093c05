/*
 * Transaction kind that prints as deliver, its lower-cased class name.
 */
package gen;

public class Deliver extends TransactionType {
}
