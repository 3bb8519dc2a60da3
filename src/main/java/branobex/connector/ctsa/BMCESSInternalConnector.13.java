package branobex.connector.ctsa;
import com.bmc.security.ess.services.IESSList;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IField;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.ISort;
import com.bmc.security.ess.services.LogicalRelation;
import com.bmc.security.ess.services.Operand;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.utils.ESSCriteria;
import com.bmc.security.ess.services.utils.ESSFilter;
import com.bmc.security.ess.services.utils.ESSSort;
import com.bmc.security.ess.services.utils.SortCriteria;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import branobex.connector.AbstractConnector;
import branobex.connector.AbstractObjectIterator;
import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.tools.Util;

/**
 * Connector that reads person and account entities from the ESS services through the person and
 * account entities obtained from _bmcEssEjbCxtFactory.
 */
public class BMCESSInternalConnector extends AbstractConnector {
  private static Log log;

  private Application _application;
  BMCESSUtil _bmcEssUtil;
  BMCESSEJBContextFactory _bmcEssEjbCxtFactory;
  BMCESSContext _bmc;

  /**
   * Shared state for ESS iterators: the return fields, server filter, block size and the id of a
   * server-side iterative list paged in _blockSize chunks.
   */
  protected abstract class ESSIterator extends AbstractObjectIterator<ResourceObject> {
    List<IField> returnFields;
    IFilter essFilter;
    Map<String, Object> _options;
    Filter _filter;
    int _blockSize;

    BMCESSContext _bmc;
    long _iteratorId;
  }

  /**
   * Iterates persons or accounts from two separate server lists; fetchOrphan picks which one
   * next() reads, so each list keeps its own iterator id and block cursor.
   */
  protected class ESSPersonIterator extends ESSIterator {
    Iterator<IEntityData> _personObjectIterator;
    boolean getSinglePersonWithFilter;
    PersonIterator _currentIterator;
    
    Iterator<IEntityData> _orpPersonObjectIterator;
    OrphanIterator _currentOrphanIterator;
    long _orphanIteratorId;
    boolean fetchOrphan;

    @Override
    public ResourceObject next()
    {
      ResourceObject obj = null;
      
      // A null from the active delegate ends iteration, so it surfaces as NoSuchElementException
      // instead of a null element.
      if (!fetchOrphan) {
        obj = _currentIterator.next();
      } else {
        obj = _currentOrphanIterator.next();
      }
      if (obj != null)
        return (obj);
      else
        throw new NoSuchElementException();
    }

    
    /**
     * Returns null at the end of data. If _personObjectIterator is still null on entry, no block
     * is ever fetched and null comes back at once, so the first block must be loaded before the
     * first call.
     */
    private IEntityData getNextPerson()
    {
      if (log.isDebugEnabled()) log.debug("getNextPerson");

      IEntityData nextPerson = null;
                  
      //if we're at the end, generate the next list
      while (nextPerson == null) {
        
        // pop from current list if we can.
        if (_personObjectIterator != null)
        {
          if (_personObjectIterator.hasNext()) {
            nextPerson = _personObjectIterator.next();
          }
          else
          {
            //need to now get the next block, call getNextBlockOfUsers() and then pop.
            _personObjectIterator = getNextBlockOfUsers();
            // A non-null iterator means a new non-empty block arrived, so loop again and pop from
            // it. Null means the server returned an empty block, which is taken as the end.
            if (_personObjectIterator != null) {
              continue;
            }
          }        
        }
        // Reached after a successful pop or at the end, both leaving the loop with the current
        // nextPerson.
        break;
      }
      
      if (log.isDebugEnabled()) log.debug("nextPerson == "+nextPerson);

      return nextPerson;
    }

    /**
     * Same paging as getNextPerson, but over the account list opened by openOrphanIterator and
     * tracked by _orphanIteratorId.
     */
    private IEntityData getNextOrphanPerson()
    {
      if (log.isDebugEnabled()) log.debug("getNextOrphanPerson"); 

      IEntityData nextOrphanPerson = null;
                  
      //if we're at the end, generate the next list
      while (nextOrphanPerson == null) {
        
        // pop from current list if we can.
        if (_orpPersonObjectIterator != null)
        {
          if (_orpPersonObjectIterator.hasNext()) {
            nextOrphanPerson = _orpPersonObjectIterator.next();
          }
          else
          {
            //need to now get the next block, call getNextBlockOfOrphanUsers() and then pop.
            _orpPersonObjectIterator = getNextBlockOfOrphanUsers();
            if (_orpPersonObjectIterator != null) {
              continue;
            }
          }
        }
        break;
      }

      if (log.isDebugEnabled()) log.debug("getNextOrphanPerson nextPerson == "+nextOrphanPerson);

      return nextOrphanPerson;
    }

    private IEntityData getNextPersonUsingFilter(IFilter essFilter)
    {

      IEntityData nextPerson = null;

      // The flag lets one filtered lookup return only a single person; it is cleared after the
      // first pass, so later calls return null.
      if (getSinglePersonWithFilter) {

        if (log.isDebugEnabled()) log.debug("getNextPersonUsingFilter from the iterator");

        while (nextPerson == null) {

          // pop from current list if we can.
          if (_personObjectIterator != null)
          {
            if (_personObjectIterator.hasNext()) {
              nextPerson = _personObjectIterator.next();
            }
            else
            {
              continue;
            }
          }

          if (log.isDebugEnabled()) log.debug("nextPersonWithFilter == "+nextPerson);

          getSinglePersonWithFilter = false;
          break;
        }
      }

      return nextPerson;
    }

    private long openPersonIterator() throws ConnectorException
    {
      long iteratorId = 0;

      try
      {
        List<IField> fields = returnFields;
        IFilter filter = essFilter;

        ISort sort = new ESSSort();
        sort.setCriteria(new SortCriteria(true, "user_id", true));

        // Opens a server-side list capped at MAX_ROWS and sorted on user_id. The returned id is
        // later passed to listIteration to read it block by block.
        iteratorId = _bmcEssEjbCxtFactory.getPersonEntity(_bmc.getContext(), _application.getName())
            .openIterativeList(_bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filter, sort, fields);

      } catch (RemoteException e) {
        throw new ConnectorException(e.toString());
      } catch (ESSServiceException e) {
        throw new ConnectorException(e.toString());
      }

      return iteratorId;
    }

    private long openOrphanIterator() throws ConnectorException
    {
      long iteratorId = 0;

      try
      {
        List<IField> fields = null;
        
        IFilter filter = new ESSFilter();
        // Limits the account list to entries whose user_id equals "-"; results are sorted on
        // rss_user_name.
        filter.setCriteria(new ESSCriteria("user_id", "-", Operand.EQUALS, LogicalRelation.NONE));
        
        ISort sort = new ESSSort();
        sort.setCriteria(new SortCriteria(true, "rss_user_name", true));

        iteratorId = _bmcEssEjbCxtFactory.getAccountEntity(_bmc.getContext(), _application.getName())
            .openIterativeList(_bmc.getCredentials(), BMCESSConstants.MAX_ROWS, filter, sort, fields);

      }
      catch (RemoteException e)
      {
        throw new ConnectorException(e.toString());
      }
      catch (ESSServiceException e)
      {
        throw new ConnectorException(e.toString());
      }

      return iteratorId;
    }

    private Iterator<IEntityData> getNextBlockOfUsers() 
    {
      Iterator<IEntityData> nextBlock = null;
      
      try
      {
        // Load next block.
        @SuppressWarnings("unchecked")
        List<IEntityData> persons = _bmcEssEjbCxtFactory.getPersonEntity(_bmc.getContext(), _application.getName())
            .listIteration(_bmc.getCredentials(), _iteratorId, _blockSize);
        
        // A null or empty block both become a null iterator, the end signal that getNextPerson
        // checks.
        if (Util.size(persons) > 0)
        {
          _personObjectIterator = persons.iterator();
        }
        else {
          //give null if the list is empty
          _personObjectIterator = null;
        }

        nextBlock = _personObjectIterator;
      }
      catch (Exception e)
      {
        // Any failure, checked or not, is rethrown unchecked with only the cause's text in the
        // message.
        throw new RuntimeException("Error while iterating. " + e.toString());
      }

      return nextBlock;
    }
    
    @SuppressWarnings("rawtypes")
    private Iterator<IEntityData> getNextBlockOfUsersWithFilter(IFilter essFilter) 
    {
      Iterator<IEntityData> nextBlock = null;

      try
      {
         IESSList items;

         //retrieve all of those entities that match the filter
         //not a search, a list that is filtered
         items =
            _bmcEssEjbCxtFactory.getPersonEntity(_bmc.getContext(), _application.getName()).list(
              _bmc.getCredentials(), 
              BMCESSConstants.MAX_ROWS, 
              essFilter, 
              null, 
              _bmcEssUtil.buildFieldsFromSchema(getSchema(), getBooleanAttribute("disableAttributeFiltering")));


        // A single filtered list call, not an iterative one, so at most MAX_ROWS persons come
        // back. The raw items are copied into a typed list before use.
        Iterator ESSPersons = items.iterator();
        List<IEntityData> _essPersons = new ArrayList<IEntityData>();
        while (ESSPersons.hasNext()) {
          IEntityData PersonEntity = (IEntityData) ESSPersons.next();
          _essPersons.add(PersonEntity);
        }
        List<IEntityData> persons = _essPersons;

        if (Util.size(persons) > 0)
        {
          _personObjectIterator = persons.iterator();
          if (log.isDebugEnabled()) log.debug("ESS Persons with the filter from IIQ have been aggregated from the open services");
        }
        else {
          //give null if the list is empty
          _personObjectIterator = null;
        }

        nextBlock = _personObjectIterator;
      }
      catch (Exception e)
      {
        throw new RuntimeException("Error while iterating with filtered list. " + e.toString());
      }

      return nextBlock;
    }


    private Iterator<IEntityData> getNextBlockOfOrphanUsers() 
    {
      Iterator<IEntityData> nextBlock = null;

      try
      {
          //if the orphan iterator was never opened there is nothing to load
          if (_orphanIteratorId <= 0) { 
            nextBlock = null;
          }else{
              // Load next block.
              @SuppressWarnings("unchecked")
              List<IEntityData> Orppersons = _bmcEssEjbCxtFactory.getAccountEntity(_bmc.getContext(), _application.getName())
                  .listIteration(_bmc.getCredentials(), _orphanIteratorId, _blockSize);
              
              // An empty block nulls the orphan iterator, which getNextOrphanPerson treats as the
              // end.
              if (Util.size(Orppersons) > 0)
              {
                _orpPersonObjectIterator = Orppersons.iterator();
                if (log.isDebugEnabled()) log.debug("Size of orphan accounts "+Util.size(Orppersons)); 
              }
              else {
                //give null if the list is empty
                _orpPersonObjectIterator = null;
              }

              nextBlock = _orpPersonObjectIterator;
          }
      }
      catch (Exception e)
      {
        throw new RuntimeException("Error while iterating. " + e.toString());
      }

      return nextBlock;
    }
    }
}
