package branobex.connector.peoplesoft;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import eldevan.Log;
import branobex.tools.TracingAspect;

/**
 * Child classLoader from which peoplesofts client class call can be loaded
 *
 */
public class CustomClassLoader extends URLClassLoader{
	/**
     * HashMap to check whether the class is loaded or not
     */
    private HashMap<String,Class<?>> classes;

    /**
     * System class loader, used as fallback when looking up resources
     */
    private ClassLoader _system;

    /**
     * Log handle for debug purpose
     */
    private Log log;
    /**
     * The jar files that init() adds as search URLs. They must be set before init() runs.
     */
    File[] jarList = null;
    /**
     * One tracing aspect instance shared by every CustomClassLoader. It is created in the static
     * initializer, and every traced member reaches it through localAspectOf().
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Join point descriptions, one per traced member, filled in by ajc$preClinit(): 0 constructor,
     * 1 setLog, 2 init, 3 loadClass, 4 getResource, 5 static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        // Must run first, because initLogger below reads ajc$tjp_5 and each traced member reads
        // its own ajc$tjp_N.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.peoplesoft.CustomClassLoader");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(CustomClassLoader.ajc$tjp_5);
    }

    /**
     * CustomClassLoader Constructor
     * @param url.
     */
    public CustomClassLoader(File[] url) {
        // With a null parent, class and resource lookups never go through a parent loader;
        // loadClass and getResource below supply the system class loader fallback themselves.
        super(new URL[0], null); //start with no URLs and no parent; the jar files are added in init()
        // Built before the try so the catch block can report the same join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) url);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.classes = new HashMap<String,Class<?>>();
            this.jarList = null;
            // init() iterates over this array. If it is null, the resulting NullPointerException
            // is caught inside init() and the loader ends up with no URLs.
            this.jarList = url;
            /**
             * Store the system class loader.
             */
            _system = getSystemClassLoader();
            /**
             * Initializing to search the jar files.
             */
            init();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrows the original throwable unchanged after tracing, so callers see the real
            // cause.
            throw e;
        }
    }
    
    /**
     * method to set the log.
     * @param log
     */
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
    
    /**
     * This function to load the jars
     *
     */
    public void init(){
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
	    	int i=0;
	    	try {
		    	// An exception on one file stops the loop: earlier jars stay added and later ones
		    	// are skipped. When init() is called from the constructor, log is still null, so
		    	// the failure is printed to standard error instead.
		    	for(i=0; i<jarList.length;i++){
		    		super.addURL(jarList[i].toURL());
		    	}
	        } catch (Exception e) {
	          // init() runs from the constructor, before setLog() can be called
	          if (log != null)
	              log.trace("Exception in the init method ",e);
	          else
	              e.printStackTrace();
	        }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    
    /**
     * Loads a class from the cache, the system class loader or the configured jar files, in that order.
     * @param name.
     * @param resolve.
     * @return Class.
     * @throws ClassNotFoundException.
     */
    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve)
          throws ClassNotFoundException
      {
        // The boolean is boxed so it can be carried as a join point argument.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, name, Conversions.booleanObject(resolve));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
       
            if(log.isTraceEnabled())
            	log.trace("in load class method... ");
            
            Class<?> clazz = null;
            Class<?> result = null;
            // Only classes defined by this loader through findClass are cached. Classes from the
            // system loader are looked up again on every call.
            clazz = classes.get(name);
            if(null != clazz){
                if(log.isTraceEnabled())
                     log.trace("in load class from cache "+name);
                result = clazz;
            }else{
                /*
                 * Search the system class loader first.
                 */
                 try {
                     // The system loader wins. A class that exists both on the application
                     // classpath and in the jars is taken from the classpath, and the jar copy is
                     // used only when the system loader cannot find it. findSystemClass reports a
                     // miss by throwing ClassNotFoundException.
                     clazz = findSystemClass(name);
                     if (null != clazz) {
                         if(log.isTraceEnabled())
                              log.trace("loading from system classloader...."+name);
                         result = clazz;
                     }
                 } catch (Exception e) {
                     if(log.isTraceEnabled())
                           log.trace("exception found "+e.getMessage());
                     /**
                      * Ignoring  the exception because it might be found lator
                      */
                 }
              
                 if(clazz==null)
                     try {
                         if(log.isTraceEnabled())
                             log.trace("loading from  customclassloader "+name);

                         // Caching by name ensures a class is defined only once. A second
                         // findClass for the same name would try to define it again, which a class
                         // loader rejects with LinkageError.
                         clazz = findClass(name);
                         classes.put(name, clazz);
                     } catch (ClassNotFoundException  ex) {
                         if(log.isTraceEnabled())
                             log.trace("class not found "+name);
                         throw ex;
                     }

                     // classes found by the system class loader are returned unresolved
                     if (resolve && result == null)
                         resolveClass(clazz);
                     result = clazz;
                }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
      }

    
    /**
     * This method Returns a URL to the specified resource,or null if the resource cannot be found.
     * @param name. of the resource.
     * @return URL. of the resource.
     */
    @Override
    public final URL getResource(String name)
    {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, name);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Resources use the reverse order from classes: this loader's jars are searched first,
            // then the system class loader.
            URL url = findResource(name);

           if(null == url && _system != null )
               url = _system.getResource(name);

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, url);
            return url;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the shared aspect instance. It is null until the static initializer has assigned it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // Each entry records the member kind, modifiers as a hex string, declaring type, parameter
        // types and names, exceptions, return type and source line. For example, loadClass has
        // "24" = protected 0x4 + synchronized 0x20, and getResource has "11" = public 0x1 + final
        // 0x10.
        Factory factory = new Factory("CustomClassLoader.java", CustomClassLoader.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.peoplesoft.CustomClassLoader", "[Ljava.io.File;",
                "url", ""), 16);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLog", "branobex.connector.peoplesoft.CustomClassLoader",
                "branobex.connector2.Log", "log", "", "void"), 31);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "init", "branobex.connector.peoplesoft.CustomClassLoader", "", "", "",
                "void"), 37);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("24", "loadClass", "branobex.connector.peoplesoft.CustomClassLoader",
                "java.lang.String:boolean", "name:resolve", "java.lang.ClassNotFoundException", "java.lang.Class"), 50);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getResource", "branobex.connector.peoplesoft.CustomClassLoader",
                "java.lang.String", "name", "", "java.net.URL"), 99);
        ajc$tjp_5 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.peoplesoft.CustomClassLoader"), 0);
    }
}
