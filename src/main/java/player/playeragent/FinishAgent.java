package player.playeragent;

import ObnoZo.ComputeQuality;
import ObnoZo.Input;
import ObnoZo.VariableFinder;

import edu.neu.ccs.demeterf.demfgen.lib.List;
import edu.neu.ccs.demeterf.demfgen.lib.Some;
import edu.neu.ccs.satsolver.OutputI;
import edu.neu.ccs.satsolver.SATSolverUtil;

import gen.Assignment;
import gen.Derivative;
import gen.FinishedProduct;
import gen.IntermediateProduct;
import gen.Literal;
import gen.Neg;
import gen.Pos;
import gen.Quality;
import gen.RawMaterial;
import gen.Variable;

import java.util.ArrayList;

public class FinishAgent
{
    /*
        Parameters:
            - List<Derivative>dersThatNeedFinishing: All derivatives that need to be finished by the player.
        Return:
            - A list of the derivatives, each with a finished product holding the generated assignment.
        Description:
            For every derivative that needs finishing, this method finds the bias of the raw material
            and uses that bias to randomly generate assignments.
            If the assignment satisfies less than the expected fraction of the raw material,
            the method regenerates it, until quality >= expected satisfaction. For every
            generated assignment, we create a finished product holding that assignment.
            A raw material without constraints gets an empty assignment with quality 1.
     */
    public static ArrayList<Derivative> finishDerivatives(List<Derivative> dersThatNeedFinishing) 
    {
        ArrayList<Derivative> arDers = new ArrayList<Derivative>();
        for (Derivative der : dersThatNeedFinishing) 
        {
            // Assumes optraw holds a RawMaterial; derivatives passed here must already have raw
            // material delivered.
            RawMaterial rm = der.optraw.inner();
            Quality q;
            Assignment ass;
            if(!rm.instance.cs.isEmpty())
            {
                Input input = new Input(rm);
                OutputI output = SATSolverUtil.calculateBias(input);
                double bias = output.getMaxBias();
                // expectedSat is the satisfaction fraction the maximum bias guarantees on average,
                // used as the quality floor.
                double expectedSat = output.getPolynomial().eval(bias);
                ass = createAssignment(rm,bias);

                //If assignment satisfies too few constraints, regenerate 
                q = ComputeQuality.computeQuality(rm, ass);
                // Loops until a random assignment reaches the expected quality; there is no retry
                // limit, so this runs as long as luck requires.
                while(q.val<expectedSat)
                {
                    ass = createAssignment(rm,bias);
                    q = ComputeQuality.computeQuality(rm, ass);
                }
            }
            else
            {
                // With no constraints there is nothing to satisfy, so an empty assignment gets the
                // full quality of 1.
                List<Literal> workingAss = List.create(new Literal[]{});
                ass = new Assignment(workingAss);
                q = new Quality(1);
            }
            //Create finished product with the generated assignment.
            FinishedProduct fp = new FinishedProduct(new IntermediateProduct(ass), q);
            // The derivative is modified in place and also returned in the list.
            der.optfinished = new Some<FinishedProduct>(fp);
            arDers.add(der);
        }
        return arDers;
    }
    
    /*
        Parameters:
            - RawMaterial rm
            - double bias
        Return:
            - An assignment whose truth values are determined by random and the given bias.
        Description:
            Generates random assignments for every variable in the raw material.
            Variable assignments is determined by the given bias.
        Notes:
            TODO: Improve the method by smarter assignment formation.
     */ 
    private static Assignment createAssignment(RawMaterial rm, double bias)
    {
        List<Literal> workingAss = List.create(new Literal[]{});
        // Each variable appears once, so every variable gets exactly one literal.
        List<Variable>vars = VariableFinder.findUniqueVariables(rm);
        for(Variable var : vars)
        {
            // Each variable is positive with probability bias and negative otherwise.
            if(Math.random()<=bias)
            {
                workingAss = workingAss.append(new Literal(new Pos(),var));
            }
            else
            {
                workingAss = workingAss.append(new Literal(new Neg(),var));
            }
        }
        return new Assignment(workingAss);
    }
}
