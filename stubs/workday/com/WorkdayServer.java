// Stand-in for the Workday tenant behind the Human_Resources web service, which can't be had here.
// It holds workers as the service's own XML (wd:Worker elements, wd = urn:com.workday/bsvc), read
// when first used from the XML file named by the system property workday.data:
//   <wd:Workers xmlns:wd="urn:com.workday/bsvc" user="isu@tenant" password="secret">
//     <wd:Worker> <wd:Worker_Reference wd:Descriptor="John Doe"><wd:ID wd:type="Employee_ID">21001</wd:ID>
//       </wd:Worker_Reference> <wd:Worker_Data><wd:Worker_ID>21001</wd:Worker_ID>...</wd:Worker_Data> </wd:Worker>
//     <wd:Organization wd:Reference_ID="ORG-1"/>
//     <wd:Transaction_Log_Entry wd:Worker="21001" wd:Type="Hire Employee"
//       wd:Updated="2026-01-05T10:00:00Z" wd:Effective="2026-01-05T00:00:00Z"/>
//   </wd:Workers>
// A Get_Workers request with transaction log criteria returns the workers with a log entry of a
// requested type updated and effective within the requested ranges; a contact change logs a
// "Contact Information Event".
// Calls must carry that user and password. Contact information changes last for the run.
// The service description (GET <url>/Human_Resources/v<version>?wsdl: the operations the service
// stub answers) is served over HTTP on 127.0.0.1 by serve(port); Basic credentials, when sent, must
// be the data's. Run: java workday.com.WorkdayServer <port>.
package workday.com;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.om.OMXMLBuilderFactory;
import org.apache.axis2.AxisFault;

public final class WorkdayServer {
    public static final String DATA = "workday.data";
    static final String NS = "urn:com.workday/bsvc";
    private static final WorkdayServer INSTANCE = new WorkdayServer();

    private String loadedFrom;
    private OMElement data;

    static WorkdayServer get() {
        return INSTANCE;
    }

    /**
     * Serves the service description on 127.0.0.1 at the port (0: a free one): the operations the
     * service stub answers. Basic credentials, when a caller sends them, must be the data's.
     */
    public static com.sun.net.httpserver.HttpServer serve(int port) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            String service = Human_ResourcesServiceStub.class.getSimpleName().replace("ServiceStub", "");
            int status = ex.getRequestURI().getPath().matches(".*/" + service + "/v[0-9.]+") ? 200 : 500;
            String text = "Verify that service name in URL is spelled correctly";
            String[] pair = standin.BasicAuth.credentials(ex.getRequestHeaders().getFirst("Authorization"));
            try {
                if (pair != null) {
                    get().login(pair[0], pair[1]);
                }
            } catch (AxisFault e) {
                status = 401;
                text = e.getMessage();
            }
            if (status == 200) {
                // The description built here holds only a wsdl:portType whose operation elements
                // are named after the service stub's one-parameter methods whose parameter type
                // ends in _Request, with no types, messages, binding or service elements, unlike
                // the full WSDL that Workday publishes for the Human_Resources service.
                StringBuilder wsdl = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><wsdl:definitions name=\"" + service
                        + "\" targetNamespace=\"" + NS + "\" xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\"><wsdl:portType name=\""
                        + service + "Port\">");
                for (java.lang.reflect.Method m : Human_ResourcesServiceStub.class.getDeclaredMethods()) {
                    String request = m.getParameterCount() == 1 ? m.getParameterTypes()[0].getSimpleName() : "";
                    if (request.endsWith("_Request")) {
                        wsdl.append("<wsdl:operation name=\"").append(request.replace("_Request", "")).append("\"/>");
                    }
                }
                text = wsdl.append("</wsdl:portType></wsdl:definitions>").toString();
            }
            byte[] body = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.setExecutor(null);
        http.start();
        return http;
    }

    public static void main(String[] args) throws java.io.IOException {
        System.out.println("Workday service description on port " + serve(args.length > 0 ? Integer.parseInt(args[0]) : 0).getAddress().getPort());
    }

    synchronized WorkdayServer login(String user, String password) throws AxisFault {
        String file = System.getProperty(DATA);
        if (file != null && !file.equals(loadedFrom)) {
            try (InputStream in = new FileInputStream(file)) {
                data = OMXMLBuilderFactory.createOMBuilder(in).getDocumentElement();
                data.build();
            } catch (Exception e) {
                throw new AxisFault("Cannot read Workday data " + file, e);
            }
            loadedFrom = file;
        }
        if (data == null || user == null || !user.equals(data.getAttributeValue(new QName("user")))
                || !String.valueOf(data.getAttributeValue(new QName("password"))).equals(password)) {
            throw new AxisFault("invalid username or password");
        }
        return this;
    }

    private static QName wd(String name) {
        return new QName(NS, name);
    }

    private List<OMElement> children(OMElement parent, String name) {
        List<OMElement> list = new ArrayList<>();
        for (Iterator<?> it = parent.getChildrenWithName(wd(name)); it.hasNext();) {
            list.add((OMElement) it.next());
        }
        return list;
    }

    private OMElement child(OMElement parent, String name) {
        OMElement c = parent.getFirstChildWithName(wd(name));
        if (c == null) {
            c = parent.getOMFactory().createOMElement(wd(name), parent);
        }
        return c;
    }

    /** The worker with that reference ID (of that type, or its Worker_ID), or null. */
    private OMElement worker(WorkerObjectIDType id) {
        String type = id.getType() == null ? null : id.getType().getWorkerReferenceEnumeration();
        for (OMElement w : children(data, "Worker")) {
            for (OMElement ref : children(child(w, "Worker_Reference"), "ID")) {
                if (id.getString().equals(ref.getText()) && (type == null || type.equals(ref.getAttributeValue(wd("type"))))) {
                    return w;
                }
            }
            OMElement workerId = child(w, "Worker_Data").getFirstChildWithName(wd("Worker_ID"));
            if (workerId != null && id.getString().equals(workerId.getText())) {
                return w;
            }
        }
        return null;
    }

    private OMElement worker(WorkerObjectType ref) throws Validation_FaultMsg {
        for (WorkerObjectIDType id : ref.getID()) {
            OMElement w = worker(id);
            if (w != null) {
                return w;
            }
        }
        String id = ref.getID()[0].getString();
        String type = ref.getID()[0].getType() == null ? "" : ref.getID()[0].getType().getWorkerReferenceEnumeration();
        Validation_ErrorType error = new Validation_ErrorType();
        error.setMessage("Invalid ID value.  '" + id + "' is not a valid ID value for type = '" + type + "'");
        Validation_FaultType fault = new Validation_FaultType();
        fault.addValidation_Error(error);
        Validation_Fault message = new Validation_Fault();
        message.setValidation_Fault(fault);
        Validation_FaultMsg e = new Validation_FaultMsg("Validation error occurred. " + error.getMessage());
        e.setFaultMessage(message);
        throw e;
    }

    synchronized Get_Workers_Response getWorkers(Get_Workers_RequestType request) throws Validation_FaultMsg {
        List<OMElement> found = new ArrayList<>();
        Worker_Request_ReferencesType refs = request.getRequest_References();
        if (refs != null && refs.getWorker_Reference() != null) {
            for (WorkerObjectType ref : refs.getWorker_Reference()) {
                try {
                    found.add(worker(ref));
                } catch (Validation_FaultMsg e) {
                    if (!refs.getSkip_Non_Existing_Instances()) {
                        throw e;
                    }
                }
            }
        } else {
            found.addAll(children(data, "Worker"));
        }
        Worker_Request_CriteriaType criteria = request.getRequest_Criteria();
        if (criteria != null && criteria.getTransaction_Log_Criteria_Data() != null) {
            found.removeIf(w -> !logged(w, criteria.getTransaction_Log_Criteria_Data()));
        }
        Response_FilterType filter = request.getResponse_Filter();
        int page = filter != null && filter.getPage() != null ? filter.getPage().getPage_type0().intValue() : 1;
        int count = filter != null && filter.getCount() != null ? filter.getCount().getCount_type0().intValue() : 100;
        Workers_Response_DataType workers = new Workers_Response_DataType();
        workers.setWorker(new WorkerType[0]);
        for (OMElement w : found.subList(Math.min((page - 1) * count, found.size()), Math.min(page * count, found.size()))) {
            WorkerType worker = new WorkerType();
            worker.setWorker(w.cloneOMElement());
            workers.addWorker(worker);
        }
        Total_Pages_type1 pages = new Total_Pages_type1();
        pages.setTotal_Pages_type0(new BigDecimal((found.size() + count - 1) / count));
        Response_ResultsType results = new Response_ResultsType();
        results.setTotal_Pages(pages);
        Get_Workers_ResponseType type = new Get_Workers_ResponseType();
        type.setResponse_Results(results);
        type.setResponse_Data(workers);
        Get_Workers_Response response = new Get_Workers_Response();
        response.setGet_Workers_Response(type);
        return response;
    }

    private String workerId(OMElement worker) {
        OMElement id = child(worker, "Worker_Data").getFirstChildWithName(wd("Worker_ID"));
        return id == null ? null : id.getText();
    }

    /** Whether the worker has a log entry matching one of the criteria. */
    private boolean logged(OMElement worker, Transaction_Log_CriteriaType[] criteria) {
        String id = workerId(worker);
        for (OMElement entry : children(data, "Transaction_Log_Entry")) {
            if (id == null || !id.equals(entry.getAttributeValue(wd("Worker")))) {
                continue;
            }
            for (Transaction_Log_CriteriaType c : criteria) {
                if (c != null && typeMatches(entry, c) && inRange(entry, c.getTransaction_Date_Range_Data())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean typeMatches(OMElement entry, Transaction_Log_CriteriaType c) {
        Transaction_Log_CriteriaTypeChoice_type0 choice = c.getTransaction_Log_CriteriaTypeChoice_type0();
        Transaction_Log_TypeObjectType[] types = choice == null || choice.getTransaction_Type_References() == null ? null
                : choice.getTransaction_Type_References().getTransaction_Type_Reference();
        if (types == null || types.length == 0) {
            return true;
        }
        for (Transaction_Log_TypeObjectType t : types) {
            for (Transaction_Log_TypeObjectIDType id : t.getID()) {
                if (id.getString().equals(entry.getAttributeValue(wd("Type")))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean inRange(OMElement entry, Effective_And_Updated_DateTime_DataType range) {
        if (range == null) {
            return true;
        }
        java.time.Instant updated = java.time.Instant.parse(entry.getAttributeValue(wd("Updated")));
        java.time.Instant effective = java.time.Instant.parse(entry.getAttributeValue(wd("Effective")));
        return within(updated, range.getUpdated_From(), range.getUpdated_Through())
                && within(effective, range.getEffective_From(), range.getEffective_Through());
    }

    private static boolean within(java.time.Instant t, java.util.Calendar from, java.util.Calendar through) {
        return (from == null || !t.isBefore(from.toInstant())) && (through == null || !t.isAfter(through.toInstant()));
    }

    static OMElement responseElement(QName name, OMFactory factory, Get_Workers_ResponseType response) {
        OMNamespace ns = factory.createOMNamespace(NS, "wd");
        OMElement root = factory.createOMElement("Get_Workers_Response", ns);
        OMElement results = factory.createOMElement("Response_Results", ns, root);
        factory.createOMElement("Total_Pages", ns, results)
                .setText(response.getResponse_Results().getTotal_Pages().getTotal_Pages_type0().toString());
        OMElement data = factory.createOMElement("Response_Data", ns, root);
        for (WorkerType w : response.getResponse_Data().getWorker()) {
            data.addChild(w.getWorker().cloneOMElement());
        }
        return root;
    }

    synchronized Get_Organizations_Response getOrganizations() {
        Organization_Response_DataType orgs = new Organization_Response_DataType();
        for (OMElement o : children(data, "Organization")) {
            Organization_WWS_DataType d = new Organization_WWS_DataType();
            d.setReference_ID(o.getAttributeValue(wd("Reference_ID")));
            Organization_WWSType org = new Organization_WWSType();
            org.setOrganization_Data(d);
            orgs.addOrganization(org);
        }
        Total_Pages_type1 pages = new Total_Pages_type1();
        // Total_Pages is fixed at 1 and every wd:Organization in the data comes back in this one
        // response, since the method takes no request and so applies no page or count filter,
        // whereas Workday pages Get_Organizations results the way getWorkers pages workers here.
        pages.setTotal_Pages_type0(BigDecimal.ONE);
        Response_ResultsType results = new Response_ResultsType();
        results.setTotal_Pages(pages);
        Get_Organizations_ResponseType type = new Get_Organizations_ResponseType();
        type.setResponse_Results(results);
        type.setResponse_Data(orgs);
        Get_Organizations_Response response = new Get_Organizations_Response();
        response.setGet_Organizations_Response(type);
        return response;
    }

    /** Sets each given email address and phone on the worker, replacing the one of the same usage type. */
    synchronized void maintainContactInformation(Maintain_Contact_Information_for_Person_Event_RequestType request)
            throws Validation_FaultMsg {
        Contact_Information_for_Person_Event_DataType event = request.getMaintain_Contact_Information_Data();
        OMElement worker = worker(event.getWorker_Reference());
        OMElement contact = child(child(child(worker, "Worker_Data"), "Personal_Data"), "Contact_Data");
        Contact_Information_DataType info = event.getWorker_Contact_Information_Data();
        OMFactory f = OMAbstractFactory.getOMFactory();
        OMNamespace ns = f.createOMNamespace(NS, "wd");
        OMElement log = f.createOMElement("Transaction_Log_Entry", ns, data);
        log.addAttribute("Worker", workerId(worker), ns);
        log.addAttribute("Type", "Contact Information Event", ns);
        log.addAttribute("Updated", java.time.Instant.now().toString(), ns);
        log.addAttribute("Effective", (event.getEffective_Date() != null ? event.getEffective_Date().toInstant()
                : java.time.Instant.now()).toString(), ns);
        for (Email_Address_Information_DataType email : info.getEmail_Address_Data() == null
                ? new Email_Address_Information_DataType[0] : info.getEmail_Address_Data()) {
            if (email == null) {
                continue; // an array entry left empty is not sent
            }
            OMElement e = f.createOMElement("Email_Address_Data", ns);
            f.createOMElement("Email_Address", ns, e).setText(email.getEmail_Address());
            put(contact, e, usage(f, ns, e, email.getUsage_Data()), request.getAdd_Only());
        }
        for (Phone_Information_DataType phone : info.getPhone_Data() == null ? new Phone_Information_DataType[0] : info.getPhone_Data()) {
            if (phone == null) {
                continue;
            }
            OMElement e = f.createOMElement("Phone_Data", ns);
            text(f, ns, e, "International_Phone_Code", phone.getInternational_Phone_Code());
            text(f, ns, e, "Area_Code", phone.getArea_Code());
            text(f, ns, e, "Phone_Number", phone.getPhone_Number());
            text(f, ns, e, "Phone_Extension", phone.getPhone_Extension());
            put(contact, e, usage(f, ns, e, phone.getUsage_Data()), request.getAdd_Only());
        }
    }

    private static void text(OMFactory f, OMNamespace ns, OMElement parent, String name, String value) {
        if (value != null) {
            f.createOMElement(name, ns, parent).setText(value);
        }
    }

    /** Writes the usage data and returns the usage type ID (WORK, HOME, ...). */
    private static String usage(OMFactory f, OMNamespace ns, OMElement parent, Communication_Method_Usage_Information_DataType[] usages) {
        String type = null;
        for (Communication_Method_Usage_Information_DataType u : usages == null ? new Communication_Method_Usage_Information_DataType[0] : usages) {
            OMElement usage = f.createOMElement("Usage_Data", ns, parent);
            usage.addAttribute("Public", String.valueOf(Boolean.TRUE.equals(u.getPublic())), ns);
            for (Communication_Usage_Type_DataType t : u.getType_Data()) {
                OMElement typeData = f.createOMElement("Type_Data", ns, usage);
                typeData.addAttribute("Primary", String.valueOf(Boolean.TRUE.equals(t.getPrimary())), ns);
                OMElement ref = f.createOMElement("Type_Reference", ns, typeData);
                for (Communication_Usage_TypeObjectIDType id : t.getType_Reference().getID()) {
                    OMElement idElement = f.createOMElement("ID", ns, ref);
                    idElement.addAttribute("type", id.getType().getCommunication_Usage_TypeReferenceEnumeration(), ns);
                    // reference IDs match whatever their case and are kept in the tenant's upper-case form
                    type = id.getString().toUpperCase();
                    idElement.setText(type);
                }
            }
        }
        return type;
    }

    /**
     * Adds the entry. Without addOnly it replaces the entries of the same usage type; with it, an
     * older entry of that type stops being primary.
     */
    private void put(OMElement contact, OMElement entry, String usageType, boolean addOnly) {
        if (addOnly) {
            for (OMElement old : children(contact, entry.getLocalName())) {
                if (usageType != null && old.toString().contains(">" + usageType + "<")) {
                    for (Iterator<?> it = old.getDescendants(false); it.hasNext();) {
                        Object n = it.next();
                        if (n instanceof OMElement && "Type_Data".equals(((OMElement) n).getLocalName())) {
                            ((OMElement) n).addAttribute("Primary", "false", ((OMElement) n).getNamespace());
                        }
                    }
                }
            }
        } else {
            for (OMElement old : children(contact, entry.getLocalName())) {
                for (Iterator<?> it = old.getDescendants(false); it.hasNext();) {
                    Object n = it.next();
                    if (n instanceof OMElement && "ID".equals(((OMElement) n).getLocalName()) && usageType != null
                            && usageType.equals(((OMElement) n).getText())) {
                        old.detach();
                        break;
                    }
                }
            }
        }
        contact.addChild(entry);
    }
}
