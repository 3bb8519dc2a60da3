/*
 * Calls a method on an object by reflection, driven by two lists that callers fill through chained
 * calls. types() and args() each replace their list and return this. invoke() then checks that the
 * two lists are the same length, copies them into arrays, clears both lists, looks up the Method
 * and calls it. Methods that are found are cached in hMap, so later calls with the same class,
 * name and parameter types skip the lookup. setLog() must be called before invoke(), because
 * invoke() logs through that Log on every call, and lookup or invocation failures are rethrown as
 * ConnectorException.
 */
package branobex.connector.peoplesoft;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import eldevan.ConnectorException;
import eldevan.Log;
import branobex.tools.TracingAspect;

public class JavaReflection {
	private Log log;
	/**
	 * Parameter types for the next invoke(), filled by types(); position i must match the i-th
	 * value in listMethodParameters.
	 */
	private LinkedList<Class> listMethodArgumentTypes;
	/**
	 * Argument values for the next invoke(), filled by args() and emptied once invoke() has copied
	 * them.
	 */
	private LinkedList<Object> listMethodParameters;
	/**
	 * Key is the class's toString plus the method name plus Arrays.toString of the parameter types,
	 * e.g. "class a.B" + "run" + "null" = "class a.Brunnull". One Method is kept per class, name and
	 * parameter types.
	 */
	private HashMap<String, Method> hMap;
	/**
	 * Tracing aspect instance shared by every JavaReflection object, created in the static block
	 * and returned by ajc$branobex_tools_TracingAspect$localAspectOf.
	 */
	private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	/**
	 * Join point descriptions for the constructor, setLog, args, types, invoke and the static
	 * initializer; ajc$preClinit sets them, and each is passed to the aspect on entry, exit or
	 * throw.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;

	static {
		// Must run first, because it fills the static parts and initLogger below reads ajc$tjp_5.
		ajc$preClinit();
		ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.peoplesoft.JavaReflection");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(JavaReflection.ajc$tjp_5);
	}

	public JavaReflection() {
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			listMethodArgumentTypes = new LinkedList<Class>();
			listMethodParameters = new LinkedList<Object>();
			hMap = new HashMap<String, Method>();
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
	}
	
	public void setLog(Log log){
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, log);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.log = log;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	
	//Clear previous arguments and set the new arguments
	public JavaReflection args(Object... methodParams) {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, (Object) this, (Object) this, (Object) methodParams);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// A null array, as from args((Object[]) null), just leaves the list empty, whereas
			// args((Object) null) adds one null argument.
			listMethodParameters.clear();
			if (methodParams != null)
				for (Object arg : methodParams)
					listMethodParameters.add(arg);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
			return this;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	
	//Set the argumenttype for method
	public JavaReflection types(Class... methodArgTypes) {
		JoinPoint point = Factory.makeJP(ajc$tjp_3, (Object) this, (Object) this, (Object) methodArgTypes);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// getDeclaredMethod matches types exactly, so a primitive parameter needs int.class
			// and the like, not Integer.class.
			listMethodArgumentTypes.clear();
			if (methodArgTypes != null)
				for (Class arg : methodArgTypes)
					listMethodArgumentTypes.add(arg);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
			return this;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	//Invoke the method by using the value passed in types() & args().
	public Object invoke(String methodName, Object methodObject) throws ConnectorException {
		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, methodName, methodObject);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			log.trace("JavaReflection :: invoke() : START");
			Method method = null;
			Object retObj = null;
			Class[] methodArgumentTypes = null;
			Object[] methodParametersList = null;

			int typeSize = listMethodArgumentTypes.size();
			int paramSize = listMethodParameters.size();
			// On a mismatch neither list is cleared, so the same counts remain until args() or
			// types() is called again; for example, types(String.class) with nothing passed to
			// args() gives 1 against 0 and throws here.
			if (typeSize != paramSize) {
				throw new ConnectorException("Number of arguments and parameters are not same");
			}

			// Only this runtime class is searched, and getDeclaredMethod finds methods declared in
			// that class itself, not inherited ones; a null methodObject fails here with
			// NullPointerException.
			Class clazz = methodObject.getClass();

			// With no types, both arrays stay null, which getDeclaredMethod and Method.invoke
			// treat as an empty parameter list, so a no-argument method is called.
			if (!listMethodArgumentTypes.isEmpty()) {
				methodArgumentTypes = new Class[typeSize];
				methodParametersList = new Object[paramSize];
				listMethodArgumentTypes.toArray(methodArgumentTypes);
				methodParametersList = listMethodParameters.toArray();

				// clear it so that previous values will not be reused in next method call
				listMethodArgumentTypes.clear();
				listMethodParameters.clear();

			}

			try {
				String key = clazz + methodName + Arrays.toString(methodArgumentTypes);
				method = hMap.get(key);
				if (method == null) {
					// Only a successful lookup is cached; a missing method is looked up again on
					// each call and wrapped in ConnectorException below.
					method = clazz.getDeclaredMethod(methodName, methodArgumentTypes);
					hMap.put(key, method);
				}

			} catch (NoSuchMethodException e) {
				String msg =  "NoSuchMethodException : No method " + methodName + " exist for Class : " + clazz;
				log.error(msg);
				throw new ConnectorException(msg , e);
			}

			try {
				if (method != null) {
					
					if(log.isDebugEnabled()) {
						String paramsString = "";
						if(null != methodParametersList) {
							List params = Arrays.asList(methodParametersList);	
							paramsString = params.toString();
							// Strips the brackets of the list form, so "[a, 5]" becomes "a, 5" and
							// "[]" becomes an empty string.
							if(paramsString.length() > 1)
								paramsString = paramsString.substring(1, paramsString.length()-1);
						}
						log.debug("Invoking method : " + clazz + "." + method.getName() + "(" + paramsString + ")");
					}	
					// The arguments reach the target in the order args() received them, because
					// toArray keeps list order.
					retObj = method.invoke(methodObject, methodParametersList);
				}
			} catch (IllegalAccessException e) {
				String msg = "IllegalAccessException : Method " + method.getName() + " for Class : "
						+ methodObject.getClass().getName() + " is not accessible";
				log.error(msg);
				throw new ConnectorException(msg, e);
			} catch (InvocationTargetException e) {
				String msg = "InvocationTargetException : Method " + method.getName() + "for Class : "
						+ methodObject.getClass().getName() + " not able to invoke ";
				log.error(msg);
				throw new ConnectorException(msg, e);
			}
			log.trace("JavaReflection :: invoke() : END");
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, retObj);
			return retObj;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
	}

	/**
	 * Builds the join point descriptions from each member's signature; it is called from the
	 * static block before the aspect instance exists.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("JavaReflection.java", JavaReflection.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution",
				factory.makeConstructorSig("1", "branobex.connector.peoplesoft.JavaReflection", "", "", ""), 23);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "setLog", "branobex.connector.peoplesoft.JavaReflection",
				"branobex.connector2.Log", "log", "", "void"), 29);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("81", "args", "branobex.connector.peoplesoft.JavaReflection",
				"[Ljava.lang.Object;", "methodParams", "", "branobex.connector.peoplesoft.JavaReflection"), 37);
		ajc$tjp_3 = factory.makeSJP("method-execution",
				factory.makeMethodSig("81", "types", "branobex.connector.peoplesoft.JavaReflection",
				"[Ljava.lang.Class;", "methodArgTypes", "", "branobex.connector.peoplesoft.JavaReflection"), 51);
		ajc$tjp_4 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "invoke", "branobex.connector.peoplesoft.JavaReflection",
				"java.lang.String:java.lang.Object", "methodName:methodObject",
				"branobex.connector2.ConnectorException", "java.lang.Object"), 67);
		ajc$tjp_5 = factory.makeSJP("staticinitialization",
				factory.makeInitializerSig("8", "branobex.connector.peoplesoft.JavaReflection"), 0);
	}

}
