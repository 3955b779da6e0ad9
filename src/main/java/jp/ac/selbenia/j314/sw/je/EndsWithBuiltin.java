/*
 * Jena rule builtin endsWith with two arguments: it succeeds when the first literal's lexical text
 * ends with the second's.
 */
package jp.ac.selbenia.j314.sw.je;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Node_Literal;
import com.hp.hpl.jena.reasoner.rulesys.RuleContext;
import com.hp.hpl.jena.reasoner.rulesys.builtins.BaseBuiltin;

public class EndsWithBuiltin extends BaseBuiltin {
   
   /**
    * 演算子の名前を返す
    */
   public String getName() {
      return "endsWith";
   }
   
   /**
    * 引数の数を返す
    */
   public int getArgLength() {
      return 2;
   }

   /**
    * 実際に処理を行うメソッド本体
    *  引数args：rule内の述語の引数、length：引数の数
    *
    * 本メソッドでは、以下の処理を行う
    *   (1) 引数を取得する
    *   (2) 文字列が文字列の最後部に存在するかを確認
    */
   public boolean bodyCall(Node[] args, 
                           int length, 
                           RuleContext context) {

	   if (length != 2)
	         return false;

	      // 引数を取得
	      String s1 = ((Node_Literal)args[0]).getLiteralLexicalForm();
	      // Both arguments are cast to Node_Literal, so a non-literal node throws
	      // ClassCastException.
	      String s2 = ((Node_Literal)args[1]).getLiteralLexicalForm();

	      // Case-sensitive match: "file.txt" with ".txt" succeeds, with ".TXT" fails.
	      if ( s1.endsWith(s2)  ) return true;
	      return false;

   }
	
}
