package gen;

/** A literal's sign: Pos or Neg. */
public abstract class Sign extends Data {
}
