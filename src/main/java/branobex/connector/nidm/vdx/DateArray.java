/*
 * Holds an array of Calendar values as a Serializable object with a getter, a setter, element-wise
 * equality and a matching hash. Constructors, accessors, equals and hashCode report entry, exit
 * and any Throwable to a shared TracingAspect; toString is not traced. The array is kept by
 * reference, so the setter and getter share the caller's array, and changing its elements outside
 * this class changes what equals and hashCode return.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class DateArray implements Serializable
{
	
    /**
     * May be null, either by default or when null is set; equals and hashCode handle that case.
     */
    private Calendar _Datetime[] = null;
    /**
     * Static fields are never serialized, so this shared aspect is not part of a DateArray's
     * serialized form.
     */
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart tracePoint0;
    private static JoinPoint.StaticPart tracePoint1;
    private static JoinPoint.StaticPart tracePoint2;
    private static JoinPoint.StaticPart tracePoint3;
    private static JoinPoint.StaticPart tracePoint4;
    private static JoinPoint.StaticPart tracePoint5;
    private static JoinPoint.StaticPart tracePoint6;

    /**
     * Leaves _Datetime null.
     */
    public DateArray()
    {
        JoinPoint tracePointObj = Factory.makeJP(DateArray.tracePoint0, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tracePointObj);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tracePointObj);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tracePointObj, throwable);
            throw throwable;
        }
    }

    public DateArray(Calendar DatetimeVal[])
    {
      // The array is passed as a single argument, not spread into arguments
      JoinPoint tracePointObj = Factory.makeJP(DateArray.tracePoint1, (Object)this, (Object)this, (Object)DatetimeVal);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(tracePointObj);
            // Going through setDatetime means the setter's trace is recorded nested inside the
            // constructor's trace.
            setDatetime(DatetimeVal);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(tracePointObj);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(tracePointObj, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the stored array itself, or null, without copying.
     */
    public Calendar[] getDatetime()
    {
    	JoinPoint tracePointObj = Factory.makeJP(DateArray.tracePoint2, this, this);
        try
        {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tracePointObj);
        	Calendar [] exit = _Datetime;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tracePointObj, exit);
    		return exit;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tracePointObj, throwable);
            throw throwable;
        }
    }

    /**
     * Accepts null and stores the reference as given.
     */
    public void setDatetime(Calendar DatetimeVal[])
    {
    	JoinPoint tracePointObj = Factory.makeJP(DateArray.tracePoint3, (Object)this, (Object)this, (Object)DatetimeVal);
        try
        {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tracePointObj);
        	_Datetime = DatetimeVal;
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tracePointObj, null);
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tracePointObj, throwable);
            throw throwable;
        }
    }

    /**
     * Not traced; concatenating the array prints its type and identity form, not the Calendar
     * elements.
     */
    @Override
	public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("branobex.connector.nidm.vdx.DateArray");
        buffer.append("={");
        buffer.append("_Datetime=" + _Datetime);
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * isAssignableFrom also accepts subclasses. Example: two objects whose arrays each hold one
     * equal Calendar compare true; a null array against an empty array compares false, because
     * Arrays.equals returns false when exactly one side is null.
     */
    @Override
	public boolean equals(Object object)
    {
    	JoinPoint tracePointObj = Factory.makeJP(DateArray.tracePoint4, this, this, object);
        try
        {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tracePointObj);
        	boolean exit = false;
        	if(object == null)
        		exit = false;
        	else
        	if(!(DateArray.class).isAssignableFrom(object.getClass()))
        		exit = false;
        	else
        	{
        		DateArray obj = (DateArray)object;
        		if(_Datetime == null)
        		{
        			if(obj._Datetime != null)
        				exit = false;
        			else
        				exit = true;
        		} else
        		if(!Arrays.equals(_Datetime, obj._Datetime))
        			exit = false;
        		else
        			exit = true;
        	}
    		// The primitive result is boxed because the exit trace takes an Object.
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tracePointObj, Conversions.booleanObject(exit));
    		return exit;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tracePointObj, throwable);
            throw throwable;
        }
    }

    @Override
	public int hashCode()
    {
        
    	JoinPoint tracePointObj = Factory.makeJP(DateArray.tracePoint5, this, this);
        try
        {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(tracePointObj);	
        	// Based on the array contents, consistent with equals
        	int exit = Arrays.hashCode(_Datetime);
    		ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(tracePointObj, Conversions.intObject(exit));
    		return exit;
        }
        catch(Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(tracePointObj, throwable);
            throw throwable;
        }
    }
    
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
    {
          return tracingAspectInstance;
      }

    /**
     * preClinit must run before the aspect is created so tracePoint6 is set when initLogger
     * receives it.
     */
    static 
    {
    	DateArray.preClinit();
    	tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.nidm.vdx.DateArray");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(DateArray.tracePoint6);                            
    }

	/**
	 * Builds one static part per traced point; the modifier strings use java.lang.reflect.Modifier
	 * values, "1" public and "8" static.
	 */
	private static void preClinit()
	{
		Factory factory = new Factory("DateArray.java", DateArray.class);
		DateArray.tracePoint0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.DateArray", "", "", ""), 16);
		DateArray.tracePoint1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.nidm.vdx.DateArray", "[Ljava.util.Calendar;", "DatetimeVal", ""), 25);
		DateArray.tracePoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDatetime", "branobex.connector.nidm.vdx.DateArray", "", "", "", "[Ljava.util.Calendar;"), 35);
		DateArray.tracePoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDatetime", "branobex.connector.nidm.vdx.DateArray", "[Ljava.util.Calendar;", "DatetimeVal", "", "void"), 44);
		DateArray.tracePoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.connector.nidm.vdx.DateArray", "java.lang.Object", "object", "", "boolean"), 68);
		DateArray.tracePoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.connector.nidm.vdx.DateArray", "", "", "", "int"), 87);
		DateArray.tracePoint6 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.nidm.vdx.DateArray"), 0);
	}
}
