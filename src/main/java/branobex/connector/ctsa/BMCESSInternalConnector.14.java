package branobex.connector.ctsa;

import com.bmc.security.ess.services.IField;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.LogicalRelation;
import com.bmc.security.ess.services.Operand;
import com.bmc.security.ess.services.utils.ESSCriteria;
import com.bmc.security.ess.services.utils.ESSFilter;
import com.bmc.security.ess.services.utils.FieldInfo;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import branobex.connector.AbstractConnector;
import branobex.connector.AbstractObjectIterator;
import branobex.connector.ConnectionFailedException;
import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.Parser;
import branobex.tools.Util;

public class BMCESSInternalConnector extends AbstractConnector {

	private static Log log;
	private Application _application;
	boolean isAccountAgg;
	boolean checkDeltaLikeAgg;
	boolean _includeAccounts;
	BMCESSUtil _bmcEssUtil;
	BMCESSEJBContextFactory _bmcEssEjbCxtFactory;
	BMCESSEntityObjectProvider _bmcEssEnityObjProvider;
	BMCESSContext _bmc;
	boolean _fromAggregation;

	/**
	 * Base iterator over ESS resource objects. It converts the branobex
	 * filter into an ESS filter and builds the list of fields to return.
	 */

	protected abstract class ESSIterator extends AbstractObjectIterator<ResourceObject> {
		Map<String, Object> _options;
		Filter _filter;
		int _blockSize;
		BMCESSContext _bmc;
		IFilter essFilter = new ESSFilter();
		List<IField> returnFields = null;
						

		public ESSIterator(Schema schema,Filter filter,Map<String, Object> ops) {
			super(schema);
			this._filter = filter;
			this._options = ops;
			// Each new iterator replaces the connector's shared helper objects with ones built for
			// _application.
			_bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
			_bmcEssUtil = new BMCESSUtil(_application);
			_bmcEssEnityObjProvider = new BMCESSEntityObjectProvider(_application);
		}
		
		

		public void prepare() throws ConnectorException {
			_blockSize = getIntAttribute("pageSize");
			// Page sizes below 1 fall back to 1000.
			if(_blockSize < 1){
				_blockSize = 1000;
			}
			// Converts the branobex filter into the ESS filter
			this.prepareFilter();
			
			// Handling of attribute filtering
			if (BMCESSInternalConnector.this.getBooleanAttribute("disableAttributeFiltering")==false){
				// returnFields stays null when attribute filtering is disabled.
				this.returnFields = prepareReturnFieldList();
			}
			// Connection is opened after the filter is built, so a filter that cannot be parsed
			// throws before any connection exists.
			_bmc = connect(null);
		}
		
		private List<IField> prepareReturnFieldList() {
			// Builds the return field list from the schema attribute sources
			List<IField> addedFields = new ArrayList<IField>();
			List<AttributeDefinition> attributes = getSchema().getAttributes();
			List<IField> returnFields =null;
			// Null is returned for a schema with no attributes, and attributes without a source
			// are left out.
			if (Util.size(attributes)>0){
				//Add all fields in Return Field List
				for (AttributeDefinition attr : attributes) {
					FieldInfo field = new FieldInfo();
					String attrName = attr.getSource();
					if (!Util.isNullOrEmpty(attrName)) {
						field.setName(attrName);
					}
					if (!Util.isNullOrEmpty(field.getName())) {
						addedFields.add(field);
					}
				}
				returnFields = addedFields;
			}
			return returnFields;
		}
		
		// Doubles the first backslash in the filter string
		public String escapeAttributeTest(String _filterStr) {
			StringBuffer filterBuffer = new StringBuffer();
			filterBuffer.append(_filterStr);
			// Null input is returned as null. Inserting at i in the buffer is correct only because
			// nothing was inserted before it.
			if (_filterStr != null) {
				int length = _filterStr.length();
				for (int i = 0; i < length; i++) {
					char achar = _filterStr.charAt(i);
					if (achar == '\\') {
						filterBuffer.insert(i, "\\");
						_filterStr = "";
						_filterStr = filterBuffer.toString();
						break;
					}
				}
			}
			return _filterStr;
		}
		
		public void prepareFilter() throws ConnectorException {
			if (_filter == null) {
				// _fromAggregation is set true only on this path and never reset here.
				_fromAggregation = true;
				String _filterStr = "";
				_includeAccounts = BMCESSInternalConnector.this.getBooleanAttribute("includeAccounts");
				Application _target = getTargetApplication();
				if (_target != null) {
					// With a target application, useEssFilterString picks the connector's own
					// search filter over the target's attributes.
					if (BMCESSInternalConnector.this.getBooleanAttribute("useEssFilterString")) {
						_filterStr = getESSFilterString();
					}else {
						_filterStr = getMSFilterString(_target);
					}
					// Only null falls back to the delta-like filter. An empty string means no
					// filter at all.
					if (_filterStr == null) {
						_filterStr = getFilterString(_target);
					}
				} else {
					_filterStr = getESSFilterString();
					if (_filterStr == null) {
						_filterStr = getFilterString(getApplication());
					}
				}
				if (!Util.isNullOrEmpty(_filterStr)) {
					Filter _dummyFilter = null;
					try {
						
						_filterStr=escapeAttributeTest(_filterStr);
						_dummyFilter = Filter.compile(_filterStr);
					} catch (Parser.ParseException e1) {
						if (log.isErrorEnabled())
							log.error("Cannot parse the supplied filter. Please check the BMC ESS Filter Syntax");
						throw new ConnectorException("Cannot parse the supplied filter. Please check the BMC ESS Filter Syntax");
					}
					_filter = _dummyFilter;
					// handleCompositeFilter casts straight to CompositeFilter, so a single
					// compiled condition is wrapped in an OR of one to survive that cast.
					if (_filter instanceof Filter.LeafFilter) {
						_filter = Filter.or(_filter);
					}
				}
			} else {
				// _includeAccounts is only read from configuration when the filter comes from
				// configuration, not from the caller.
				_includeAccounts = false;
			}
			if (_filter != null) {
				handleCompositeFilter(_filter);
			}
		}

		private String getESSFilterString() {
			String _filterStr = null;
			if (isAccountAgg) {
				_filterStr = getStringAttribute("iterateSearchFilter");
			} else {
				_filterStr = getStringAttribute("groupSearchFilter");
			}
			return _filterStr;
		}

		private String getMSFilterString(Application taragetApp) {
			String _filterStr = null;
			if (isAccountAgg) {
				_filterStr = taragetApp.getStringAttributeValue("iterateSearchFilter");
			} else {
				_filterStr = taragetApp.getStringAttributeValue("groupSearchFilter");
			}
			return _filterStr;
		}


		// Builds an update time filter from the last aggregation start time when delta-like aggregation is on
		String getFilterString(Application app) {
			String _filterStr = null;
			/*
			 * Delta-like aggregation is read from the application, or from its
			 * proxy when the application does not set it
			 */
			if (app.getAttributeValue("useDeltaLikeAggregation") == null) {
				Application progressApp = app.getProxy();
				if (progressApp != null) {
					if (progressApp.getBooleanAttributeValue("useDeltaLikeAggregation")) {
						checkDeltaLikeAgg = true;
					} else {
						checkDeltaLikeAgg = false;
					}
				}
			} else {
				if (app.getBooleanAttributeValue("useDeltaLikeAggregation")) {
					checkDeltaLikeAgg = true;
				} else {
					checkDeltaLikeAgg = false;
				}
			}
			if (_filterStr == null) {
				if (checkDeltaLikeAgg) {
					if (isAccountAgg) {
						if (app.getStringAttributeValue("lastSuccessfulAccountAggStartTime") != null) {
							_filterStr = createUpdTimeFilter(app.getStringAttributeValue("lastSuccessfulAccountAggStartTime"));
						}
					} else {
						if (app.getStringAttributeValue("lastSuccessfulAccountGrpAggStartTime") != null) {
							_filterStr = createUpdTimeFilter(app.getStringAttributeValue("lastSuccessfulAccountGrpAggStartTime"));
						}
					}
				}
			}
			return _filterStr;
		}

		/**
		 * For a stored start time T this gives "upd_time>T", with T unchanged.
		 */
		String createUpdTimeFilter(String time) {
			String updTimeFilter = "upd_time" + ">" + time;
			return updTimeFilter;
		}

		private void handleCompositeFilter(Filter _filter) throws ConnectorException {
			Filter.CompositeFilter compositefilter = (Filter.CompositeFilter) _filter;

			List subFilters = compositefilter.getChildren();

			for (Iterator iterator = subFilters.iterator(); iterator.hasNext();) {
				Filter subFilter = (Filter) iterator.next();
				if (subFilter instanceof Filter.CompositeFilter) {
					// Nesting is handled one level deep: the inner composite's operation goes in
					// as notOperation and the outer one as operation, and only its first two
					// children are passed on. A third level reaches setESSFilter as a composite
					// and throws.
					setESSFilter((Filter) ((Filter.CompositeFilter) subFilter).getChildren().get(0), ((Filter.CompositeFilter) subFilter).getOperation(), compositefilter.getOperation());
					if (((Filter.CompositeFilter) subFilter).getChildren().size() > 1)
						setESSFilter((Filter) ((Filter.CompositeFilter) subFilter).getChildren().get(1), ((Filter.CompositeFilter) subFilter).getOperation(), compositefilter.getOperation());
				} else {
					setESSFilter(subFilter, compositefilter.getOperation(), compositefilter.getOperation());
				}

			}
		}

		private void setESSFilter(Filter _filter, Filter.BooleanOperation notOperation, Filter.BooleanOperation operation) throws ConnectorException {
			Operand _operand = null;
			LogicalRelation _logicalRelation = null;
			LogicalRelation _logicalRelationforNOT = null;
			if (_filter instanceof Filter.CompositeFilter) {
				throw new ConnectorException("Cannot parse input filter.More than three conditions are not supported");
			}
			Filter.LeafFilter _leafFilter = (Filter.LeafFilter) _filter;
			switch (_leafFilter.getOperation()) {
			case EQ:
				_operand = Operand.EQUALS;
				break;
			case NE:
				_operand = Operand.NOT_EQUAL;
				break;
			case LT:
				_operand = Operand.LESS_THAN;
				break;
			case GT:
				_operand = Operand.GREATER_THAN;
				break;
			case LE:
				_operand = Operand.LESS_THAN_OR_EQUAL;
				break;
			case GE:
				_operand = Operand.GREATER_THAN_OR_EQUAL;
				break;
			case LIKE:
				_operand = Operand.LIKE;
				break;
			default:
				throw new ConnectorException("Unknown type of this filter: " + _leafFilter.getOperation());
			}
			switch (operation) {
			case AND:
				_logicalRelation = LogicalRelation.AND;
				break;
			case OR:
				_logicalRelation = LogicalRelation.OR;
				break;
			case NOT:
				_logicalRelation = LogicalRelation.NOT;
				break;
			default:
				throw new ConnectorException("Unknown type of this filter: " + operation);
			}
			// notOperation only matters when it differs from the outer operation; it decides the
			// NOT LIKE case below, while the criteria always carry the outer relation.
			if (!notOperation.equals(operation)) {
				switch (notOperation) {
				case AND:
					_logicalRelationforNOT = LogicalRelation.AND;
					break;
				case OR:
					_logicalRelationforNOT = LogicalRelation.OR;
					break;
				case NOT:
					_logicalRelationforNOT = LogicalRelation.NOT;
					break;
				default:
					throw new ConnectorException("Unknown type of this filter: " + operation);
				}
			} else {
				_logicalRelationforNOT = _logicalRelation;
			}

			// Filter properties are display names and are mapped to ESS native ids, through the
			// account lookup or the group lookup depending on the aggregation type.
			String nativeId = null;
			if (isAccountAgg) {
				nativeId = _bmcEssUtil.getNativeIdFromDisplayName(getApplicationForFilterString(), _leafFilter.getProperty());
			} else {
				nativeId = _bmcEssUtil.getGroupNativeIdFromDisplayName(getApplicationForFilterString(), _leafFilter.getProperty());
			}
			String val = _leafFilter.getValue().toString();
			// Use aggregation specific values here
			if (val.indexOf("acctAggregationStart") >= 0 || val.indexOf("acctAggregationEnd") >= 0) { // Date

				Date aggregationDate = getApplicationForFilterString().getDateAttributeValue(val);
				if (aggregationDate == null) {
					throw new ConnectionFailedException("acctAggregationStart or acctAggregationEnd date does not exist on Application.");
				}
				val = formatDateString(aggregationDate);
			}

			// Check for NOT LIKE case. We must set Operand as NOT_LIKE
			if (_operand.equals(Operand.LIKE) && LogicalRelation.NOT.equals(_logicalRelationforNOT)) {
				_operand = Operand.NOT_LIKE;
			}
			if (_leafFilter.isIgnoreCase()) {
				essFilter.setCriteria(new ESSCriteria(nativeId, val, _operand, _logicalRelation, false));	
			} else {
				// Default criteria is case-sensitive search
				essFilter.setCriteria(new ESSCriteria(nativeId, val, _operand, _logicalRelation));	
			}
		}

	}

}
