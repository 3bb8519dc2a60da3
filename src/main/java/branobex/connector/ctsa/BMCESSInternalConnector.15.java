package branobex.connector.ctsa;
import com.bmc.security.ess.services.IESSList;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.ISort;
import com.bmc.security.ess.services.LogicalRelation;
import com.bmc.security.ess.services.Operand;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.utils.ESSCriteria;
import com.bmc.security.ess.services.utils.ESSEntityData;
import com.bmc.security.ess.services.utils.ESSFilter;
import com.bmc.security.ess.services.utils.ESSSort;
import com.bmc.security.ess.services.utils.FieldInfo;
import com.bmc.security.ess.services.utils.SortCriteria;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import branobex.connector.AbstractConnector;
import branobex.connector.AbstractObjectIterator;
import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.tools.Util;

/**
 * BranoBex connector implementation class, derived from AbstractConnector
 */
public class BMCESSInternalConnector extends AbstractConnector
{

  private static Log log;
  boolean successfulEndOfAggregation;
  ArrayList<String> admins;
  BMCESSEJBContextFactory _bmcEssEjbCxtFactory;

  BMCESSContext _bmc;

  // Metadata about the application
  private Application _application;

  /**
   * Iterator Implementation class
   */
  protected abstract class ESSIterator extends AbstractObjectIterator<ResourceObject>
  {
    BMCESSContext _bmc;

    // Formats the date with the configured essDateFormat, or the default ESS format
    private String formatDateString(Date val)
    {
      // The essDateFormat attribute overrides the default ESS pattern; a null or empty value falls
      // back to it.
      String essDateFormat = BMCESSInternalConnector.this.getStringAttribute("essDateFormat");
      if (Util.isNullOrEmpty(essDateFormat))
      {
        // 14 digits with no separators. kk counts hours 1-24, so midnight is written as 24, not
        // 00.
        essDateFormat = "yyyyMMddkkmmss";
      }
      // A new formatter on each call, so no SimpleDateFormat instance is shared between iterators.
      DateFormat df = new SimpleDateFormat(essDateFormat);

      return df.format(val);
    }

    @Override
    public void close()
    {
      // Record the aggregation time only when the aggregation finished successfully
      if (BMCESSInternalConnector.this.successfulEndOfAggregation) {
        BMCESSInternalConnector.this.setLastSuccessfulAggTimeInApp();
      }
      if (this._bmc != null) {
        this._bmc.close(BMCESSInternalConnector.this._application.getName(), null);
      }
    }
  }
  
  protected class ESSAdminInfo
  {
    BMCESSContext bmc;
    ArrayList<String> listOfAdmins;
    
    ESSAdminInfo(BMCESSContext bmc)
    {
      this.bmc = null;
      this.listOfAdmins = new ArrayList<String>();
      this.bmc = bmc;
      // The admin list is read once, here, and stored on the connector. getAdmins returns that
      // field, not listOfAdmins.
      BMCESSInternalConnector.this.admins = getAdminList();
      BMCESSInternalConnector.this._bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
    }
    
    public ArrayList<String> getAdmins()
    {
      return BMCESSInternalConnector.this.admins;
    }
    
    @SuppressWarnings("rawtypes")
    private long openAdminIterator()
      throws ConnectorException
    {
      // Stays 0 if opening fails, and getAllAdmins treats any id of 0 or less as having no
      // iterator.
      long iteratorId = 0L;
      try
      {
        IFilter filter = null;
        ISort sort = null;

        // Only user_id is fetched for each administrator.
        List<FieldInfo> fields = new ArrayList<FieldInfo>();
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setName("user_id");
        fields.add(fieldInfo);

        sort = new ESSSort();
        // Results come back ordered by user_id.
        SortCriteria sortCriteria = new SortCriteria(true, "user_id", true);

        sort.setCriteria(sortCriteria);
        
        iteratorId = BMCESSInternalConnector.this._bmcEssEjbCxtFactory.getAdminEntity(
          this.bmc.getContext(), 
        BMCESSInternalConnector.this._application.getName()).openIterativeList(this.bmc.getCredentials(), 
          BMCESSConstants.MAX_ROWS, filter, 
          sort, 
          fields);
      }
      catch (RemoteException e)
      {
        if (BMCESSInternalConnector.log.isErrorEnabled()) {
          BMCESSInternalConnector.log.error("Unable to connect to ESSAdministrator bean", e);
        }
      }
      catch (ESSServiceException e)
      {
        if (BMCESSInternalConnector.log.isErrorEnabled()) {
          BMCESSInternalConnector.log.error("Unable to connect to ESS Application", e);
        }
      }
      return iteratorId;
    }
    
    private ArrayList<String> getAdminList()
    {
      long _adminiteratorId = 0L;
      try
      {
        _adminiteratorId = openAdminIterator();
      }
      catch (ConnectorException e)
      {
        if (BMCESSInternalConnector.log.isErrorEnabled()) {
          BMCESSInternalConnector.log.error(e.getMessage(), e);
        }
      }
      List results;
      // Pages are read until getAllAdmins returns null. That happens at the end of the list, when
      // no iterator was opened, or when a page fails. A failure therefore ends the loop and keeps
      // the admins read so far.
      while ((results = getAllAdmins(_adminiteratorId)) != null)
      {
        Iterator<IEntityData> itr = results.iterator();
        while (itr.hasNext())
        {
          ESSEntityData essAdmin = (ESSEntityData)itr.next();
          String adminID = essAdmin.getAttributeValue("user_id");
          
          this.listOfAdmins.add(adminID);
        }
      }
      if (BMCESSInternalConnector.log.isDebugEnabled()) {
        BMCESSInternalConnector.log.debug("Returned total " + this.listOfAdmins.size() + " admins");
      }
      return this.listOfAdmins;
    }
    
    @SuppressWarnings("rawtypes")
    private List<IEntityData> getAllAdmins(long _adminiteratorId)
    {
      List adminsResult = null;
      // A failed open leaves no iterator to page through, so this returns the loop's end signal
      // instead of calling the server.
      if (_adminiteratorId <= 0L) {
        return null;
      }
      try
      {
        adminsResult = BMCESSInternalConnector.this._bmcEssEjbCxtFactory.getAdminEntity(this.bmc.getContext(), 
        BMCESSInternalConnector.this._application.getName())
          .listIteration(this.bmc.getCredentials(), _adminiteratorId, 1000);
      }
      catch (Exception e)
      {
        if (BMCESSInternalConnector.log.isErrorEnabled()) {
          BMCESSInternalConnector.log.error(e.getMessage(), e);
        }
      }
      return adminsResult;
    }
    
    public IESSList getManagedSystemAdmin(String userid)
    {
      IESSList listOfMSAdmins = null;

      IFilter filter = new ESSFilter();
      List<FieldInfo> fields = new ArrayList<FieldInfo>();

      // Unless disableAttributeFiltering is set, only these four attributes are requested.
      // Otherwise the field list stays empty.
      if (!(BMCESSInternalConnector.this.getBooleanAttribute("disableAttributeFiltering")))
      {
        FieldInfo fieldInfoRssName = new FieldInfo();
        fieldInfoRssName.setName("rss_name");
        fields.add(fieldInfoRssName);

        FieldInfo fieldInfoRssType = new FieldInfo();
        fieldInfoRssType.setName("rss_type");
        fields.add(fieldInfoRssType);

        FieldInfo fieldInfoRssUserName = new FieldInfo();
        fieldInfoRssUserName.setName("rss_user_name");
        fields.add(fieldInfoRssUserName);

        FieldInfo fieldInfoFullAccess = new FieldInfo();
        fieldInfoFullAccess.setName("full_access");
        fields.add(fieldInfoFullAccess);
      }

      // Only rows whose user_id exactly equals the given userid.
      ESSCriteria essCriteria = new ESSCriteria("user_id", userid, 
        Operand.EQUALS, LogicalRelation.NONE);

      filter.setCriteria(essCriteria);

      try
      {
        listOfMSAdmins = BMCESSInternalConnector.this._bmcEssEjbCxtFactory.getMSAdminEntity(this.bmc.getContext(), 
        BMCESSInternalConnector.this._application.getName()).list(this.bmc.getCredentials(), 
          10000, filter, null, fields);
      }
      catch (Exception e)
      {
        if (BMCESSInternalConnector.log.isErrorEnabled()) {
          BMCESSInternalConnector.log.error("Unable to get Managed System Administrators", e);
        }
      }
      return listOfMSAdmins;
    }
  }
}
