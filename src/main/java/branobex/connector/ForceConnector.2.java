package branobex.connector;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.Text;
import org.apache.commons.logging.Log;
import branobex.connector.salesforce.webservices.partner.QueryResult;
import branobex.connector.salesforce.webservices.partner.SObject;
import branobex.connector.salesforce.webservices.partner.SoapBindingStub;
import branobex.object.AttributeDefinition;
import branobex.object.Schema;
import branobex.tools.Util;

public class ForceConnector extends AbstractConnector {

   

    private static Log log;

    SoapBindingStub _service;
      
            
    private SObject[] getExistingUser(SoapBindingStub service, String identity) throws Exception {
        
		Schema schema = this.getSchema("account");
		String identityA = schema.getIdentityAttribute();
		
		identity = checkApostropheForIdentity(identity);
		String query = "select Id from User where " + identityA + "='" + identity + "'";

		SObject[] user = queryForObjects(service, query);
		if (user != null) {
			if (log.isDebugEnabled())
				log.debug("Found user representing " + query);
			return user;
		} else {
			return null;
		}

	}

    
   
    
    
    /**
     * In case of special characters " ' " or " \ " , they will be prefixed with " \ " to support SOQL query execution.
     */
	private String checkApostropheForIdentity(String identity) {
		if (Util.isEmpty(identity) || (!identity.contains("'") && !identity.contains("\\"))) {
			return identity;
		} else {
			StringBuilder identityStringBuilder = new StringBuilder(
					identity.length() + 8);
			for (int i = 0; i < identity.length(); i++) {
				char c = identity.charAt(i);
				if (c == '\\') {
					identityStringBuilder.append("\\\\");
				} else if (c == '\'') {
					identityStringBuilder.append("\\'");
				} else {
					identityStringBuilder.append(c);
				}
			}
			identity = identityStringBuilder.toString();
		}
		return identity;
	}
    
  
	/*
	 * Forming SOQL query string for accounts
	 */
		private String formAccountQuery(Schema schema,boolean readAll,String identity,String filter) throws Exception{
	    	StringBuffer query = new StringBuffer();
	    	try{
		    	if(schema!=null){
		    		if(schema.getAttributes()!=null){
			    		List attrList = schema.getAttributes();
			    		List<String> invalidSFField = new ArrayList <String>();
			    		if(!Util.isEmpty(attrList)){
				    		query.append("Select Id ");
				    		for(int i=0; i<attrList.size();i++)
				    		{
				    			//field names starting with _# are not Salesforce fields and are only logged
				    			if(((AttributeDefinition)attrList.get(i)).getName().startsWith("_#"))
				    			{
				    				invalidSFField.add(((AttributeDefinition)attrList.get(i)).getName());
				    				continue;
				    			}
				    			//Id field is already added to query while initializing query string
				    			if(!((AttributeDefinition)attrList.get(i)).getName().equals("Id")){
				    				if(((AttributeDefinition)attrList.get(i)).getName().equals("ProfileName")){
				    					query = query.append(" , Profile.Name");
				    				}else{
				    				if(((AttributeDefinition)attrList.get(i)).getName().equals("UserLicense")){
				    					query = query.append(" , Profile.UserLicense.Name");
				    				}else{
				    				if(((AttributeDefinition)attrList.get(i)).getName().equals("UserRoleName")){
				    					query = query.append(" , UserRole.Name");
				    				}
				    				else if(!((AttributeDefinition)attrList.get(i)).getName().equals("PublicGroups") && !((AttributeDefinition)attrList.get(i)).getName().equals("PermissionSet")){
				    					query =query.append(" , " + ((AttributeDefinition)attrList.get(i)).getName()) ;
				    				}
				    				}
				    				}
				    			}
				    		}//end for
				    		if(!Util.isEmpty(invalidSFField) && log.isInfoEnabled())
			    				log.info("List of Invalid SalesForce field that are not a part of salesForce system :" + invalidSFField.toString());
				    		query = query.append(" , Profile.Id , UserRole.Id from user");
				    		if(readAll)
				    			query = query.append(" WHERE user.IsActive = true");
				    		else{
				    			if(!Util.isEmpty(identity)){
				    				String identityA = schema.getIdentityAttribute();
				    				identity = checkApostropheForIdentity(identity); 
				    				query = query.append(" WHERE " + identityA + " = '" + identity +"'");
				    			}
				    			else if(!Util.isEmpty(filter) && filter.toUpperCase().contains("WHERE")){
				    					String [] arr = filter.toUpperCase().split("WHERE");
				    				if(arr.length > 0){
				    					query = query.append(" WHERE " + arr[1]);
				    				}
				    			}	    			
				    		}	    		
			    		}
		    		}
		    	}
	    	}catch(Exception e)
	    	{
	    		if(log.isDebugEnabled()) log.debug("EXCEPTION: " + e);
	    		throw new ConnectorException(e.getMessage());
	    	}
			return query.toString();
		}
		
		
		//Forming SOQL query string for groups
			private String formGroupQuery(SoapBindingStub service, Schema schema,String identity,String filter) throws Exception{
		    	StringBuffer query = new StringBuffer();
		    	try{
		    		List permFlags = getPermFlags(service);
		    			    		
		    		query.append("Select Id ");
			    	if(schema!=null){
			    		if(schema.getAttributes()!=null){
				    		List attrList = schema.getAttributes();
				    		if(!Util.isEmpty(attrList)){
					    		for(int i=0; i<attrList.size();i++)
					    		{
					    			//Id field is already added to query while initializing query string
					    			if(!((AttributeDefinition)attrList.get(i)).getName().equals("Id")){
					    				if(((AttributeDefinition)attrList.get(i)).getName().equals("UserLicense")){
					    					query.append(" , UserLicenseId");
					    					query.append(" , UserLicense.Name");
					    				}else{
					    					query = query.append(" , " + ((AttributeDefinition)attrList.get(i)).getName());
					    				}
					    			}
					    		}
				    		}
			    		}
			    	}
			    	if(!Util.isEmpty(permFlags)){
			    		for(int j=0;j<permFlags.size();j++)
			    			query.append(" , " + (String) permFlags.get(j));
			    	}
			    	
			    	query.append(" from Profile");
			    		
			    	if(!Util.isEmpty(identity)){
			    		query = query.append(" WHERE " + schema.getIdentityAttribute() + "  = '" + checkApostropheForIdentity(identity) + "'");
			    	}else{
			    		if(!Util.isEmpty(filter) && filter.toUpperCase().contains("WHERE")){
			    			String [] arr = filter.toUpperCase().split("WHERE");
			    			if(arr.length > 0){
			    				query = query.append(" WHERE " + arr[1]);
			    			}
			    		}
			    	}
		    	}catch(Exception e)
		    	{
		    		throw new ConnectorException(e.getMessage());
		    	}
				return query.toString();
			}
		
			private void findAssigneeIdPermissionSetNamesMap(Map<String,String> assigneeIdPermissionSetNamesMap, String identity) throws Exception{
	                            
				try {
					 	

					String query = "SELECT PermissionSetAssignment.AssigneeId," +
					 			"PermissionSetAssignment.PermissionSet.Name" +
					 			" FROM PermissionSetAssignment" + 
					 			" where PermissionSetAssignment.PermissionSet.IsOwnedByProfile=false ";	
					 			
					
					if(!Util.isEmpty(identity))
					 	query += " and PermissionSetAssignment.AssigneeId='" + checkApostropheForIdentity(identity) + "'";
					query += " order by PermissionSetAssignment.AssigneeId";

					
					QueryResult queryResult  = _service.query(query);
                    if (queryResult != null && queryResult.getRecords() != null) {
                         SObject[] sobjArr = queryResult.getRecords();
                         if (sobjArr != null && sobjArr.length > 0) {
						       
                             int i=0;
					         SObject sobj = null;
					         MessageElement[] msgEleArr = null;
					         String assigneeId = null;
                             String permissionSetName = null;
					         while(i<sobjArr.length){ 
					        	 assigneeId = null;
                                 permissionSetName=null;
                                 sobj = sobjArr[i];
					        	 if(sobj != null && sobj.get_any() != null){
					        		 msgEleArr = sobj.get_any();
					        		 if(msgEleArr != null && msgEleArr.length > 0){
					        			 MessageElement msgEleOne = msgEleArr[0];
                                          MessageElement msgEleTwo = msgEleArr[1];
                                          if(msgEleOne != null && msgEleTwo != null) {
                                               List msgEleOneList = msgEleOne.getChildren();
                                               List msgEleTwoList = msgEleTwo.getChildren();
                                               
                                               if(!Util.isEmpty(msgEleOneList) && !Util.isEmpty(msgEleTwoList) && msgEleOneList.get(0) != null && msgEleTwoList.get(2) != null && ((MessageElement)msgEleTwoList.get(2)).getChildren() != null) {
                                                    Text assigneeIdText = (Text) msgEleOneList.get(0);
                                                    assigneeId = assigneeIdText.getData();
                                                    
                                                    List permissionSetNameMseEleList = ((MessageElement)msgEleTwoList.get(2)).getChildren();
                                                    if(!Util.isEmpty(permissionSetNameMseEleList) && permissionSetNameMseEleList.get(0) != null) {
                                                         Text permissionSetNameText = (Text) permissionSetNameMseEleList.get(0);
                                                         permissionSetName = permissionSetNameText.getData();
                                                         
                                                    }
                                               
                                                    if(!Util.isEmpty(assigneeId) && !Util.isEmpty(permissionSetName)){
                                                                   putAssigneeIdAndPermissionSetNameIntoMap(assigneeId,permissionSetName,assigneeIdPermissionSetNamesMap);
                                               
                                                    }
                                               }
                                          }
					        			 
					        		 }//msgEleArr
					        	 }
					        	 i++;        	 
					         }//while loop
						}
					} 
					}catch(Exception e){
					     if(log.isDebugEnabled()) log.debug("EXCEPTION has occured and its being handled : ", e);
					   handleException(e);
					   //retry the query once the exception has been handled
					   findAssigneeIdPermissionSetNamesMap(assigneeIdPermissionSetNamesMap,identity);
					}//catch
						
			}
			
			
			private void findUserOrGroupIdAndGroupNameMap(Map<String,String> userOrGroupIdAndGroupNameMap, String identity) throws Exception{
                
			      try {
			               
			            String query = "SELECT UserOrGroupId," +
			                  "Group.Name" +
			                  " FROM GroupMember ";                    
			            
			            if(!Util.isEmpty(identity))
			                  query += " where UserOrGroupId='" + checkApostropheForIdentity(identity) + "'";
			            query += " order by UserOrGroupId";

			            
			            QueryResult queryResult  = _service.query(query);
			            if (queryResult != null && queryResult.getRecords() != null) {
			                  SObject[] sobjArr = queryResult.getRecords();
			                  if (sobjArr != null && sobjArr.length > 0) {
			                        int i=0;
			                        SObject sobj = null;
			                        MessageElement[] msgEleArr = null;
			                        String userOrGroupId = null;
			                        String groupName = null;
			                        while(i<sobjArr.length){
			                              userOrGroupId = null;
			                              groupName = null;
			                              sobj = sobjArr[i];
			                              if(sobj != null && sobj.get_any() != null){
			                                    msgEleArr = sobj.get_any();
			                                    if(msgEleArr != null && msgEleArr.length > 0){
			                                          MessageElement msgEleOne = msgEleArr[0];
			                                          MessageElement msgEleTwo = msgEleArr[1];
			                                          if(msgEleOne != null && msgEleTwo != null) {
			                                                List msgEleOneList = msgEleOne.getChildren();
			                                                List msgEleTwoList = msgEleTwo.getChildren();
			                                                
			                                                if(!Util.isEmpty(msgEleOneList) && !Util.isEmpty(msgEleTwoList) && msgEleOneList.get(0) != null && msgEleTwoList.get(2) != null && ((MessageElement)msgEleTwoList.get(2)).getChildren() != null) {
			                                                      Text userOrGroupIdText = (Text) msgEleOneList.get(0);
			                                                      userOrGroupId = userOrGroupIdText.getData();
			                                                      
			                                                      List groupNameMseEleList = ((MessageElement)msgEleTwoList.get(2)).getChildren();
			                                                      if(!Util.isEmpty(groupNameMseEleList) && groupNameMseEleList.get(0) != null) {
			                                                            Text groupNameText = (Text) groupNameMseEleList.get(0);
			                                                            groupName = groupNameText.getData();
			                                                            
			                                                      }
			                                                
			                                                      if(!Util.isEmpty(userOrGroupId) && !Util.isEmpty(groupName)){
			                                                                     putUserOrGroupIdAndGroupNameIntoMap(userOrGroupId,groupName,userOrGroupIdAndGroupNameMap);
			                                                  
			                                                      }
			                                                 }
			                                            }
			                                       
			                                    }//msgEleArr
			                              }
			                              i++;              
			                        }//while loop
			                  }
			            } 
			            }catch(Exception e){
			               if(log.isDebugEnabled()) log.debug("EXCEPTION has occured and its being handled : ", e);
			             handleException(e);
			             //retry the query once the exception has been handled
			             findUserOrGroupIdAndGroupNameMap(userOrGroupIdAndGroupNameMap,identity);
			            }//catch
                        
			}


			

			private void putAssigneeIdAndPermissionSetNameIntoMap(String assigneeId, String permissionSetName,   Map<String,String> assigneeIdPermissionSetNamesMap) throws Exception{
				
				try{
					
					if(assigneeIdPermissionSetNamesMap.containsKey(assigneeId)) {
						String oldValue = (String) assigneeIdPermissionSetNamesMap.get(assigneeId);
						String newValue = oldValue + "," + permissionSetName;
						assigneeIdPermissionSetNamesMap.remove(assigneeId);
						assigneeIdPermissionSetNamesMap.put(assigneeId, newValue);
					}
					else
						assigneeIdPermissionSetNamesMap.put(assigneeId,permissionSetName);					
					
					
				}catch(Exception e)
				{
					if(log.isDebugEnabled()) log.debug("EXCEPTION: " + e);
					throw new ConnectorException(e.getMessage());
				}
				
			}
			
			private void putUserOrGroupIdAndGroupNameIntoMap(String userOrGroupId, String groupName,  Map<String,String> userOrGroupIdAndGroupNameMap) throws Exception{
                
                try{
                      
                      if(userOrGroupIdAndGroupNameMap.containsKey(userOrGroupId)) {
                            String oldValue = (String) userOrGroupIdAndGroupNameMap.get(userOrGroupId);
                            String newValue = oldValue + "," + groupName;
                            userOrGroupIdAndGroupNameMap.remove(userOrGroupId);
                            userOrGroupIdAndGroupNameMap.put(userOrGroupId, newValue);
                      }
                      else
                            userOrGroupIdAndGroupNameMap.put(userOrGroupId,groupName);                    
                      
                      
                }catch(Exception e)
                {
                      if(log.isDebugEnabled()) log.debug("EXCEPTION: " + e);
                      throw new ConnectorException(e.getMessage());
                }
                
          }
			
	

}
