// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

/**
 * Holds 39 boolean flags that choose which worker data a response should include or leave out,
 * each with a plain getter and setter and no other logic, so every flag reads false until it is
 * set.
 */
public class Worker_Response_GroupType {
    private boolean localExclude_Companies;
    private boolean localExclude_Company_Hierarchies;
    private boolean localExclude_Cost_Center_Hierarchies;
    private boolean localExclude_Cost_Centers;
    private boolean localExclude_Custom_Organizations;
    private boolean localExclude_Location_Hierarchies;
    private boolean localExclude_Matrix_Organizations;
    private boolean localExclude_Organization_Support_Role_Data;
    private boolean localExclude_Pay_Groups;
    private boolean localExclude_Region_Hierarchies;
    private boolean localExclude_Regions;
    private boolean localExclude_Supervisory_Organizations;
    private boolean localExclude_Teams;
    private boolean localInclude_Account_Provisioning;
    private boolean localInclude_Background_Check_Data;
    private boolean localInclude_Benefit_Eligibility;
    private boolean localInclude_Benefit_Enrollments;
    private boolean localInclude_Career;
    private boolean localInclude_Compensation;
    private boolean localInclude_Development_Items;
    private boolean localInclude_Employee_Contract_Data;
    private boolean localInclude_Employee_Review;
    private boolean localInclude_Employment_Information;
    private boolean localInclude_Feedback_Received;
    private boolean localInclude_Goals;
    private boolean localInclude_Management_Chain_Data;
    private boolean localInclude_Organizations;
    private boolean localInclude_Personal_Information;
    private boolean localInclude_Photo;
    private boolean localInclude_Qualifications;
    private boolean localInclude_Reference;
    private boolean localInclude_Related_Persons;
    private boolean localInclude_Roles;
    private boolean localInclude_Skills;
    private boolean localInclude_Succession_Profile;
    private boolean localInclude_Talent_Assessment;
    private boolean localInclude_Transaction_Log_Data;
    private boolean localInclude_User_Account;
    private boolean localInclude_Worker_Documents;

    public boolean getExclude_Companies() {
        return localExclude_Companies;
    }

    public void setExclude_Companies(boolean value) {
        localExclude_Companies = value;
    }

    public boolean getExclude_Company_Hierarchies() {
        return localExclude_Company_Hierarchies;
    }

    public void setExclude_Company_Hierarchies(boolean value) {
        localExclude_Company_Hierarchies = value;
    }

    public boolean getExclude_Cost_Center_Hierarchies() {
        return localExclude_Cost_Center_Hierarchies;
    }

    public void setExclude_Cost_Center_Hierarchies(boolean value) {
        localExclude_Cost_Center_Hierarchies = value;
    }

    public boolean getExclude_Cost_Centers() {
        return localExclude_Cost_Centers;
    }

    public void setExclude_Cost_Centers(boolean value) {
        localExclude_Cost_Centers = value;
    }

    public boolean getExclude_Custom_Organizations() {
        return localExclude_Custom_Organizations;
    }

    public void setExclude_Custom_Organizations(boolean value) {
        localExclude_Custom_Organizations = value;
    }

    public boolean getExclude_Location_Hierarchies() {
        return localExclude_Location_Hierarchies;
    }

    public void setExclude_Location_Hierarchies(boolean value) {
        localExclude_Location_Hierarchies = value;
    }

    public boolean getExclude_Matrix_Organizations() {
        return localExclude_Matrix_Organizations;
    }

    public void setExclude_Matrix_Organizations(boolean value) {
        localExclude_Matrix_Organizations = value;
    }

    public boolean getExclude_Organization_Support_Role_Data() {
        return localExclude_Organization_Support_Role_Data;
    }

    public void setExclude_Organization_Support_Role_Data(boolean value) {
        localExclude_Organization_Support_Role_Data = value;
    }

    public boolean getExclude_Pay_Groups() {
        return localExclude_Pay_Groups;
    }

    public void setExclude_Pay_Groups(boolean value) {
        localExclude_Pay_Groups = value;
    }

    public boolean getExclude_Region_Hierarchies() {
        return localExclude_Region_Hierarchies;
    }

    public void setExclude_Region_Hierarchies(boolean value) {
        localExclude_Region_Hierarchies = value;
    }

    public boolean getExclude_Regions() {
        return localExclude_Regions;
    }

    public void setExclude_Regions(boolean value) {
        localExclude_Regions = value;
    }

    public boolean getExclude_Supervisory_Organizations() {
        return localExclude_Supervisory_Organizations;
    }

    public void setExclude_Supervisory_Organizations(boolean value) {
        localExclude_Supervisory_Organizations = value;
    }

    public boolean getExclude_Teams() {
        return localExclude_Teams;
    }

    public void setExclude_Teams(boolean value) {
        localExclude_Teams = value;
    }

    public boolean getInclude_Account_Provisioning() {
        return localInclude_Account_Provisioning;
    }

    public void setInclude_Account_Provisioning(boolean value) {
        localInclude_Account_Provisioning = value;
    }

    public boolean getInclude_Background_Check_Data() {
        return localInclude_Background_Check_Data;
    }

    public void setInclude_Background_Check_Data(boolean value) {
        localInclude_Background_Check_Data = value;
    }

    public boolean getInclude_Benefit_Eligibility() {
        return localInclude_Benefit_Eligibility;
    }

    public void setInclude_Benefit_Eligibility(boolean value) {
        localInclude_Benefit_Eligibility = value;
    }

    public boolean getInclude_Benefit_Enrollments() {
        return localInclude_Benefit_Enrollments;
    }

    public void setInclude_Benefit_Enrollments(boolean value) {
        localInclude_Benefit_Enrollments = value;
    }

    public boolean getInclude_Career() {
        return localInclude_Career;
    }

    public void setInclude_Career(boolean value) {
        localInclude_Career = value;
    }

    public boolean getInclude_Compensation() {
        return localInclude_Compensation;
    }

    public void setInclude_Compensation(boolean value) {
        localInclude_Compensation = value;
    }

    public boolean getInclude_Development_Items() {
        return localInclude_Development_Items;
    }

    public void setInclude_Development_Items(boolean value) {
        localInclude_Development_Items = value;
    }

    public boolean getInclude_Employee_Contract_Data() {
        return localInclude_Employee_Contract_Data;
    }

    public void setInclude_Employee_Contract_Data(boolean value) {
        localInclude_Employee_Contract_Data = value;
    }

    public boolean getInclude_Employee_Review() {
        return localInclude_Employee_Review;
    }

    public void setInclude_Employee_Review(boolean value) {
        localInclude_Employee_Review = value;
    }

    public boolean getInclude_Employment_Information() {
        return localInclude_Employment_Information;
    }

    public void setInclude_Employment_Information(boolean value) {
        localInclude_Employment_Information = value;
    }

    public boolean getInclude_Feedback_Received() {
        return localInclude_Feedback_Received;
    }

    public void setInclude_Feedback_Received(boolean value) {
        localInclude_Feedback_Received = value;
    }

    public boolean getInclude_Goals() {
        return localInclude_Goals;
    }

    public void setInclude_Goals(boolean value) {
        localInclude_Goals = value;
    }

    public boolean getInclude_Management_Chain_Data() {
        return localInclude_Management_Chain_Data;
    }

    public void setInclude_Management_Chain_Data(boolean value) {
        localInclude_Management_Chain_Data = value;
    }

    public boolean getInclude_Organizations() {
        return localInclude_Organizations;
    }

    public void setInclude_Organizations(boolean value) {
        localInclude_Organizations = value;
    }

    public boolean getInclude_Personal_Information() {
        return localInclude_Personal_Information;
    }

    public void setInclude_Personal_Information(boolean value) {
        localInclude_Personal_Information = value;
    }

    public boolean getInclude_Photo() {
        return localInclude_Photo;
    }

    public void setInclude_Photo(boolean value) {
        localInclude_Photo = value;
    }

    public boolean getInclude_Qualifications() {
        return localInclude_Qualifications;
    }

    public void setInclude_Qualifications(boolean value) {
        localInclude_Qualifications = value;
    }

    public boolean getInclude_Reference() {
        return localInclude_Reference;
    }

    public void setInclude_Reference(boolean value) {
        localInclude_Reference = value;
    }

    public boolean getInclude_Related_Persons() {
        return localInclude_Related_Persons;
    }

    public void setInclude_Related_Persons(boolean value) {
        localInclude_Related_Persons = value;
    }

    public boolean getInclude_Roles() {
        return localInclude_Roles;
    }

    public void setInclude_Roles(boolean value) {
        localInclude_Roles = value;
    }

    public boolean getInclude_Skills() {
        return localInclude_Skills;
    }

    public void setInclude_Skills(boolean value) {
        localInclude_Skills = value;
    }

    public boolean getInclude_Succession_Profile() {
        return localInclude_Succession_Profile;
    }

    public void setInclude_Succession_Profile(boolean value) {
        localInclude_Succession_Profile = value;
    }

    public boolean getInclude_Talent_Assessment() {
        return localInclude_Talent_Assessment;
    }

    public void setInclude_Talent_Assessment(boolean value) {
        localInclude_Talent_Assessment = value;
    }

    public boolean getInclude_Transaction_Log_Data() {
        return localInclude_Transaction_Log_Data;
    }

    public void setInclude_Transaction_Log_Data(boolean value) {
        localInclude_Transaction_Log_Data = value;
    }

    public boolean getInclude_User_Account() {
        return localInclude_User_Account;
    }

    public void setInclude_User_Account(boolean value) {
        localInclude_User_Account = value;
    }

    public boolean getInclude_Worker_Documents() {
        return localInclude_Worker_Documents;
    }

    public void setInclude_Worker_Documents(boolean value) {
        localInclude_Worker_Documents = value;
    }
}
