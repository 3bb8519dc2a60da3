// Stand-in for the generated Salesforce enterprise type DescribeLayoutResult; only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class DescribeLayoutResult implements java.io.Serializable {
}
