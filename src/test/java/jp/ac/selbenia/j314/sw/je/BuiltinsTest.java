/*
 * Each test runs its rules through Example.infer, so the builtins are registered as a caller would
 * register them. It then checks either the deduced triples or the frames left in
 * A3NewBuiltin.hash. That map is static and outlives each infer call, so a3setVisible in a later
 * call reaches a frame made earlier. Each window test uses its own subjects to keep keys apart.
 */
package jp.ac.selbenia.j314.sw.je;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import com.hp.hpl.jena.graph.NodeFactory;
import com.hp.hpl.jena.rdf.model.InfModel;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Statement;

/** Each job through Jena's reasoner, with the builtins registered by Example as a caller does. */
public class BuiltinsTest {
	static InfModel infer(String rules, String turtle) {
		return Example.infer(new StringReader(rules), ModelFactory.createDefaultModel()
				.read(new StringReader("@prefix eg: <urn:x-hp:eg/> . " + turtle), null, "TURTLE"));
	}

	/** the deduced triples as subject=object, sorted */
	static String deduced(String rules, String turtle) {
		// The TreeSet sorts and drops duplicates, so the string does not depend on deduction
		// order.
		Set<String> out = new TreeSet<String>();
		for (Statement s : infer(rules, turtle).getDeductionsModel().listStatements().toList())
			out.add(s.getSubject().getLocalName() + "=" + s.getString());
		return out.toString();
	}

	static final String NAMES = "eg:a eg:n \"abc\" . eg:b eg:n \"Abc\" . eg:c eg:n \"cab\" . eg:d eg:n \"ab\" . eg:e eg:n \"cAB\" .";

	@Test
	public void startsWithTagsOnlyMatchingItems() {
		// The empty prefix matches all five names; 'ab' matches only "abc" and "ab", since "Abc"
		// and "cAB" differ in case.
		assertEquals("[a=ab, a=any, b=any, c=any, d=ab, d=any, e=any]",
				deduced("[(?x eg:n ?s) startsWith(?s, 'ab') -> (?x eg:tag 'ab')]"
						+ "[(?x eg:n ?s) startsWith(?s, '') -> (?x eg:tag 'any')]", NAMES));
	}

	@Test
	public void endsWithTagsOnlyMatchingItems() {
		// Only "cab" and "ab" end with 'ab'.
		assertEquals("[a=any, b=any, c=ab, c=any, d=ab, d=any, e=any]",
				deduced("[(?x eg:n ?s) endsWith(?s, 'ab') -> (?x eg:tag 'ab')]"
						+ "[(?x eg:n ?s) endsWith(?s, '') -> (?x eg:tag 'any')]", NAMES));
	}

	static A3NewBuiltin.MyFrame frame(String id) {
		// Gives null when no a3new ran for this subject.
		return A3NewBuiltin.hash.get(NodeFactory.createURI("urn:x-hp:eg/" + id));
	}

	@Test
	public void a3newRegistersHiddenWindowUnderBothKeys() {
		infer("[(?w eg:label ?l) -> a3new(?w, ?l)]", "eg:w1 eg:label \"One\" .");
		assertSame(frame("w1"), A3NewBuiltin.hash.get(NodeFactory.createLiteral("One")));
		assertEquals("One", frame("w1").getTitle());
		assertFalse(frame("w1").isVisible());
	}

	@Test
	public void a3setVisibleInHeadShowsAndHides() {
		infer("[(?w eg:label ?l) -> a3new(?w, ?l) a3setVisible(?w, 1)]", "eg:w2 eg:label \"Two\" .");
		assertTrue(frame("w2").isVisible());
		// Hides the frame through its literal label key rather than its URI.
		infer("[(?w eg:label ?l) -> a3setVisible(?l, 0)]", "eg:w2 eg:label \"Two\" .");
		assertFalse(frame("w2").isVisible());
		// No frame exists for w5, so nothing is made or shown.
		infer("[(?w eg:label ?l) -> a3setVisible(?w, 1)]", "eg:w5 eg:label \"Five\" .");
		assertNull(frame("w5"));
	}

	@Test
	public void a3setVisibleInBodyMatchesOnlyRegisteredWindow() {
		infer("[(?w eg:label ?l) -> a3new(?w, ?l)]", "eg:w3 eg:label \"Three\" .");
		// w4 has no frame, so the body call fails for it and only w3 is tagged.
		assertEquals("[w3=shown]", deduced("[(?w eg:show ?v) a3setVisible(?w, ?v) -> (?w eg:tag 'shown')]",
				"eg:w3 eg:show 1 . eg:w4 eg:show 1 ."));
		assertTrue(frame("w3").isVisible());
	}
}
