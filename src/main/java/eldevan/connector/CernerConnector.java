/*
 * Forwards the connector operations to a CernerConnectorImpl, either by calling it directly or by
 * reflection on an instance loaded through a CustomClassLoader. configure picks the mode and must
 * run before any other operation, because it fills the static implementation, loader and Method
 * fields that every other method reads. Those fields are static, so all CernerConnector instances
 * share one implementation, and the most recent configure call replaces it for all of them. Each
 * method checks _customClassLoader: when it is non-null the call goes through the cached Method
 * handles, otherwise straight to _cernerImpl. Iterators returned by the implementation are wrapped
 * in PagingIterator, which drives an inner CernerIterator in the same two ways. Non-connector
 * failures are rethrown wrapped in ConnectorException.
 */
package eldevan.connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import eldevan.AbstractConnector;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.Log;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Partition;
import eldevan.Plan;
import eldevan.Result;
import eldevan.connector.cerner.CernerConnectorImpl;

import branobex.launch.WebInfClassLoader;

/**
 * Implementation of the EldeVan interface for Cerner.
 *
 */
public class CernerConnector extends AbstractConnector {
    
    /**
     * Holds the raw iterator from the most recent iterate call on this instance; both iterate
     * overloads write it before wrapping it in a PagingIterator.
     */
    private Iterator<Map<String,Object>> it = null;
    
    /**
     * Reflective mode uses _cernerImplObject and _cernerImplClass; direct mode uses _cernerImpl.
     * Only the set matching the current mode is filled by configure.
     */
    private static Object _cernerImplObject;
    private static Class<?> _cernerImplClass;
    private static CernerConnectorImpl _cernerImpl;
    /**
     * Null means direct mode; every forwarding method branches on this field.
     */
    private static CustomClassLoader _customClassLoader;
    
    private static ClassLoader _currentClassLoader;
    
    /**
     * Counts constructed instances so finalize can tell when the last one is collected.
     */
    private static final AtomicInteger _liveInstances = new AtomicInteger();
    
    /**
     * Filled only by initCernerImpl in reflective mode and used only while _customClassLoader is
     * non-null.
     */
    private static Method _testConnection;
    private static Method _read;
    private static Method _iterate;
    private static Method _create;
    private static Method _update;
    private static Method _enable;
    private static Method _disable;
    private static Method _setObjectType;
    private static Method _setPassword;
    private static Method _close;
    private static Method _getiteratePartitions;
    private static Method _iteratePartition;
    private static Method _provision;

    /**
     * Method names passed to getMethod; each must match a public method of the implementation
     * class exactly, or initCernerImpl fails with NoSuchMethodException.
     */
    public final String M_TEST_CONNECTION = "testConnection";
    public final String M_SET_CONFIG_LOG = "setConfigAndLog";
    public final String M_READ = "read";
    public final String M_ITERATE = "iterate";
    public final String M_CREATE = "create";
    public final String M_UPDATE = "update";
    public final String M_ENABLE = "enable";
    public final String M_DISABLE = "disable";
    public final String M_CLOSE = "closeImpl";
    public final String M_SET_OBJECT_TYPE = "setObjectTypeImpl";
	public final String M_ITERATEPARTITIONS = "iterate(Partition)";
	public final String M_GET_ITERATE_PARTITIONS = "getIteratorPartitions";
    public final String M_SET_PASSWORD = "setPassword";
    public final String M_PROVISION = "provision";
    
    /**
     * Config key for forcing reflective mode, and the value passed to
     * CustomClassLoader.getInstance.
     */
    public final String IS_CUSTOM_CLASSLOADER = "isCustomClassloader";
    public final String APP_TYPE = "cerner";

    /* CTOR
     */
    public CernerConnector() {
        // Both constructors count the instance, so finalize balances every construction.
        _liveInstances.incrementAndGet();
    }

    public CernerConnector(final ConnectorConfig config, final Log log) {
        super(config, log);
        _liveInstances.incrementAndGet();
    }
    
    @Override
    public void configure(final ConnectorConfig config, final Log log) {
    	// Runs first so the inherited config and log fields are set; initCernerImpl reads those
    	// fields rather than the parameters.
    	super.configure(config, log);
    	Result.Status s = Result.Status.Committed;
        
    	// Remembered so calls that switch the thread's context loader can switch it back to this
    	// class's loader.
    	_currentClassLoader = CernerConnector.class.getClassLoader();
        
    	boolean isCustomClassLoader = config.getBoolean(IS_CUSTOM_CLASSLOADER);
    	// Compares canonical names as strings, so a WebInfClassLoader matches even when that class
    	// was loaded by another loader; either match or the config flag selects reflective mode.
    	if(_currentClassLoader.getClass().getCanonicalName().equals(WebInfClassLoader.class.
    			getCanonicalName()) || isCustomClassLoader) {
    		// Passes the trace flag of the log; the loader is obtained before initCernerImpl,
    		// which depends on it.
    		_customClassLoader = CustomClassLoader.getInstance(APP_TYPE, log.isTraceEnabled());
        	initCernerImpl();
    	} else {
            _customClassLoader = null;
            // Direct mode builds a fresh implementation on every configure call and drops the
            // reference to the custom loader.
            _cernerImpl = new CernerConnectorImpl();
            _cernerImpl.setConfigAndLog(config, log);
    	}
    	
    }
    
    @Override
    public void close() {
    	try{
    		if(_customClassLoader != null) {
    			// The context loader is set to the custom loader only for the duration of the
    			// reflective call.
    			Thread.currentThread().setContextClassLoader(_customClassLoader);
    			try {
    				_close.invoke(_cernerImplObject);
    			} finally {
    				// Restores the context loader even when the close call throws.
    				Thread.currentThread().setContextClassLoader(_currentClassLoader);
    			}
    		}else{
    			_cernerImpl.closeImpl();
    		}
    	}catch (ConnectorException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
    }

    @Override
    public void setObjectType(String type) {
    	// The type is also assigned to objectType here because iterate passes objectType to each
    	// new PagingIterator.
    	super.setObjectType(type);
    	objectType = type;
    	try{
    		if(_customClassLoader != null) {
    			// Sets the context loader to the custom loader before the reflective call; unlike
    			// close, this method does not restore it afterwards.
    			Thread.currentThread().setContextClassLoader(_customClassLoader);
    			_setObjectType.invoke(_cernerImplObject, type);
    		}else{
    			_cernerImpl.setObjectTypeImpl(type);
    		}
    	}catch (ConnectorException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
    }
    
    public void initCernerImpl() {
    	try {
    		
    		// Loading options are registered before setClassPath and before loadClass, so they are
    		// in place when the implementation class and its dependencies are loaded.
    		_customClassLoader.setCustomloadingOption("javax.xml.bind.JAXBContext",
    				CustomClassLoader.LoadingOptions.LOAD_FROM_SYSTEM);
    		_customClassLoader.setCustomloadingOption("javax.xml.namespace.QName",
    				CustomClassLoader.LoadingOptions.LOAD_FROM_SYSTEM);
    		
    		_customClassLoader.setClassPath();
			
    		// Leaves the thread's context loader as this class's loader while the implementation
    		// is loaded and initialized.
    		Thread.currentThread().setContextClassLoader(_currentClassLoader);

    		// Uses the binary class name; the loaded Class is distinct from CernerConnectorImpl as
    		// seen by this class, so it can only be used through reflection.
    		_cernerImplClass = _customClassLoader.loadClass("eldevan.connector.cerner.CernerConnectorImpl");
    		
    		// Requires an accessible no-argument constructor; anything it throws is caught below
    		// and wrapped.
    		_cernerImplObject = _cernerImplClass.newInstance();
    		// getMethod matches parameter types by Class identity. The custom loader must resolve
    		// ConnectorConfig, Log and the other eldevan types to the same classes as this
    		// loader, or the lookup throws NoSuchMethodException.
    		Method mSetConfigAndLog = _cernerImplClass.getMethod(M_SET_CONFIG_LOG, ConnectorConfig.class, Log.class);
    		// config and log are the inherited fields set by super.configure.
    		mSetConfigAndLog.invoke(_cernerImplObject, config, log);
    		
    		if(log.isDebugEnabled()) {
    			log.debug("initing Cerner-Impl methods");
    		}
	    	
    		// All handles are looked up before any operation can use them; one missing method
    		// stops the loop of lookups and fails configure.
    		_testConnection = _cernerImplClass.getMethod(M_TEST_CONNECTION);
    		_read = _cernerImplClass.getMethod(M_READ, String.class);
    		_iterate = _cernerImplClass.getMethod(M_ITERATE, Filter.class);
    		_create = _cernerImplClass.getMethod(M_CREATE, String.class, List.class);
    		_update = _cernerImplClass.getMethod(M_UPDATE, String.class, List.class);
    		_enable = _cernerImplClass.getMethod(M_ENABLE, String.class, Map.class);
    		_disable = _cernerImplClass.getMethod(M_DISABLE, String.class, Map.class);
    		_setObjectType = _cernerImplClass.getMethod(M_SET_OBJECT_TYPE, String.class);
    		_close = _cernerImplClass.getMethod(M_CLOSE);
    		_setPassword = _cernerImplClass.getMethod(M_SET_PASSWORD, String.class, String.class, String.class,
    				Date.class, Map.class);
    		// The primitive int.class must be used because getMethod matches parameter types
    		// exactly; invoke later unboxes the Integer it receives.
    		_getiteratePartitions = _cernerImplClass.getMethod(M_GET_ITERATE_PARTITIONS,
    				int.class, Filter.class, Map.class);
    		// Same name as _iterate; the Partition parameter type selects the other overload.
    		_iteratePartition = _cernerImplClass.getMethod(M_ITERATE, Partition.class);
    		_provision = _cernerImplClass.getMethod(M_PROVISION, Plan.class);
    		
    		if(log.isDebugEnabled()) {
    			log.debug("Cerner-Impl methods initialized");
    		}
    		
    	}catch(Exception e) {
    		if(log.isDebugEnabled()) {
    			log.debug("Error while initializing Cerner-Impl");
    		}
    		// Rethrows any failure, including NoSuchMethodException from a lookup, as
    		// ConnectorException.
    		this.throwException(e);
    	}
    }
    
    /**
     * Wraps an implementation iterator in a CernerIterator created inside the implementation, so
     * hasNext, next and remove go through the same direct or reflective path as the connector
     * methods.
     */
    private class PagingIterator implements Iterator<Map<String , Object>> {
    	
        private Iterator<Map<String, Object>> it;
        private String type;
    	/**
    	 * Used in direct mode only; in reflective mode the iterator is held as an Object and
    	 * driven through the four Method fields below.
    	 */
    	private CernerConnectorImpl.CernerIterator pagingItrImpl;
    	
    	private Object _cernerImplPagingIteratorObject;
    	
    	public final String M_SET_PAGING_DATA = "setPagingData";
    	public final String M_HAS_NEXT = "hasNext";
    	public final String M_NEXT = "next";
    	public final String M_REMOVE = "remove";
    	
    	private Method mSetPagingData;
    	private Method mHasNext;
    	private Method mNext;
    	private Method mRemove;
    	
    	public PagingIterator(Iterator<Map<String, Object>> it, String type) {
    		this.it = it;
    		this.type = type;
    		initPagingIteratorImpl();
    	}
    	
    	private void initPagingIteratorImpl() {
    		try{
    			if(_customClassLoader != null) {
    				// Nested classes are loaded by their binary name with a dollar sign; the class
    				// and its methods are looked up again for each new PagingIterator.
    				Class<?> _cernerImplPagingIteratorClass =
    								_customClassLoader.loadClass("eldevan.connector.cerner"
													+ ".CernerConnectorImpl$CernerIterator");
    				
    				// CernerIterator is a non-static inner class, so its constructor takes the
    				// enclosing implementation instance as a hidden first parameter; that is why
    				// the constructor is looked up with _cernerImplClass and called with
    				// _cernerImplObject.
    				Constructor<?> constr = _cernerImplPagingIteratorClass.
    										getConstructor(CernerConnector._cernerImplClass);
    				_cernerImplPagingIteratorObject = constr.newInstance(CernerConnector._cernerImplObject);
    				
    				mRemove = _cernerImplPagingIteratorClass.getMethod(M_REMOVE);
    				mHasNext = _cernerImplPagingIteratorClass.getMethod(M_HAS_NEXT);
    				mNext = _cernerImplPagingIteratorClass.getMethod(M_NEXT);
    				mSetPagingData = _cernerImplPagingIteratorClass.getMethod(M_SET_PAGING_DATA,
    															Iterator.class, String.class);
    				
    				// Hands the raw iterator and object type to the implementation-side iterator,
    				// which then does the actual stepping.
    				mSetPagingData.invoke(_cernerImplPagingIteratorObject, it, type );
    				
    			}else {
        			// The qualified new binds the inner iterator to the shared direct-mode
        			// implementation.
        			pagingItrImpl = CernerConnector._cernerImpl.new CernerIterator();
        			pagingItrImpl.setPagingData(it, type);
    			}
    		}catch (ConnectorException e) {
        		throw e;
        	}catch (Exception e) {
        		CernerConnector.this.throwException(e);
        	}
    	}
    	
		@Override
		public boolean hasNext() {
			boolean ret = false;
			try{
				if(_customClassLoader != null) {
					// invoke returns a boxed Boolean, which the cast unboxes into ret.
					ret = (Boolean) mHasNext.invoke(_cernerImplPagingIteratorObject);
				}else {
					ret = pagingItrImpl.hasNext();
				}
			}catch (ConnectorException e) {
        		throw e;
        	}catch (Exception e) {
        		CernerConnector.this.throwException(e);
        	}
			return ret;
		}

		@Override
		public Map<String, Object> next() {
			try{
				// type is dereferenced below, so objectType must have been set through
				// setObjectType before iterate created this iterator.
				Map <String, Object> obj;
				if(_customClassLoader != null) {
					if(type.equals("account")) {
						obj = (Map <String, Object>) mNext.invoke(_cernerImplPagingIteratorObject);
					} else {
						obj =  (Map <String, Object>) mNext.invoke(_cernerImplPagingIteratorObject);
					}
				} else {
					if(type.equals("account")) {
						obj = pagingItrImpl.next();
					} else {
						obj = pagingItrImpl.next();
					}
				}
				return obj;
			}catch (ConnectorException e) {
        		throw e;
        	}catch (Exception e) {
        		CernerConnector.this.throwException(e);
        	}
			// Only reached after throwException, which always throws; the return is there because
			// the compiler cannot see that.
			return null;
		}

		@Override
		public void remove() {
			try{
				if(_customClassLoader != null) {
					mRemove.invoke(_cernerImplPagingIteratorObject);
				}else {
					pagingItrImpl.remove();
				}
			}catch (ConnectorException e) {
        		throw e;
        	}catch (Exception e) {
        		CernerConnector.this.throwException(e);
        	}
		}
    }
    /**
     * Test whether the connection is established or not.
     */ 
    @Override
    public void testConnection() throws ConnectorException {
    	try {
			if(_customClassLoader != null) {
				_testConnection.invoke(_cernerImplObject);
			} else {
				_cernerImpl.testConnection();
			}
    	}catch (ConnectorException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
    }
    
    /**
     * Reads the object with the given identifier.
     *
     * @param id  the unique identifer of the account to read
     * @return Map<String,Object> that returns attributes
     * @throws ConnectorException
     * @throws ObjectNotFoundException
     */
    @Override
    public Map<String,Object> read(final String id)
        throws ConnectorException,
               ObjectNotFoundException,
               UnsupportedOperationException {
        // The empty map is always either replaced by the implementation's result or left behind by
        // an exception, so callers never receive it.
        Map<String,Object> acct = new HashMap<String,Object>();
        try {
        	if(_customClassLoader != null) {
        		acct = (Map<String, Object>) _read.invoke(_cernerImplObject, id);
        	} else {
        		acct = _cernerImpl.read(id);
        	}
	    }catch (ConnectorException e) {
    		throw e;
    	}catch (UnsupportedOperationException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
        return acct;
    }

    
    /**
     * Returns an iterator over the list of application accounts or resources.
     *
     * @param filter  the query criteria for the accounts to iterate
     * @return Iterator Iterates over account objects
     * @throws ConnectorException
     */
    @Override
    public Iterator<Map<String,Object>> iterate(final Filter filter)
        throws ConnectorException, UnsupportedOperationException {
        try {
	        if(_customClassLoader != null) {
        		// The unchecked cast succeeds only if Iterator resolves to the same class in both
        		// loaders; the stored iterator is wrapped below.
        		it = (Iterator<Map<String, Object>>) _iterate.invoke(_cernerImplObject, filter);
	        } else {
	        	it = _cernerImpl.iterate(filter);
	        }
        }catch (ConnectorException e) {
    		throw e;
    	}catch (UnsupportedOperationException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
       // Captures the current objectType, so a later setObjectType call does not affect an
       // iterator already returned.
       return new PagingIterator(it, this.objectType);
    }

    /**
     * CREATE - Create a User account
     *
     * @param id  the identifier of the object to create
     * @param attributes list of attributes and their values to create in the object
     * @return Result including identifier and status attributes
     */ 
    @Override
    public Result create(final String id, final List<Item> attributes)
        throws ConnectorException, ObjectAlreadyExistsException, 
               UnsupportedOperationException {

        Result result = null;

        try {
         	
	         if(_customClassLoader != null) {
	        	 // The Result cast relies on the custom loader resolving Result to the same class
	        	 // as this loader.
	        	 result = (Result) _create.invoke(_cernerImplObject, id, attributes);
	         } else {
	        	 result = _cernerImpl.create(id, attributes);
	         }
         }catch (ConnectorException e) {
     		throw e;
     	}catch (UnsupportedOperationException e) {
     		throw e;
     	}catch (Exception e) {
     		this.throwException(e);
     	}
        return result;
    }

    /**
     * Set the password of the object identified by the given identifier.
     * 
     * @param id  the identifier of the object whose password is set
     * @param newPassword  the new password
     * @param currentPassword  the current password
     * @param expiration  the expiration date of the password
     * @param options  list of options as a Map
     * @return Result including identifier and status attributes
     */ 
    @Override
    public Result setPassword(final String id, 
    		final String newPassword,
			 final String currentPassword,
			 final Date expiration,
			 final Map<String, Object> options)
        	throws ConnectorException, ObjectNotFoundException, 
               UnsupportedOperationException {
    	Result result = null;
    	try { 
    		if(_customClassLoader != null) {
    			// Arguments are passed in the order of the Method lookup: id, new password,
    			// current password, expiration, options.
    			result = (Result) _setPassword.invoke(_cernerImplObject,
    											id, newPassword, currentPassword, expiration, options);
    		} else {
    			result = _cernerImpl.setPassword(id, newPassword, currentPassword, expiration, options);
    		}
    	}catch (ConnectorException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
    	return result;
    }

    /**
     * Enable the object
     * 
     * @param id   the identifier of the object to enable
     * @param options   list of options as a Map
     * @return Result including identifier and status attributes
     */ 
    @Override
    public Result enable(final String id, final Map<String, Object> options)
        throws ConnectorException, ObjectNotFoundException, 
               UnsupportedOperationException {
    	Result result = null;

        try {
        	if(_customClassLoader != null) {
        		result = (Result) _enable.invoke(_cernerImplObject, id, options);
        	} else {
        		result = _cernerImpl.enable(id, options);
        	}
        }catch (ConnectorException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
        return result;
    }

    /**
     * Lock the resource Id or disable the object
     * 
     * @param id  the identifier of the object to lock or disable
     * @param options  list of options as a Map
     * @return Result including identifier and status attributes
     */ 
    @Override
    public Result disable(final String id, final Map<String, Object> options)
        throws ConnectorException, ObjectNotFoundException, 
               UnsupportedOperationException {

        Result result = null;

        try {
	        if(_customClassLoader != null) {
	        	result = (Result) _disable.invoke(_cernerImplObject, id, options);
	        } else {
		        result = _cernerImpl.disable(id, options);
	        }
        }catch (ConnectorException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
        return result;
    }

    /**
     * Delete is carried out by disabling the object
     * 
     * @param id  the identifier of the object to delete
     * @param options  list of options as a Map
     * @return Result including identifier and status attributes
     */ 
    @Override
    public Result delete(final String id, final Map<String, Object> options)
        throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException {

        // Delete shares disable's path, so any exception or Result comes from disable.
        return this.disable(id, options);
    }

    /**
     * Update an object's attributes.
     * 
     * @param id the identifer of the account to update
     * @param items  list of attributes and their values to update in the object
     * @return Result including identifier, and status attributes
     * @throws ConnectorException
     */
    @Override
    public Result update(final String id, final List<Item> items)
        	throws ConnectorException, ObjectAlreadyExistsException, 
               UnsupportedOperationException {
        Result result = null;

        try {
	        if(_customClassLoader != null) {
	        	result = (Result) _update.invoke(_cernerImplObject, id, items);
	        } else {
	        	result = _cernerImpl.update(id, items);
	        }
        }catch (ConnectorException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
        return result;
    }
    
    /**
     * Always throws; ConnectorException must be unchecked, since neither this method nor its
     * callers declare it.
     */
    private void throwException(Exception ex) {
        throw new ConnectorException(ex);
    }
    
    @Override
    protected void finalize() {
    	// The implementation is static and shared by all instances, so it is closed only when
    	// the last instance is collected.
    	if (_liveInstances.decrementAndGet() == 0) {
    		this.close();
    	}
    }

    @Override
    public List<Partition> getIteratorPartitions(int suggestedPartitionCount, Filter filter,
			Map<String, Object> ops) throws ConnectorException, UnsupportedOperationException {
		// The empty list is replaced by the implementation's result or left behind by an
		// exception.
		List<Partition> partitions = new ArrayList<Partition>();
        try {
	        if(_customClassLoader != null) {
	        	// suggestedPartitionCount is boxed to Integer for invoke and unboxed to match the
	        	// int parameter of the implementation.
	        	partitions = (List<Partition>) _getiteratePartitions.invoke(_cernerImplObject, suggestedPartitionCount, filter, ops);
	        } else {
	        	partitions = _cernerImpl.getIteratorPartitions(suggestedPartitionCount, filter, ops);
	        }
        }catch (ConnectorException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
       return partitions;
	}

    @Override
    public Iterator<Map<String, Object>> iterate(final Partition partition)
        throws ConnectorException, UnsupportedOperationException {
        try {
	        if(_customClassLoader != null) {
        		// Overwrites the same it field as iterate(Filter), so the field reflects whichever
        		// iterate ran last on this instance.
        		it = (Iterator<Map<String, Object>>) _iteratePartition.invoke(_cernerImplObject, partition);
	        } else {
	        	it = _cernerImpl.iterate(partition);
	        }
        }catch (ConnectorException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
        // Partition iterators get the same PagingIterator wrapping and objectType capture as
        // filter iterators.
        return new PagingIterator(it, this.objectType);
    }
    
    @Override
    public void provision(Plan plan) throws ConnectorException, ObjectAlreadyExistsException,
					ObjectNotFoundException, UnsupportedOperationException {
    	
        try {
	        if(_customClassLoader != null) {
	        	 // The implementation's provision returns nothing, so the invoke result is
	        	 // ignored.
	        	 _provision.invoke(_cernerImplObject, plan);
	        } else {
	        	_cernerImpl.provision(plan);
	        }
        }catch (ConnectorException e) {
    		throw e;
    	}catch (Exception e) {
    		this.throwException(e);
    	}
    }
    
}
