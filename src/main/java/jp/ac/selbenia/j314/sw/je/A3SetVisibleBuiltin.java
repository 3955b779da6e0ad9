package jp.ac.selbenia.j314.sw.je;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Node_Literal;
import com.hp.hpl.jena.reasoner.rulesys.RuleContext;
import com.hp.hpl.jena.reasoner.rulesys.builtins.BaseBuiltin;

/**
 * Rule parameter
 *   a3setVisible(A, B) 
 *    A : フレーム識別ラベル若しくはフレームラベル
 *    B : 0 ・・・ Window隠す
 * 				1 ・・・ Window表示
 */
public class A3SetVisibleBuiltin extends BaseBuiltin {
	/** Get the name of the rule function */
	public String getName() {
		return "a3setVisible";
	}

	/** size of rule parameter */
	public int getArgLength() {
		return 2;
	}

	/** infer process */
	public boolean bodyCall(Node[] args, int length, RuleContext context) {
		if (length != 2)
			return false;

		// The rule body succeeds only for a frame already registered under this exact node; an
		// unknown label fails the match instead of changing anything.
		if ( A3NewBuiltin.hash.containsKey(args[0])) {
			return setVisible(args);
		}
		else {
			return false;
		}
	}
	
	/** infer process */
	public void headAction(Node[] args, int length, RuleContext context) {
		// As in bodyCall, an unregistered frame is left alone.
		if ( A3NewBuiltin.hash.containsKey(args[0]))
			setVisible(args);
	}
		
	/**
	 * @category setter
	 * 概要：ビジュアルデータの属性を変更
	 * Parameter a3setVisible(A, B)について
	 * args[0] = A ・・・ フレームを決める要素  Window識別ラベル/Windowラベル
	 * 			※Window識別ラベルを使用（RDFのURIを使う）を推奨
	 * args[1] = B ・・・ 隠す・表示するかの要素   0 or 1 ・・・　表現の変化を促す
	 */
	boolean setVisible(Node[] args) {
		A3NewBuiltin.MyFrame f = A3NewBuiltin.hash.get(args[0]);

		//　キーargs[0]において、A3NewBuiltinクラスからMyFrameを検索
		//注意 -> args[n]はNode型 （変換せずそのままではString型で扱えない）
		
		String v = ((Node_Literal)args[1]).getLiteralLexicalForm();	
		//node型からString型へ -> getLiteralLexicalForm()
		
		v = v.trim();
		// Trimming lets a literal like " 1 " parse; a non-integer form throws
		// NumberFormatException.
		int i = Integer.parseInt(v);//String型からint型へ -> parseInt()で変換
		
		// Only 0 hides the frame; any other integer, such as 2 or -1, shows it.
		if(i == 0) {
			f.setVisible(false);
		} 
		else {
			f.setVisible(true); 
		}
		return true;
	}
}
