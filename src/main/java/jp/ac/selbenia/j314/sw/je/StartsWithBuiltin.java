package jp.ac.selbenia.j314.sw.je;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Node_Literal;
import com.hp.hpl.jena.reasoner.rulesys.RuleContext;
import com.hp.hpl.jena.reasoner.rulesys.builtins.BaseBuiltin;

/**
 * Rule builtin <code>startsWith</code>: succeeds when the lexical form of the
 * first literal argument starts with the lexical form of the second.
 * 
 */
public class StartsWithBuiltin extends BaseBuiltin {

	@Override
	public String getName() {
		return "startsWith";
	}

	/**
	 * Return the expected number of arguments for this functor
	 * or 0 if the number is flexible.
	 * @return int
	 */
	@Override
    public int getArgLength() {
        return 2;
    }
	@Override
	public boolean bodyCall(Node[] args, int length, RuleContext context) 
	{
		// A call with any other arity fails here before args is indexed.
		if(length != 2)
			return false;
		
		// A non-literal argument makes this cast throw ClassCastException rather than return
		// false.
		String hayStr = ((Node_Literal) args[0]).getLiteralLexicalForm();
		String needleStr = ((Node_Literal) args[1]).getLiteralLexicalForm();
		// Compares lexical forms only, so datatype and language tag are ignored.
		if(hayStr.startsWith(needleStr)) {
			return true;
		}else {
			return false;
		}
	}

}
