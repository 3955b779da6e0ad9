package jp.ac.selbenia.j314.sw.je;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.Reader;
import java.util.Map;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.reasoner.rulesys.BuiltinRegistry;
import com.hp.hpl.jena.reasoner.rulesys.GenericRuleReasoner;
import com.hp.hpl.jena.reasoner.rulesys.Rule;
import com.hp.hpl.jena.util.FileManager;

/**
 * A caller of the builtins: Example RULES DATA runs the rules file on the Turtle data file,
 * prints the deductions as N-Triples, then each window key and whether it is visible.
 */
public class Example {
	/** registers the builtins as a caller does, before the rules are parsed, and runs them on the data */
	static InfModel infer(Reader rules, Model data) {
		BuiltinRegistry.theRegistry.register(new StartsWithBuiltin());
		BuiltinRegistry.theRegistry.register(new EndsWithBuiltin());
		BuiltinRegistry.theRegistry.register(new A3NewBuiltin());
		BuiltinRegistry.theRegistry.register(new A3SetVisibleBuiltin());
		InfModel inf = ModelFactory.createInfModel(new GenericRuleReasoner(
				Rule.parseRules(Rule.rulesParserFromReader(new BufferedReader(rules)))), data);
		inf.prepare();
		return inf;
	}

	public static void main(String[] args) throws Exception {
		InfModel inf = infer(new FileReader(args[0]), FileManager.get().loadModel(args[1]));
		inf.getDeductionsModel().write(System.out, "N-TRIPLE");
		for (Map.Entry<Node, A3NewBuiltin.MyFrame> e : A3NewBuiltin.hash.entrySet())
			System.out.println(e.getKey() + " visible=" + e.getValue().isVisible());
		System.exit(0);
	}
}
