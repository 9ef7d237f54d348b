package com.valsalio.utilities;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

/**
 * The class provides interpret facilities.
 * Contains methods to calculate expression.
 */
public class Expression implements Serializable {
	public static Logger logger = Logger.getLogger(Expression.class);
	// The priority of operators is defined from High to Low:
	public final static String[] OPERATOR_PRIORITIES = {
			"/", "*",
			"+", "-",
			"<", ">", "<=", ">=", "==", "=", "!=", 
			"&&", "and", "AND",
			"||", "or", "OR"
		};

	
	/**
	 * The method calculates a simple expression that contains two operands and binary operator.
	 * If result is valid, then the method returns the result.
	 * Otherwise "0" is returned.
	 * However there is no errors if this situation occurs.
	 *
	 * @param firstOperand -  first operand
	 * @param secondOperand - second operand
	 * @param operator - binary operator
	 *
	 * @return - result of simple expression
	 */
	public static String calculateSimpleExpression(String firstOperand, String secondOperand, String operator) {
		// 99 marks an unknown operator. It lands in the last branch, where no case matches, so the
		// result is "false".
		int priorityIndex = 99;
		
		// Determine index of operator
		for(int i = 0; i < OPERATOR_PRIORITIES.length; i++) {
			// The array index drives the switches below: 0-3 are arithmetic, 4-10 are numeric
			// comparisons, and 11-16 are logical. Reordering the array changes which operation
			// each symbol performs.
			if(OPERATOR_PRIORITIES[i].equals(operator)) {
				priorityIndex = i;
				break;
			}
		}
		
		// Result of expression
		String result = "";
		double doubleResult = -1.0;
		double doubleOperand1 = -1.0;
		double doubleOperand2 = -1.0;
		boolean booleanResult = false;
		boolean booleanOperand1 = false;
		boolean booleanOperand2 = false;

		// Create format for results
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		// Up to 7 fraction digits and no grouping. In a locale with a dot separator, 5/100 gives
		// 0.05 and 1/3 gives 0.3333333.
		numberFormat.setMaximumFractionDigits(7);
		numberFormat.setMinimumFractionDigits(0);
		numberFormat.setGroupingUsed(false);

		// Calculate result
		if(priorityIndex < 4) {
			// Both operands must parse as doubles, or Double.valueOf throws a
			// NumberFormatException to the caller.
			doubleOperand1 = Double.valueOf(firstOperand).doubleValue();
			doubleOperand2 = Double.valueOf(secondOperand).doubleValue();
			switch(priorityIndex) {
				case 0 : doubleResult = doubleOperand1 / doubleOperand2; break;
				case 1 : doubleResult = doubleOperand1 * doubleOperand2; break;
				case 2 : doubleResult = doubleOperand1 + doubleOperand2; break;
				case 3 : doubleResult = doubleOperand1 - doubleOperand2; break;
			}
			// Division by zero gives infinity or NaN, and both are reported as "0"; for example,
			// 5/0 returns "0".
			result = new String(numberFormat.format(doubleResult));
			// Check for infinity
	    	if(Double.isInfinite(doubleResult)) result = "0";
			// Check for not a number
	    	if(Double.isNaN(doubleResult)) result = "0";
		} else if(priorityIndex < 11) { 
			doubleOperand1 = Double.valueOf(firstOperand).doubleValue();
			doubleOperand2 = Double.valueOf(secondOperand).doubleValue();
			switch(priorityIndex) {
				case  4 : booleanResult = (doubleOperand1 < doubleOperand2); break;
				case  5 : booleanResult = (doubleOperand1 > doubleOperand2); break;
				case  6 : booleanResult = (doubleOperand1 <= doubleOperand2); break;
				case  7 : booleanResult = (doubleOperand1 >= doubleOperand2); break;
				case  8 : booleanResult = (doubleOperand1 == doubleOperand2); break;
				// "=" and "==" both test numeric equality.
				case  9 : booleanResult = (doubleOperand1 == doubleOperand2); break;
				case 10 : booleanResult = (doubleOperand1 != doubleOperand2); break;
			}
			result = new StringBuffer().append(booleanResult).toString();
		} else { // if priorityIndex >= 11
			// Boolean.valueOf treats anything other than a case-insensitive "true" as false, so
			// operands in this branch never throw.
			booleanOperand1 = Boolean.valueOf(firstOperand).booleanValue();
			booleanOperand2 = Boolean.valueOf(secondOperand).booleanValue();
			switch(priorityIndex) {
				case 11 : booleanResult = booleanOperand1 && booleanOperand2; break;
				case 12 : booleanResult = booleanOperand1 && booleanOperand2; break;
				case 13 : booleanResult = booleanOperand1 && booleanOperand2; break;
				case 14 : booleanResult = booleanOperand1 || booleanOperand2; break;
				case 15 : booleanResult = booleanOperand1 || booleanOperand2; break;
				case 16 : booleanResult = booleanOperand1 || booleanOperand2; break;
			}
			result = new StringBuffer().append(booleanResult).toString();
		}
		
		return result;
	}

	/**
	 * The method parses expression and gets variables from it.
	 * Variables begin with symbol '['.
	 * Variables end with symbol ']'.
	 * Examples of variables: [k1]; [var]; [jkl89];
	 *
	 * @param equation: equation from that variable will be got
	 *
	 * @return - current variables from the equation
	 */
	public static String[] getVariables(String equation) {
		// buffer for current handled chunk of expression
		String buffer  = "";
		// string with parsed variable 
		String var = "";
		// string with expression or part of expression
		String subEquation = "";

		// if there are not vars in equation, or none is closed:
		if(equation.indexOf('[') < 0 || equation.lastIndexOf(']') < 0) { return new String[0]; }
    
		// cut off everything after the last variable
		subEquation = equation.substring(0, equation.lastIndexOf(']'));
		// Each ']'-delimited chunk yields the text after its first '['. For example, "[a] + [b] >
		// 2" is cut to "[a] + [b" and gives a and b; text after the last ']' is ignored.
		StringTokenizer st = new StringTokenizer(subEquation, "]");
		String[] vars = new String[st.countTokens()];
		int i = 0;
		while(st.hasMoreTokens() == true) {
			buffer = st.nextToken();
			var = buffer.substring(buffer.indexOf('[')+1);
			vars[i] = var;
			i++;
		}
    
		return vars;
	}

	/**
	 * The method splits expression into a list of whitespace-separated tokens.
	 * Brackets around variable names are removed.
	 *
	 * The expression "[a1_1] > 2" is tokenized into the List:
	 * [0] "a1_1"
	 * [1] ">" 
	 * [2] "2"
	 *
	 * @param argExpression expression that will be parsed
	 *
	 * @return List of tokens
	 */
	public static List parseExpression(String argExpression) {
		// current expression for parsing
		String expression = argExpression.trim();
		// Brackets become spaces, so each variable becomes a separate token. Operators still need
		// whitespace around them: "[a]>2" yields "a" and ">2".
		expression = expression.replace('[', ' ');
		expression = expression.replace(']', ' ');

		// arrayList that contains list of operands, operators and parentheses
		List expressionList = new ArrayList();
		// next symbol after parsing
		char currentChar = '\0';
		// symbol from expression
		char firstChar  = '\0';
		char secondChar = '\0';
    
		//flag that indicates that function is the current operand
		int indicator = 0;
		// index of the next token
		int indexOfNextToken = -1;
		int indexOfOperator = -1;
		// string value of token from expression
		String token = "";
    
		StringTokenizer tokenizer = new StringTokenizer(expression);
		while(tokenizer.hasMoreTokens() == true) {
			expressionList.add(tokenizer.nextToken());
		}
		
		return expressionList;
	}

    /**
    * Logs sample calculations for every supported operator.
    */
    public static void main(String[] args) {
		  // Sets up console logging so the debug output below is shown.
		  BasicConfigurator.configure();

      logger.debug("5/100="+calculateSimpleExpression("5","100","/"));
      logger.debug("5*100="+calculateSimpleExpression("5","100","*"));
      logger.debug("5+100="+calculateSimpleExpression("5","100","+"));
      logger.debug("5-100="+calculateSimpleExpression("5","100","-"));
      logger.debug("5<100="+calculateSimpleExpression("5","100","<"));
      logger.debug("5>100="+calculateSimpleExpression("5","100",">"));
      logger.debug("5<=100="+calculateSimpleExpression("5","100","<="));
      logger.debug("5>=100="+calculateSimpleExpression("5","100",">="));
      logger.debug("5==100="+calculateSimpleExpression("5","100","=="));
      logger.debug("5=100="+calculateSimpleExpression("5","100","="));
      logger.debug("5!=100="+calculateSimpleExpression("5","100","!="));
      logger.debug("true && false="+calculateSimpleExpression("true","false","&&"));
      logger.debug("true AND false="+calculateSimpleExpression("true","false","AND"));
      logger.debug("true and false="+calculateSimpleExpression("true","false","and"));
      logger.debug("true || false="+calculateSimpleExpression("true","false","||"));
      logger.debug("true OR false="+calculateSimpleExpression("true","false","OR"));
      logger.debug("true or false="+calculateSimpleExpression("true","false","or"));
    }

}
