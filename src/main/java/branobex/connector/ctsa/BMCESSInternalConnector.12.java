package branobex.connector.ctsa;
import com.bmc.security.ess.services.IESSList;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IEntityPK;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.pk.PersonPK;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import branobex.connector.AbstractConnector;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.Util;

public class BMCESSInternalConnector extends AbstractConnector
{
    private static Log log;
    private Application _application;

    /**
     * Written by PersonIterator.hasNext on every call, so it holds the result of the most recent
     * check.
     */
    boolean successfulEndOfAggregation;

    // Flag to indicate if we are going to include accounts as well
    // in the resource objects we return.
    boolean _includeAccounts;

    // Use this class only to get hold of the various BMC Object Entities
    BMCESSEJBContextFactory _bmcEssEjbCxtFactory;

    // Top level interface into the various besides ESSContext to manipulat
    // the entities we need.
    BMCESSContext _bmc;

    /**
     * When false and a filter is present, hasNext takes the one-person-at-a-time filtered path
     * instead of the wildcard path.
     */
    boolean _fromAggregation;

    /**
     * Yields one person's resource object, optionally followed by that person's accounts. prepare
     * must run before hasNext or next; until then hasNext is false and next returns null.
     */
    protected class PersonIterator implements Iterator<ResourceObject>
    {
        IEntityData _person;
        ResourceObject _personRO;

        // We ned a handle to this so that we can get a handle to the other entities
        // as needed.
        BMCESSContext _bmc;

        //The internal ResourceObject Iterator containing user data.
        Iterator<ResourceObject> _internalIterator;

        Map<String, Set<String>> _profileGroupMapping;
        // Schema used to build the person resource object.
        Schema _schema;

        // Private no-arg constructor, chained from the public one.
        private PersonIterator() { 
            _person = null;
        }

        /**
         * Creates the PersonIterator.
         * @param person
         */
        public PersonIterator(BMCESSContext bmc, IEntityData person, Schema schema) {
             this();
             _bmc    = bmc;
             _person = person;
             _schema = schema;
        }

        // Prepare the Iterator for processing.
        private void prepare() throws ConnectorException
        {
            // The List that will contain all of the RO's for this
            // person.
            List<ResourceObject> objects = new ArrayList<ResourceObject>();

            // get the person first.
            boolean includePerson = true;
            if (includePerson) {
                // The person is always added first, so a consumer sees the person before any of
                // its accounts. Because of this, the inner iterator is always set once prepare
                // returns.
                _personRO = personToResourceObject(_bmc, _person, _schema);
                objects.add(_personRO);
            }

            // Now -- add in the account.
            boolean includeAccounts = false;
            // The includeAccounts attribute is only consulted when
            // _includeAccounts is set.
            if (_includeAccounts) {
                // Accounts are added only when both the _includeAccounts field and the
                // includeAccounts attribute are true.
                boolean value = getBooleanAttribute("includeAccounts");
                includeAccounts = value;
            }

            if (includeAccounts) {
                List<ResourceObject> accounts = buildAccountList();
                // buildAccountList may return null, so addAll is reached only when the size is
                // positive.
                if (Util.size(accounts)  > 0) {
                    objects.addAll(accounts);
                }
            }

            // Done with any setup now.
            // Point to the iterator if there are
            // any items.
            int s = objects.size();
            if (s > 0) {
                _internalIterator = objects.iterator();
            }
        }

        @Override
        public boolean hasNext()
        {
            boolean hasNext = false;
            if (_internalIterator != null) 
                hasNext = _internalIterator.hasNext();

            // The flag reflects only the latest call. It is also set to true when prepare never
            // assigned an iterator, not just at the real end of the data.
            if ( !hasNext )
                successfulEndOfAggregation = true;
            else
                successfulEndOfAggregation = false;    

            return (hasNext);
        }

        @Override
        public ResourceObject next()
        {
            ResourceObject data = null;
            // If prepare never set the iterator, this returns null instead of throwing. Past the
            // end of a prepared list, the list iterator throws NoSuchElementException.
            if (_internalIterator != null) 
                data = _internalIterator.next();
            return (data);
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException("Remove is unsupported.");
        }

        /**
         * Builds the List of Account Resource Objects
         * 
         * @return List of Account Resource objects.
         * 
         * @throws ConnectorException
         */
        private List<ResourceObject> buildAccountList() throws ConnectorException {

            // find the accounts and build resource objects out of them.
            ArrayList<ResourceObject> objs = new ArrayList<ResourceObject>();


            // Create the BMCESSEJBContextFactory if it doesn't exist.
            if (_bmcEssEjbCxtFactory == null) {
                // The factory is created lazily and stored on the connector, so later
                // PersonIterators reuse the same instance.
                _bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
            }

            try {

                IEntityPK pk = _person.getPK();
                if (log.isDebugEnabled()) {
                    log.debug("about to iterate over accounts.");
                }
                // The person's key must be a PersonPK. Otherwise the cast throws
                // ClassCastException, which is not turned into a ConnectorException below.
                IESSList accountList =
                    _bmcEssEjbCxtFactory.getAccountEntity(
                        _bmc.getContext(),
                        _application.getName()
                    ).listAccountsConnectedToPerson(
                        _bmc.getCredentials(),
                        (PersonPK)pk,
                        true,
                        BMCESSConstants.MAX_ROWS,
                        null,
                        null,
                        null
                    );

                // Process the List now.
                // This includes translating the Accounts into
                // BranoBex terms.
                if (accountList != null) {
                    if (log.isDebugEnabled())
                        log.debug("accounts[" + accountList.size() + "] were returned.");
                    Iterator i = accountList.iterator();
                    while (i.hasNext()) {
                        IEntityData account = (IEntityData) i.next();
                        // this call translates and allocates
                        ResourceObject ro = accountToResourceObject(_bmc, account);
                        objs.add(ro);
                    }
                }
                else {
                    if (log.isDebugEnabled())
                        log.debug("no accounts found for [" + _person + "]");
                }

            } catch (RemoteException ex) {
                // Only the message text is carried into the ConnectorException; the original
                // exception is not attached as its cause.
                throw new ConnectorException (ex.toString());
            } catch (ESSServiceException ex2) {
                throw new ConnectorException (ex2.toString());
            }

            // An empty result is returned as null, not as an empty list, so callers must check for
            // it.
            return (Util.size(objs) > 0 ? objs : null);
        }
    }


    /**
     * Iterates over the persons and, when accounts are included,
     * over the orphan accounts.
     */
    protected class ESSPersonIterator extends ESSIterator
    {
        Iterator<IEntityData> _personObjectIterator;
        PersonIterator _currentIterator;

        /**
         * When false, a filtered request reports no more objects without querying.
         */
        boolean getSinglePersonWithFilter = true;
        
	Iterator<IEntityData> _orpPersonObjectIterator;
	OrphanIterator _currentOrphanIterator;

	/**
	 * Set once the wildcard path has used up all persons; from then on each pass fetches orphan
	 * accounts instead of persons.
	 */
	boolean fetchOrphan = false;
	
	// an iterator handle for the Ghost Account list
	long _orphanIteratorId;

        /**
         * Creates the Iterator for PERSONs/USERs.
         * @param schema The application Schema (only a single object)
         * @param filter An optional filter to filter the query
         * @param ops The options.
         */
        public ESSPersonIterator(Schema schema, Filter filter, Map<String, Object> ops) {
            super(schema, filter, ops);
            _personObjectIterator = null;
	    _orpPersonObjectIterator = null;
        }

        /**
         * Prepares the query for iteration.
         */
        @Override
        public void prepare() throws ConnectorException {
            super.prepare();

            // Now create the IESSList for the Persons.
            _iteratorId = openPersonIterator();

        // The orphan iterator is opened only when disableGhostAccounts is false; otherwise
        // _orphanIteratorId keeps its default of 0.
        if(!getBooleanAttribute("disableGhostAccounts"))
            _orphanIteratorId = openOrphanIterator();

            // Initialize the Iterator based upon the IESSList
            if (_iteratorId > 0) {

                // A full aggregation loads the first block of persons and, when accounts are
                // included, the first block of orphans. Any other request loads only the persons
                // that match the filter.
                if(_fromAggregation)
                {
                    _personObjectIterator = getNextBlockOfUsers();

                if(_includeAccounts)
                    _orpPersonObjectIterator = getNextBlockOfOrphanUsers();
                }
                else
                    _personObjectIterator = getNextBlockOfUsersWithFilter(essFilter);
            }
        }

	/** getAppropriateIter():
	  * This method returns the Iterator for the requested
	  * operation - this could either be the standard Iterator
	  * or the Iterator associated with the Orphan Accounts
	  */
	public Iterator<ResourceObject> getAppropriateIter()
	{
	// The person-side iterator is chosen whenever the block of persons exists, even after it is
	// used up; the orphan iterator is returned only while _personObjectIterator is null.
	return (_personObjectIterator != null?_currentIterator:_currentOrphanIterator);
 	}
	
        /**
         * Calls the underlying iterator or the reads the next block.
         * @return True if there are more objects, false otherwise.
         */
        @Override
        public boolean hasNext() {
            // Each pass either returns because the selected iterator has more, or replaces it with
            // an iterator built from the next fetched person or orphan.
            boolean hasMore = false;

            // first make sure the current iterator is completely done.
            while (true) {
          
                // If the current iterator has an entry, then we're done.
                if (getAppropriateIter() != null) {
                    if (log.isDebugEnabled())
                        log.debug("Checking current iterator");
                    hasMore = getAppropriateIter().hasNext();
                    if (hasMore)
                        break;
                }

                // If we have no current iterator, then we'll see if
                // there are more personIds to iterate over.
                if (getAppropriateIter() != null && hasMore) {
                    break;
                }
                
                try {

                    ///
                    /// First things first -- the scenario if a filter is present... 
                    ///
                    // The filter is not null, and this is not a full aggregation.
                    if ((_filter != null) && (!_fromAggregation)) {
            
                        // if our current iterator is not null opt out
                        // but set the current iterator to null so we
                        // we don't fall though
                        if (getAppropriateIter() != null) {
                            // In filtered mode an exhausted iterator is discarded and the loop
                            // retries, so the next pass fetches a new person rather than
                            // rechecking the old iterator.
                            _currentIterator = null;
                            continue;
                        }
                    
                        IESSList emList = null;

                        try {
                            // Nothing to query without an ESS filter.
                            if (essFilter == null)
                                continue;
                            // Get the next block of persons but only get one.
                            if (getSinglePersonWithFilter) {
                                IEntityData person = getNextPersonUsingFilter(essFilter);
                                // no person?
                                if (person == null) {
                                    if (log.isDebugEnabled()) {
                                        log.debug("Ran out of Persons fetched with filter .");
                                    }
                                    fetchOrphan = false;
                                    continue;
                                }
                                // Now create the PersonIterator with the 
                                // Person.
                                _currentIterator =
                                    new PersonIterator(_bmc, person, getSchema());
                                // Building the person and its accounts happens eagerly here,
                                // before the caller asks for the first object.
                                _currentIterator.prepare();
                                if (log.isDebugEnabled()) {
                                    log.debug(" Created a new PersonIterator for Person fetched with the filter[" + person + "]");
                                }
                            }
                            else {
                                hasMore = false;
                                break;
                            }
                        } catch (ObjectNotFoundException e) {
                            // A missing object during a filtered lookup ends the iteration quietly
                            // instead of propagating.
                            hasMore = false;
                            break;
                        }
                    } else {


		    //Wild-card aggregation block starts here
		    //If we haven't moved on to fetch orphan accounts, we continue aggregating
		    //regular accounts

                      if(!fetchOrphan)
                       {
                        if (log.isDebugEnabled())
                          log.debug("Getting next person.");

                        IEntityData person = getNextPerson();
                        if (person != null) {
                        // We got a person, package it off
                        // into a PersonIterator and get
                        // ready for the next time around.
                        _currentIterator =
                                new PersonIterator(_bmc, person, getSchema());
                        _currentIterator.prepare();
                        if (log.isDebugEnabled())
                            log.debug(
                                " Created a new PersonIterator for Person ["
                                + person
                                + "]"
                                );
                        
                        }
                        else {
                            if (log.isDebugEnabled())
                                log.debug("ran out of Persons.");

                            //Time to work on orphan accounts now
                            if( _includeAccounts )
                                fetchOrphan =  true;                            
                            else 
                               break;
                        }
                       }
                        else if ( _fromAggregation && _includeAccounts )
		        {
		            //We use the _fromAggregation flag to filter out if this is a partial aggregation
		            if(log.isDebugEnabled())
		            	log.debug("Got handle to orphan account ...");
			
		            	// Orphans are fetched only during a full aggregation that includes
		            	// accounts. Any other case loops again without fetching.
		            	IEntityData person = getNextOrphanPerson();
		            	if(person != null)
		            	{
                        // We got a person, package it off
                            // into an OrphanIterator and get
                            // ready for the next time around.
                            _currentOrphanIterator =
                                new OrphanIterator(_bmc, person, getSchema());
                            _currentOrphanIterator.prepare();
                            if (log.isDebugEnabled())
                               log.debug(
			        	"Created a new OrphanIterator for Person [" + person + "]"
					);
		            	}
		            	else 
		            	{
                            		if (log.isDebugEnabled())
                        			log.debug("ran out of Orphan Persons.");
		            		break;
		            	}
		            }
			else  // For single object aggregation
                            continue;
			
                    }
                }
			
                catch (ConnectorException e) {
                    // hasNext cannot throw checked exceptions, so a ConnectorException from
                    // fetching or preparing reaches the caller wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
            
            return hasMore;
        }

    }

}
