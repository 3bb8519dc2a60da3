package branobex.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.object.Filter;
import branobex.object.Schema;
import branobex.tools.GeneralException;

public class MSSQLServerConnector extends JDBCConnector {
	

	private static final Log _log = LogFactory.getLog(MSSQLServerConnector.class);
	
	private String _finalObjectName = null;
	public Schema _finalSchema = null;
	
	public boolean _no_rows_now = false;
	public boolean _bAccountWithoutLoginFetched = false;
	
	public int _pageSize = 0;
	
	protected class MssqlObjectIterator extends JDBCObjectIterator {
		
		public void IterateNextPage(Filter filter, Map<String, Object> options, String objectType) throws GeneralException {
			if (_log.isDebugEnabled()) {
				_log.debug("Enter in IterateNextPage");
			}
			
			String sql = null;
			PreparedStatement stmt = null;
			
			boolean gotResult = false;
			try {
				closeOpenCursors();
				
				sql = MSSQLServerConnector.this.getIterateSQL(_schema, filter);
				
				stmt = MSSQLServerConnector.this.getStatement(_connection, sql);
				// A page size of 0 means no row limit under JDBC, so every matching row comes back
				// in one page.
				stmt.setMaxRows(_pageSize);
				
				gotResult = stmt.execute();
				
				// execute() returns false when the statement yields an update count instead of
				// rows.
				if (!gotResult)
					throw new ConnectorException("SQL query failed.");	
				
				_result = stmt.getResultSet();
				
				int resultSetType = _result.getType();
				
				switch (resultSetType) {
				case ResultSet.TYPE_FORWARD_ONLY:
					_no_rows_now = !_result.isBeforeFirst();
					break;
					
				case ResultSet.TYPE_SCROLL_INSENSITIVE:
					// Jump to the last row to count rows, then rewind so reading starts at the
					// first row.
					_result.last();    
					int size =_result.getRow();
					_result.beforeFirst();
	
					if (size <= 0) {
						_no_rows_now=true;
						
						// once the login accounts are exhausted, go on with the accounts without login
						if(isAccount(_finalSchema) && (_bAccountWithoutLoginFetched==false)){
							// The flag makes this switch happen once; a later empty page leaves
							// _no_rows_now true.
							_no_rows_now=false;
							_bAccountWithoutLoginFetched=true;
							_finalObjectName = ""; 
							
						}
					}	
					
					// A scroll-sensitive result set leaves _no_rows_now unchanged.
					break;
					
				}

			} catch (Exception e) {
				throw new GeneralException (e);
			}
		}
		
		protected ResultSet _result;
		protected Schema _schema;
		protected Connection _connection;
	}
}
