// Stand-in for the generated Salesforce enterprise type DescribeGlobalResult; only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class DescribeGlobalResult implements java.io.Serializable {
}
