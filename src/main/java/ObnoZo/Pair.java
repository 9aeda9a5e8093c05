/*
 * Holds one relation number and its fraction. Pairs order by relation number alone, so two pairs
 * with equal numbers but different fractions compare as equal.
 */
package ObnoZo;

import edu.neu.ccs.satsolver.PairI;

public class Pair implements PairI, Comparable<Pair>
{

	private int rn;
	private double fraction;
	
	public Pair(int rn, double fraction)
	{
		this.rn = rn;
		this.fraction = fraction;
	}
	
	@Override
	public double getFraction()
	{
		return fraction;
	}

	@Override
	public int getRelationNumber()
	{
		return rn;
	}

	@Override
	public int compareTo(Pair other)
	{
		return new Integer(this.rn).compareTo(other.rn);
	}
	
	@Override
	public String toString()
	{
		return "(Pair:: Relation: " + rn + " Fraction: " + fraction + ")";
	}
	
}
