// Stand-in for the class generated from the Tenrox web services WSDL (not on any registry):
// a Tenrox user, read and written by the connector through its getters and setters.
package eldevan.connector.tenrox.webservices;

import java.math.BigDecimal;

public class User implements java.io.Serializable {
    private Integer uniqueId;
    private String loginName;
    private String password;
    private String firstName;
    private String lastName;
    /**
     * A new User here starts with this security value, access status 1 and zero forecasts, whereas
     * WSDL-generated beans leave unset fields null.
     */
    private String security = "STDUSER";
    private Short userAccessStatus = Short.valueOf((short) 1);
    private Integer approvalGroupId;
    private Integer resourceGroupId;
    private Integer functionalGroupId;
    private BigDecimal forcastBillable = BigDecimal.ZERO.setScale(8);
    private BigDecimal forcastCosted = BigDecimal.ZERO.setScale(8);

    User copy() {
        User u = new User();
        u.uniqueId = uniqueId;
        u.loginName = loginName;
        u.password = password;
        u.firstName = firstName;
        u.lastName = lastName;
        u.security = security;
        u.userAccessStatus = userAccessStatus;
        u.approvalGroupId = approvalGroupId;
        u.resourceGroupId = resourceGroupId;
        u.functionalGroupId = functionalGroupId;
        u.forcastBillable = forcastBillable;
        u.forcastCosted = forcastCosted;
        return u;
    }

    public Integer getUniqueId() { return uniqueId; }
    public void setUniqueId(Integer uniqueId) { this.uniqueId = uniqueId; }
    public String getLoginName() { return loginName; }
    public void setLoginName(String loginName) { this.loginName = loginName; }
    /**
     * Package-private only in this stub, whereas generated beans give each property a public
     * getter.
     */
    String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getSecurity() { return security; }
    public void setSecurity(String security) { this.security = security; }
    public Short getUserAccessStatus() { return userAccessStatus; }
    public void setUserAccessStatus(Short userAccessStatus) { this.userAccessStatus = userAccessStatus; }
    public Integer getApprovalGroupId() { return approvalGroupId; }
    public void setApprovalGroupId(Integer approvalGroupId) { this.approvalGroupId = approvalGroupId; }
    public Integer getResourceGroupId() { return resourceGroupId; }
    public void setResourceGroupId(Integer resourceGroupId) { this.resourceGroupId = resourceGroupId; }
    public Integer getFunctionalGroupId() { return functionalGroupId; }
    public void setFunctionalGroupId(Integer functionalGroupId) { this.functionalGroupId = functionalGroupId; }
    public BigDecimal getForcastBillable() { return forcastBillable; }
    public void setForcastBillable(BigDecimal forcastBillable) { this.forcastBillable = forcastBillable; }
    public BigDecimal getForcastCosted() { return forcastCosted; }
    public void setForcastCosted(BigDecimal forcastCosted) { this.forcastCosted = forcastCosted; }
}
