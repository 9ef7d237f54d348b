/*
 * Spot checks for small static helpers: string utilities, a tokenizer that splits on a
 * multi-character delimiter, ValueBean comparators, a simple expression evaluator, reflective
 * method calls and a few one-off classes. Each assertion pins one input to one output, so the
 * cases also serve as worked examples of each helper's contract. The tests work on in-memory
 * values, except getClassesNmethods, which scans source under src/main/java, and GcController, a
 * shared singleton.
 */
package com.valsalio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

import com.valsalio.util.comparator.NumberComparator;
import com.valsalio.util.comparator.ValueBeanDateAscComparator;
import com.valsalio.util.comparator.ValueBeanDateDescComparator;
import com.valsalio.util.comparator.ValueBeanNumberAscComparator;
import com.valsalio.util.comparator.ValueBeanNumberDescComparator;
import com.valsalio.util.comparator.ValueBeanStringAscComparator;
import com.valsalio.util.comparator.ValueBeanStringDescComparator;
import com.valsalio.util.reflect.ClassUtil;
import com.valsalio.utilities.Expression;

public class UtilitiesTest {

	@Test
	public void handlesStrings() {
		assertTrue(StringUtil.isInteger("-5"));
		assertFalse(StringUtil.isInteger("1.0"));
		assertEquals("a-b-c", StringUtil.replaceAll("a b c", " ", "-"));
		assertEquals("a-b c", StringUtil.replaceFirst("a b c", " ", "-"));
		assertEquals("x", StringUtil.eliminateLeadTrailQuotes("\"x\""));
		// The input is a, backslash, quote, b, newline: the backslash is doubled, the quote gains
		// a backslash and the newline becomes a backslash followed by n.
		assertEquals("a\\\\\\'b\\n", StringUtil.javaScriptEscape("a\\'b\n"));
		// The leading blanks disappear, the tab becomes one space and the single trailing space is
		// kept.
		assertEquals("a b ", StringUtil.replaceDefaultDelimiters("  a\tb "));
		assertTrue(StringUtil.isEmpty(""));
		assertEquals("***", StringUtil.createFiller('*', 3));
		// In a/b\c the slash is at index 1 and the backslash at index 3; both kinds count as
		// separators.
		assertEquals(3, StringUtil.getLastIndexOfSeparator("a/b\\c"));
		assertEquals(1, StringUtil.getFirstIndexOfSeparator("a/b\\c"));
	}

	@Test
	public void tokenizesOnAMultiCharacterDelimiter() {
		// Splitting happens only on the whole sequence ~|~, so a lone | or ~ stays inside the
		// token 4|5~, and the trailing delimiter yields no empty last token.
		StringGroupDelimeterTokenizer tokens = new StringGroupDelimeterTokenizer("123~|~4|5~~|~789~|~", "~|~");
		List found = new ArrayList();
		while (tokens.hasMoreTokens()) {
			found.add(tokens.nextToken());
		}
		assertEquals(Arrays.asList(new String[] { "123", "4|5~", "789" }), found);
	}

	@Test
	public void sortsValueBeansByStringNumberAndDate() {
		List beans = Arrays.asList(new ValueBean[] { new ValueBean("10", "b"), new ValueBean("9", "a"),
				new ValueBean("100", "c") });
		Collections.sort(beans, new ValueBeanStringAscComparator());
		// String order compares text, so 100 falls between 10 and 9; the number comparators
		// compare values instead.
		assertEquals("[[10,b], [100,c], [9,a]]", beans.toString());
		Collections.sort(beans, new ValueBeanStringDescComparator());
		assertEquals("[[9,a], [100,c], [10,b]]", beans.toString());
		Collections.sort(beans, new ValueBeanNumberAscComparator());
		assertEquals("[[9,a], [10,b], [100,c]]", beans.toString());
		Collections.sort(beans, new ValueBeanNumberDescComparator());
		assertEquals("[[100,c], [10,b], [9,a]]", beans.toString());
		// The natural ordering gives the same result as ascending numeric order for these keys.
		Collections.sort(beans);
		assertEquals("[[9,a], [10,b], [100,c]]", beans.toString());
		// A bean without key or value sorts first.
		List partial = Arrays.asList(new ValueBean[] { new ValueBean("b", null), new ValueBean() });
		Collections.sort(partial);
		assertEquals("[[null,null], [b,null]]", partial.toString());

		List dates = Arrays.asList(new ValueBean[] { new ValueBean("02/01/2004", "x"),
				new ValueBean("12/31/2003", "y") });
		Collections.sort(dates, new ValueBeanDateAscComparator());
		// Keys are MM/dd/yyyy dates, so 12/31/2003 comes before 02/01/2004 even though its text
		// sorts later.
		assertEquals("[[12/31/2003,y], [02/01/2004,x]]", dates.toString());
		Collections.sort(dates, new ValueBeanDateDescComparator());
		assertEquals("[[02/01/2004,x], [12/31/2003,y]]", dates.toString());

		List numbers = Arrays.asList(new String[] { "10", "9" });
		// NumberComparator compares the strings as numbers, putting 9 before 10.
		Collections.sort(numbers, new NumberComparator());
		assertEquals("[9, 10]", numbers.toString());
	}

	@Test
	public void calculatesEachOperator() {
		// The left operand is 5 and the right is 100: 5/100 gives 0.05, 5*100 gives 500 and 5-100
		// gives -95, while = and == both test for equality.
		String[][] cases = { { "/", "0.05" }, { "*", "500" }, { "+", "105" }, { "-", "-95" }, { "<", "true" },
				{ ">", "false" }, { "<=", "true" }, { ">=", "false" }, { "==", "false" }, { "=", "false" },
				{ "!=", "true" } };
		for (int i = 0; i < cases.length; i++) {
			assertEquals(cases[i][0], cases[i][1], Expression.calculateSimpleExpression("5", "100", cases[i][0]));
		}
		// Each logical operator has three spellings that the evaluator treats alike.
		String[] and = { "&&", "and", "AND" };
		String[] or = { "||", "or", "OR" };
		for (int i = 0; i < and.length; i++) {
			assertEquals("false", Expression.calculateSimpleExpression("true", "false", and[i]));
			assertEquals("true", Expression.calculateSimpleExpression("true", "false", or[i]));
		}
		// Division by zero yields the string 0 rather than an exception.
		assertEquals("0", Expression.calculateSimpleExpression("5", "0", "/"));
		// Variables are the bracketed names, in order of appearance, returned without their
		// brackets.
		assertEquals(Arrays.asList(new String[] { "a", "b" }),
				Arrays.asList(Expression.getVariables("[a] + [b] > 2")));
		// parseExpression splits the text into operand, operator and operand, keeping digits and
		// underscores within the bracketed name.
		assertEquals(Arrays.asList(new String[] { "a1_1", ">", "2" }), Expression.parseExpression("[a1_1] > 2"));
	}

	@Test
	public void invokesAMethodByName() {
		Object[] params = { "b" };
		Class[] types = { String.class };
		// Both variants call String.concat with "b" on "a" by name.
		assertEquals("ab", ClassUtil.invokeMethodWithErrHndl("a", "concat", params, types));
		assertEquals("ab", ClassUtil.invokeMethod("a", "concat", params, types));
		// The plain variant returns null for an unknown method instead of throwing.
		assertNull(ClassUtil.invokeMethod("a", "noSuchMethod", params, types));
		try {
			// substring(5) on a one-character string fails, and the error-handling variant
			// rethrows it as a RuntimeException whose message lists the parameters.
			ClassUtil.invokeMethodWithErrHndl("a", "substring", new Object[] { new Integer(5) },
					new Class[] { int.class });
			fail();
		} catch (RuntimeException exc) {
			assertTrue(exc.getMessage(), exc.getMessage().indexOf("params=[5]") > 0);
		}
		// The listing of the comparator package includes a public compare(Object,Object)
		// signature.
		assertTrue(ClassUtil.getClassesNmethods("src/main/java", "com.valsalio.util.comparator")
				.indexOf("public int compare(java.lang.Object,java.lang.Object)") > 0);
	}

	@Test
	public void smallHelpers() throws Exception {
		Map map = new HashMap();
		map.put("k", "v");
		GcController.getInstance().setParametersMap("key", map);
		assertSame(map, GcController.getInstance().getParametersMap("key"));
		// getParametersMap returns the stored map once and then forgets it, so a second read gives
		// null.
		assertNull(GcController.getInstance().getParametersMap("key"));

		IrrException exc = new IrrException("wrapped", new IllegalStateException("inner"));
		// The wrapped cause's trace is included, so the inner message appears; an exception
		// without a cause gives an empty string.
		assertTrue(exc.stackTraceToString().indexOf("inner") > 0);
		assertEquals("", new IrrException("plain").stackTraceToString());

		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// With this resolver set, the parser is expected to read the document despite its SYSTEM
		// DTD reference.
		builder.setEntityResolver(new NoDTDEntityResolver());
		String xml = "<!DOCTYPE a SYSTEM \"http://127.0.0.1:9/none.dtd\"><a>x</a>";
		assertEquals("x", builder.parse(new InputSource(new StringReader(xml))).getDocumentElement().getTextContent());
	}
}
