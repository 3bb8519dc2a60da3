package branobex.server;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.PersistenceManager;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Request;
import branobex.object.Server;
import branobex.object.ServiceDefinition;
import branobex.object.ServiceLock;
import branobex.task.TaskMonitor;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This is the base class for all services. A service object is configured
 * by a ServiceDefinition.
 * 
 */
public abstract class Service {

    /**
     * This is a definition boolean. When true, an expired lock held elsewhere is stolen without
     * checking the holder's host.
     */
    private static final String ARG_NO_INVALID_CHECK = "noInvalidCheck";

    ///////////////////////////////////////////////////////////////////////////
    // 
    // Fields
    //
    ///////////////////////////////////////////////////////////////////////////

	private static final Log log = LogFactory.getLog(Service.class);

    /**
     * The service instance uuid
     */
    String _uuid;

    /**
     * Service start date.
     */
    Date _startDate;

    /**
     * When we're supporting services that do not have a ServiceDefinition,
     * store the name here.  If we have a definition, the name is
     * fetched from there.
     */
    String _name;

	/** definition this service is based on */
    ServiceDefinition _definition;

	/** check interval for the service */
	int _interval;

    /** Date of last attempt to execute */
    Date _lastExecute;

    /** Date of last successful completion */
    Date _lastEnd;

    /** States of the service */
    boolean _started;
    boolean _starting;
    boolean _stopping;


    ///////////////////////////////////////////////////////////////////////////
    // 
    // Constructors
    //
    ///////////////////////////////////////////////////////////////////////////

    public Service (){
    }


    ///////////////////////////////////////////////////////////////////////////
    // 
    // Accessors
    //
    ///////////////////////////////////////////////////////////////////////////

    public ServiceDefinition getDefinition() {
        return _definition;
    }

    public void setDefinition(ServiceDefinition def) {
        _definition = def;
    }

    public String getName() {
        // A definition's name takes precedence over _name.
        return (_definition != null) ? _definition.getName() : _name;
    }

	public int getInterval() {
		return _interval;
	}

	public void setInterval(int i) {
		_interval = i;
	}

    public Date getLastExecute() {
        return _lastExecute;
    }

    public void setLastExecute(Date d) {
        _lastExecute = d;
    }

    public Date getLastEnd() {
        return _lastEnd;
    }

    public void setLastEnd(Date d) {
        _lastEnd = d;
    }

    public void setStarted(boolean b) {
        _started = b;
    }

    public boolean isStarted() {
        return _started;
    }

    public void setStarting(boolean b) {
        _starting = b;
    }

    public boolean isStarting() {
        return _starting;
    }

    public void setStopping(boolean b) {
        _stopping = b;
    }

    public boolean isStopping() {
        return _stopping;
    }
    
    public String getStatusString() {
        return _started ? "Started" : "Stopped";
    }

	public boolean isPriority() {
		return false;
	}


    ///////////////////////////////////////////////////////////////////////////
    // 
    // Service Lifecycle
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Derived classes should override this to configure a service
     */
    public void configure(BranoBexContext context) throws GeneralException {}


    /**
     * Derived classes should override this to execute a service
     */
    public void execute(BranoBexContext context) throws GeneralException {}

    /**
     * To process requests, objects of the class Service should override
     * the handleRequest method.
     */
    public void handleRequest(BranoBexContext context, Request request,
                              Attributes<String,Object> args, TaskMonitor monitor)
        throws GeneralException {
    }

    /**
     * Start the service.
     * This is NOT the same as calling setDefinition. A service
     * can be configured but not started, or it can be temporarily
     * stopped by calling terminate.
     * Derived classes should override this to execute a service
     */
    public void start() throws GeneralException {
        _started = true;
    }

	/**
	 * Suspend execution of the service for the short term. This is
     * different than terminate which is permeant.
     * Derived classes should override this to execute a service
	 */
	public void suspend() throws GeneralException {
		_started = false;
    }

	/**
	 * Terminate execution of the service for the long term. This is
     * different than suspend which is short term.
     * Derived classes should override this to execute a service
	 */
	public void terminate() throws GeneralException {
		// In this class suspend and terminate both only clear _started, so they behave the same.
		_started = false;
	}

    /**
     * Wake the thread, execute it immediately.
     * Derived classes should override this to wake the service thread
     */
    public void wake(){
    }

    /**
     * Ping the service.
     * Return true if the service is still running without problem.
     */
    public boolean ping() {
        // The base ping only reports the started flag.
        return isStarted();
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // ServiceLock Methods
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Acquire ServiceLock for service execution.  Calls commitTransaction
     * on context for locking mechanism.  If exception is thrown, a
     * rollback is not attempted.
     *
     * @param context The BranoBexContext
     * @return boolean True if lock was acquired.
     */
    boolean setServiceLock(BranoBexContext context) {

        boolean hasLock = false;
        String hostName = Util.getHostName();

        ServiceLock serviceLock = new ServiceLock();
        serviceLock.setHost(hostName);
        serviceLock.setLastExecute(new Date());
        serviceLock.setServiceDefinition(this.getDefinition());
        // Later calls recognise this instance as the owner by comparing _uuid with the locker, so
        // _uuid must be set before a lock is created.
        serviceLock.setLocker(_uuid);
        serviceLock.setLastStart(_startDate);
        try {
            log.debug("Attempting to create initial ServiceLock for " +
                    this.getDefinition().getName() + " from host " +
                    hostName + " and uuid " + _uuid);
            context.saveObject(serviceLock);
            context.commitTransaction();
            hasLock = true;
            log.debug("New ServiceLock successfully created");
        }
        catch (Exception e) {
            log.warn("Failed to acquire service lock because ", e);
        }

        return hasLock;
    }

    /**
     * Update the ServiceLock LastExecute.
     *
     * @param context The BranoBexContext
     * @param current A snapshot of the current ServiceLock
     * @return boolean True if lock was successfully updated
     */
    boolean updateServiceLock(BranoBexContext context,
            ServiceLock current) {
        log.debug("ServiceLock already owned.  Attempting to update timestamp.");
        ServiceLock lockedObj = null;

        boolean hasLock = false;
        boolean saveChanges = false;

        try {
            //Remove current ServiceLock from session cache
            //before trying to lock
            context.decache();
            PersistenceManager.LockParameters params = new PersistenceManager.LockParameters();
            params.setColumn("serviceDefinition.id");
            params.setValue(this.getDefinition().getId());
            params.setLockType("transaction");
            // The lock is keyed on serviceDefinition.id, so every instance contends for the single
            // ServiceLock row of this definition.
            params.setLockTimeout(5);

            // This is critical!  We cannot proceed unless we get this lock.
            lockedObj =
                    context.lockObject(ServiceLock.class, params);

            //If now empty, something went wrong, let a fresh check try again next time 
            if ( lockedObj != null ) {
            	// The row is re-read under a transaction lock and compared with the snapshot read
            	// earlier. If lastExecute or locker differs, another instance wrote it in between,
            	// and nothing is saved.
            	if (matches(lockedObj, current)) {
                    //This is still the first time I've locked this object, so I can safely
                    //update the lastExecute date.  
                    log.debug("Transaction lock acquired");
                    Date now = new Date();
                    lockedObj.setLastExecute(now);
                    context.saveObject(lockedObj);
                    saveChanges = true;
                }
                else {
                    //Somebody stole this from under our knoses.  
                    log.debug("Service lock was already stolen before had a chance to update.");
                    //Decache since we've already modified.
                    context.decache();
                }
            }
            else {
                log.debug("Service lock was unexpectedly removed.  Cannot update.");
            }

        }
         catch (Exception ex) {
            //This isn't a critical error here.  If there is a problem, let's
            //try again next time around.
            log.warn("Failed to obtain transaction lock for serviceLock", ex);
        }
        finally {
            //Be sure to release our locks!
            try {
                // Commit happens only after a successful save. Every other path that obtained the
                // row rolls back, so the transaction lock is released either way. If lockObject
                // itself failed, lockedObj is null and neither runs.
                if (lockedObj != null) {
                    if (saveChanges) {
                        context.commitTransaction();
                        hasLock = true;
                        log.debug("ServiceLock lastExecute updated to " +
                                lockedObj.getLastExecute());
                    }
                    else {
                        context.rollbackTransaction();
                    }
                }
            }
            catch (Exception lockEx) {
                log.warn("Failed to update ServiceLock", lockEx);
            }
        }

        return hasLock;
    }


    /**
     * Steal the ServiceLock by transferring it to this service instance.
     *
     * @param context The BranoBexContext
     * @param current The snapshot of the current ServiceLock
     * @return boolean True if ServiceLock was successfully transferred
     */
    boolean stealServiceLock(BranoBexContext context, ServiceLock current) {

        boolean hasLock = false; 
        boolean saveChanges = false; 

        log.debug("ServiceLock has expired.  Attempting to transfer.");
        ServiceLock lockedObj = null;
        try {

            PersistenceManager.LockParameters params = new PersistenceManager.LockParameters();
            params.setColumn("serviceDefinition.id");
            params.setValue(this.getDefinition().getId());
            params.setLockType("transaction");
            params.setLockTimeout(5);

            //Remove current ServiceLock from session cache
            //before trying to lock
            context.decache();
            lockedObj =
                        context.lockObject(ServiceLock.class, params);

            //If now empty, something went wrong, let a fresh check try again next time 
            if ( lockedObj != null ) {
                // This is the same snapshot comparison as in updateServiceLock. Locker and host
                // move to this instance only when nobody changed the row after it was judged
                // expired.
                if (matches(lockedObj, current)) {
                    //This is still the first time I've locked this object, so
                    //I can safely transfer the lock.
                    log.debug("Transaction lock acquired");
                    Date now = new Date();
                    lockedObj.setLastExecute(now);
                    lockedObj.setLocker(_uuid);
                    lockedObj.setHost(Util.getHostName());
                    context.saveObject(lockedObj);
                    saveChanges = true;
                }
                else {
                    //Somebody stole this from under out knoses.  
                    log.debug("Service lock was already stolen before had a chance to steal.");
                    //Decache since we've already removed current ServiceLock
                    context.decache();
                } 
            }
            else {
                log.debug("Service lock was unexpectedly removed.  Cannot transfer lock.");
            }

        }
         catch (Exception ex) {
            //This isn't a critical error here.  If there is a problem, let's
            //try again next time around.
            log.warn("Failed to obtain transaction lock for serviceLock", ex);
        }
        finally {
            //Be sure to release our locks!
            try {
                // As in updateServiceLock, commit only after the transfer was saved and roll back
                // otherwise, so the row lock never outlives this call.
                if (lockedObj != null) {
                    if (saveChanges) {
                        context.commitTransaction();
                        hasLock = true; 
                        log.debug("ServiceLock successfully transferred. LastExecute " +
                                "updated to " + lockedObj.getLastExecute());
                    }
                    else {
                        context.rollbackTransaction();
                    }
                }
            }
            catch (Exception lockEx) {
                log.warn("Failed to transfer ServiceLock", lockEx);
            } 
        }  

        return hasLock; 
    } 

    /**
     * Perform ServiceLock matching to determine if they are the same object.
     */
    private boolean matches(ServiceLock a, ServiceLock b) {
        // Two locks count as the same when lastExecute (null on both counts as equal) and locker
        // are equal. The locker of a must be non-null or this throws. Both callers catch that and
        // treat it as a failed attempt.
        return Util.nullSafeEq(a.getLastExecute(), b.getLastExecute()) &&
                a.getLocker().equals(b.getLocker());
    }

    /** 
     * Check if the ServiceLock returned from the database has expired.  
     * This means that the current datetime is > the DB lastExecuted + the 
     * expiration period.
     *
     * @param serviceLock The service lock 
     * @return True if the service lock is expired.  
     */
    boolean isExpired(ServiceLock serviceLock) { 

        int timeoutSeconds = this.getDefinition().getInt("lockTimeout");
        // lockTimeout is read in seconds and must exceed the interval by more than 2. Otherwise
        // five intervals are used. With interval 60, a lockTimeout of 0 or 62 becomes 300, while
        // 63 is kept. With interval 0 the fallback is 0, so any positive elapsed time counts as
        // expired.
        if( timeoutSeconds <= 0 ||
            timeoutSeconds <= _interval + 2 ){
            int newTimeout = _interval * 5;
            log.debug("lockTimeout value of " + timeoutSeconds + " is too short.  Using value " +
                      "of "  + newTimeout + " (5*interval) instead");
            timeoutSeconds = newTimeout;
        }

        boolean expired = false; 

        // A lock with no lastExecute is expired regardless of the timeout.
        if (serviceLock.getLastExecute() == null ) {
            expired = true; 
        }
        else {
            Date now = new Date();
            long elapsedMillis = now.getTime() - serviceLock.getLastExecute().getTime();
            log.debug("elapsedMillis since = " + elapsedMillis);
            
            // Multiplying by 1000L keeps the product in long arithmetic, so large second values
            // cannot overflow int. An elapsed time exactly equal to the timeout is not yet
            // expired.
            expired = elapsedMillis > (timeoutSeconds * 1000L);  
        }

        return expired; 
    }
    

    /**
     * Verify that the ServiceLock has not been created on a non-existent
     * host.  In these cases, the locks should be allowed to be stolen
     * by another server:
     *
     * - Lock has become invalid - host is not a valid host in the definition or on the server
     * - Lock has become invalid - host list has been added to the servicedef.
     *
     * @param serviceLock The service lock to check
     * @return True if the serice lock is invalid. 
     */
    boolean isInvalid(BranoBexContext ctx, ServiceLock serviceLock) {
        boolean invalid = false;
        String hostname = serviceLock.getHost();

        // Null should never happen here, but check anyhow.  We can't verify
        // hence should treat as invalid 
        invalid = (hostname == null || !_definition.isHostAllowed(hostname));

        try {
            if (!invalid) {
                // The holder's host must name an existing, active Server on which this service is
                // allowed. Host names are matched against Server names.
                Server server = ctx.getObjectByName(Server.class, hostname); 
                invalid = (server == null || server.isInactive() ||
                        !ServicerUtil.isServiceAllowedOnServer(ctx, _definition, hostname));
            }
        }
        catch (GeneralException ge) {
            //If we don't trust Servers && Services exhibit normal lock behavior. 
            log.error("Error checking Server for: " + hostname + ". Making ServiceLock invalid: " + serviceLock, ge);
            // A lookup error marks the lock invalid, which lets an expired lock be stolen.
            invalid = true;
        }

        return invalid;
    }


    /**
     * Server determination method to see whether this server is allowed to 
     * this service.
     *
     * @param context The BranoBexContext
     * @return True if ServiceLock has been acquired and task can execute 
     */
    public boolean getServiceLock(BranoBexContext context) {
        boolean hasLock = false; 
        try {
            ServiceLock serviceLock = context.getUniqueObject(ServiceLock.class, 
                    Filter.eq("serviceDefinition", this.getDefinition()));

            //If ServiceLock isn't in the database, let's play it!
            if (serviceLock == null) {
                // No lock row exists for this definition yet, so one is created. Any failure
                // during creation is reported as false.
                hasLock = this.setServiceLock(context);
            } 
            else { 
                //If we're the locker, let's just update.  
                //Note that we're not checking expiration here, assuming that
                //if we're the owner, we can continue.  We'll check expiration
                //next time around 
                if (_uuid != null && _uuid.equals(serviceLock.getLocker())) {
                    // The owner path skips the expiry test, so a stale lock held by this uuid is
                    // refreshed rather than given up.
                    hasLock = this.updateServiceLock(context, serviceLock);
                }
                else {
                    //Somebody else got here before us.  If ServiceLock isn't expired,
                    //we'll need to be patient.
                    log.debug("ServiceLock already held by " + serviceLock.getLocker() 
                            + " on host " + serviceLock.getHost()); 
                    log.debug("Last executed " + serviceLock.getLastExecute());
                    log.debug("Curent hostname " + Util.getHostName());
                    log.debug("Current UUID " + _uuid);

                    //Check expiration then perform check 
                    boolean lockExpired = this.isExpired(serviceLock);
                    
                    // An expired lock held by another uuid is taken over only if the definition
                    // turns the host check off, or the lock was written from this same host name
                    // under a different uuid, or the holder's host no longer qualifies. Because of
                    // short-circuit order, isInvalid, which reads Server objects, runs only when
                    // the first two tests fail.
                    if (lockExpired && (_definition.getBoolean(ARG_NO_INVALID_CHECK)
                            || Util.nullSafeEq(Util.getHostName(), serviceLock.getHost())
                            || this.isInvalid(context, serviceLock)) ) {
                        hasLock = this.stealServiceLock(context, serviceLock);
                    }
                }
            }
        } catch (GeneralException e) {
            // A GeneralException is printed rather than logged, and the method reports that no
            // lock is held.
            e.printStackTrace();
        }
        
        return hasLock; 
    }
    
    
    public boolean isEnabled() {
    	return true;
    }

    /**
     * Wait for started to become true.
     */
    public void waitForStart(long timeout) throws GeneralException {
    	long start = System.currentTimeMillis();
    	long elapsed = 0;
    	// The polling step is 100 ms, shortened so the wait never passes the timeout. A timeout
    	// of 0 or less throws without checking _started. An interrupt restores the thread's
    	// interrupt status and ends the wait with an exception.
    	while (elapsed < timeout) {
    		if (_started)
    			return;

    		try {
				TimeUnit.MILLISECONDS.sleep(Math.min(100, timeout - elapsed));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new GeneralException("Interrupted waiting for service start.");
			}
    		elapsed = System.currentTimeMillis() - start;
    	}
    	
    	String msg = "Timed out waiting for service start.";
    	log.error(msg);
    	throw new GeneralException(msg);
    }
}
