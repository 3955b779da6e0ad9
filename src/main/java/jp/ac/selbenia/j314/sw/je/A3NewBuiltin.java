package jp.ac.selbenia.j314.sw.je;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Node_Literal;
import com.hp.hpl.jena.reasoner.rulesys.RuleContext;
import com.hp.hpl.jena.reasoner.rulesys.builtins.BaseBuiltin;

/**
 * Rule parameter
 *   a3new(A, B)
 *    A : フレーム識別ラベル（RDFのURIを推奨）
 *    B : フレームラベル（Windowのタイトル）
 */
public class A3NewBuiltin extends BaseBuiltin {
	/** frames made by a3new, registered under both A and B; a3setVisible looks them up here */
	public static Map<Node, MyFrame> hash = new HashMap<Node, MyFrame>();

	/** Swing window titled with B; hidden when made */
	public static class MyFrame extends JFrame {
		public MyFrame(String title) {
			super(title);
			setSize(300, 200);
		}
	}

	/** Get the name of the rule function */
	public String getName() {
		return "a3new";
	}

	/** size of rule parameter */
	public int getArgLength() {
		return 2;
	}

	/** infer process */
	public void headAction(Node[] args, int length, RuleContext context) {
		MyFrame f = new MyFrame(((Node_Literal)args[1]).getLiteralLexicalForm());
		hash.put(args[0], f);
		hash.put(args[1], f);
	}
}
