package com.valsalio.util.reflect;

import com.valsalio.util.ArrayUtil;
import com.valsalio.util.StringUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * ClassUtil is a static class. Provides various utility methods for reflection.
 *
 */
public class ClassUtil {

	public static Logger logger = Logger.getLogger(ClassUtil.class);

	/**
	 * Invoke the method and catch exceptions. If any exception occurrs then
	 * a log message will print and also RuntimeExcpetion thrown. This is the same as invokeMethod
	 * but just nicer error handling.
	 * @see #invokeMethod(Object, String, Object[], Class[])
	 * @param classObject
	 * @param methodName
	 * @param params
	 * @param paramTypes
	 * @return result
	 */
	public static Object invokeMethodWithErrHndl(Object classObject
						, String methodName
						, Object[] params
						, Class[]  paramTypes)
	{
		Object result = null;
		
		// IllegalArgumentException, for a wrong argument count or types, and a null classObject
		// are not caught. They reach the caller unchanged.
		try {
			Class cls = classObject.getClass();
			// getMethod finds only public methods, inherited ones included, and needs paramTypes
			// to match the declared types exactly.
			Method method = cls.getMethod(methodName, paramTypes);
			// A null params array counts as no arguments.
			result = method.invoke(classObject, params);
		}
		catch (NoSuchMethodException nsme) {
			logger.error(StringUtil.stackTraceToString(nsme));
			throw new RuntimeException("NoSuchMethodException in ClassUtil.invokeMethod(): " 
									+ nsme.getMessage()
						+ " method=" + methodName);
		}
		catch (IllegalAccessException iae) {
			logger.error(StringUtil.stackTraceToString(iae));
			throw new RuntimeException("IllegalAccessException in ClassUtil.invokeMethod(): " 
									+ iae.getMessage()
						+ " method=" + methodName);
		}
		catch (InvocationTargetException ite) {
			logger.error(StringUtil.stackTraceToString(ite));
			// The message of an InvocationTargetException is often null. The exception thrown by
			// the target is in the logged stack trace as its cause.
			throw new RuntimeException("InvocationTargetException in ClassUtil.invokeMethod(): " 
									+ ite.getMessage()
						+ " method=" + methodName
						+ " params=" + (params == null ? "null" : ArrayUtil.toString(params))
						+ " paramTypes=" + (paramTypes == null ? "null" : ArrayUtil.toString(paramTypes)));
		}

		return result;
	}

	/**
	 * Invoke the method and catch exceptions. If any exception occurrs then a log message will print
	 * but no excpetion thrown. To handle exception errors 
	 * use invokeMethodWithErrHndl, but this is the more aquiescent method that does not throw an exception.
	 * @see #invokeMethodWithErrHndl(Object, String, Object[], Class[])
	 * @param classObject
	 * @param methodName
	 * @param params
	 * @param paramTypes
	 * @return result
	 */
	public static Object invokeMethod(Object classObject
						, String methodName
						, Object[] params
						, Class[]  paramTypes)
	{
		Object result = null;
		
		try {
			Class cls = classObject.getClass();
			cls.getDeclaredMethods();
			Method method = cls.getMethod(methodName, paramTypes);
			result = method.invoke(classObject, params);
		}
		catch (NoSuchMethodException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		}
		catch (IllegalAccessException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		}
		catch (InvocationTargetException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		}

		// Null both on a logged failure and when the target returns null or is void, so callers
		// cannot tell them apart.
		return result;
	}

	/**
	 * Provides a list of all classes under the specified package, with their declared methods.
	 *
	 * @param folder			source root folder
	 * @param packageName 
	 * @return String 
	 */
	public static String getClassesNmethods(String folder, String packageName) {

		String javaXtension = ".java";
		int    index        = 0;
		StringBuffer result = new StringBuffer();
		File   absoluteFolder = null;
		String[] files  	  = null;
		String   fullClassName= null;

		try {
			if (!folder.endsWith("/") || !folder.endsWith("\\")) {
				folder += "/";
			}
			// Package dots become path separators; for example, folder "src" and package "a.b"
			// give "src/a/b".
			absoluteFolder = new File(folder + StringUtil.replaceAll(packageName, ".", "/"));
			// list returns null for a missing folder, which the loop condition turns into an empty
			// result.
			files = absoluteFolder.list();
			for (int i=0; (files != null && i<files.length); i++) {
				index = files[i].indexOf(javaXtension);
				// index > 0 skips names that start with ".java". The text before the first ".java"
				// is the simple name, so "Foo.java" becomes a.b.Foo. The class must load from the
				// current classpath. Otherwise Class.forName throws and the listing stops with
				// what was gathered so far.
				if (index > 0) {
					fullClassName = packageName + "." + files[i].substring(0, index);
					result.append("\n-----------------------------");
					result.append(fullClassName);
					result.append("------------------------------\n");
					// Method.toString qualifies the name, e.g. "public void a.b.Foo.bar(int)";
					// removing "a.b.Foo." leaves "public void bar(int)".
					result.append(StringUtil.replaceAll(getMethods(Class.forName(fullClassName)), fullClassName + ".", ""));
				}
			} // end for files
		} // end try
		catch (Exception exc) {
	   	  	logger.error(StringUtil.stackTraceToString(exc));
		}

		return result.toString();
	}

	/**
	 * Provides a list of all methods from a class
	 * @param paramClass
	 * @return String 
	 */
	private static String getMethods(Class paramClass) {

		StringBuffer result = new StringBuffer();
		Method[] methods = null;

		methods   = paramClass.getDeclaredMethods();
		// getDeclaredMethods includes private methods, not inherited ones, in no particular order.
		for (int i=0; (methods != null && i<methods.length); i++) {
			result.append(methods[i] + "\n");
		}

		return result.toString();
	}

}
