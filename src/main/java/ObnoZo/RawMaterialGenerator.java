/*
 * Declares an empty public class with no members.
 */
package ObnoZo;

public class RawMaterialGenerator {

}
