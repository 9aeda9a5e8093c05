/*
 * Gathers (relation number, fraction) pairs for the SAT solver, either computed from raw material
 * or taken from a list or set of pairs. Each constructor drops a pair whose fraction lies outside
 * 0.0 to 1.0 or whose relation number lies outside 0 to 255, printing a warning for each failed
 * check. Pairs go into a TreeSet ordered by relation number, so a later pair with a number already
 * present is not added.
 */
package ObnoZo;

import edu.neu.ccs.demeterf.demfgen.lib.Entry;
import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Map;
import edu.neu.ccs.satsolver.InputInitialI;

import gen.RawMaterial;
import gen.RelationNr;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class Input implements InputInitialI
{

	/**
	 * Only the raw-material constructor sets this; the other two leave it null.
	 */
	private Map<RelationNr, Double> relations;
	private Set<Pair> pairs;

	public Input(RawMaterial rm)
	{
		relations = RawMaterialUtils.countWeightedFractions(rm);
		pairs = new TreeSet<Pair>();
		for (Iterator<Entry<RelationNr, Double>> iterator = relations.iterator(); iterator.hasNext();)
		{
			Entry<RelationNr, Double> entry = iterator.next();
			int rel = entry.key.v;
			double frac = entry.val;
			boolean valid = true;
			if(frac > 1.0 || frac < 0.0)
			{
				System.out.println("Warning... fraction out of range in Pair: <" + rel + ", " + frac + ">");
				valid = false;
			}
			if(rel < 0 || rel > 255)
			{
				System.out.println("Warning... relation number out of range in Pair: <" + rel + ", " + frac + ">");
				valid = false;
			}
			if(valid)
			{
				pairs.add(new Pair(entry.key.v, entry.val));
			}
		}
	}

	public Input(List<Pair> lp)
	{
		pairs = new TreeSet<Pair>();
		// The list's order decides which of two same-numbered pairs stays, since TreeSet.add keeps
		// the first.
		for (Pair p : lp)
		{
			int rel = p.getRelationNumber();
			double frac = p.getFraction();
			boolean valid = true;
			if(frac>1.0 ||frac<0.0)
			{
				System.out.println("Warning... fraction out of range in Pair: <" + rel + ", " + frac + ">");
				valid = false;
			}
			if(rel < 0 || rel > 255)
			{
				System.out.println("Warning... relation number out of range in Pair: <" + rel + ", " + frac + ">");
				valid = false;
			}
			if (valid)
			{
				pairs.add(p);
			}
		}
	}
	
	public Input(Set<Pair> sp)
	{
		pairs = new TreeSet<Pair>();
		for (Pair p : sp)
		{
			int rel = p.getRelationNumber();
			double frac = p.getFraction();
			boolean valid = true;
			if(frac>1.0 ||frac<0.0)
			{
				System.out.println("Warning... fraction out of range in Pair: <" + rel + ", " + frac + ">");
				valid = false;
			}
			if(rel < 0 || rel > 255)
			{
				System.out.println("Warning... relation number out of range in Pair: <" + rel + ", " + frac + ">");
				valid = false;
			}
			if (valid)
			{
				pairs.add(p);
			}
		}
	}

	@Override
	public Set<Pair> getPairs()
	{
		return pairs;
	}

}
