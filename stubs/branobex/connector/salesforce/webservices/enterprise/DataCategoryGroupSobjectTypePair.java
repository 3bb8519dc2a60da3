// Stand-in for the generated Salesforce enterprise type DataCategoryGroupSobjectTypePair; only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class DataCategoryGroupSobjectTypePair implements java.io.Serializable {
}
