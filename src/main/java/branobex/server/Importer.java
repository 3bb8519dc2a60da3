package branobex.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import branobex.api.BranoBexContext;
import branobex.object.BranoBexObject;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.XMLObjectFactory;

/**
 * Imports an XML file into the store. The root element {@code <branobex>} holds objects in
 * the XML of XMLObjectFactory, e.g. {@code <Configuration name="SystemConfiguration">...},
 * and {@code <ImportExecutor class="..."/>} elements naming classes to run, in file order.
 * An object replaces the stored object of its class with the same name (an identity's stored
 * accounts with it: one on the same application, instance and native identity is kept under its
 * id, the others are removed). Each object and
 * each executor is committed on its own. A root element that is itself an object imports
 * that one object.
 */
public class Importer {

    private static final Log log = LogFactory.getLog(Importer.class);

    public static final String EL_ROOT = "branobex";
    public static final String EL_EXECUTOR = "ImportExecutor";
    public static final String ATT_CLASS = "class";

    private final BranoBexContext _context;

    public Importer(BranoBexContext context) {
        _context = context;
    }

    /**
     * Imports XML text, or the file or class path resource of that name.
     * @return the number of objects saved
     */
    public int importXml(String xmlOrPath) throws GeneralException {
        return importXml(readIfPath(xmlOrPath), new ImportExecutor.Context(_context));
    }

    /**
     * Imports XML text; the executors it names run with the given import context.
     * @return the number of objects saved
     */
    public int importXml(String xml, ImportExecutor.Context executorContext) throws GeneralException {
        if (xml == null || xml.trim().isEmpty()) {
            throw new GeneralException("Nothing to import");
        }
        if (executorContext == null) {
            executorContext = new ImportExecutor.Context(_context);
        }
        Element root = parse(xml);
        int saved = 0;
        if (!EL_ROOT.equals(root.getTagName())) {
            return importElement(root, executorContext);
        }
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                saved += importElement((Element) node, executorContext);
            }
        }
        return saved;
    }

    private int importElement(Element element, ImportExecutor.Context executorContext) throws GeneralException {
        if (EL_EXECUTOR.equals(element.getTagName())) {
            runExecutor(element.getAttribute(ATT_CLASS), executorContext);
            return 0;
        }
        Object obj = XMLObjectFactory.getInstance().parseElement(element, _context);
        if (!(obj instanceof BranoBexObject)) {
            throw new GeneralException("<" + element.getTagName() + "> is not a persisted object");
        }
        save((BranoBexObject) obj);
        return 1;
    }

    private void save(BranoBexObject obj) throws GeneralException {
        List<Link> replaced = new ArrayList<Link>();
        if (obj.getId() == null && obj.getName() != null) {
            BranoBexObject existing = _context.getObjectByName(obj.getClass(), obj.getName());
            if (existing != null) {
                obj.setId(existing.getId());
                obj.setCreated(existing.getCreated());
                obj.setSignificantModified(existing.getSignificantModified());
                if (existing instanceof Identity) {
                    replaced = keepAccounts((Identity) existing, (Identity) obj);
                }
                _context.decache(existing);
            }
        }
        _context.saveObject(obj);
        for (Link link : replaced) {
            _context.removeObject(_context.getObjectById(Link.class, link.getId()));
        }
        _context.commitTransaction();
        log.info("Imported " + obj.getClass().getSimpleName() + ":" + obj.getName());
    }

    /**
     * Gives each imported account the id of the stored account it stands for; the stored
     * accounts that none stands for are returned.
     */
    private static List<Link> keepAccounts(Identity stored, Identity imported) {
        List<Link> others = new ArrayList<Link>();
        if (stored.getLinks() != null) {
            others.addAll(stored.getLinks());
        }
        for (Link link : Util.iterate(imported.getLinks())) {
            for (Iterator<Link> it = others.iterator(); it.hasNext(); ) {
                Link old = it.next();
                boolean same = (link.getId() != null) ? link.getId().equals(old.getId())
                        : Objects.equals(old.getApplicationName(), link.getApplicationName())
                          && Objects.equals(old.getInstance(), link.getInstance())
                          && Objects.equals(old.getNativeIdentity(), link.getNativeIdentity());
                if (same) {
                    link.setId(old.getId());
                    link.setCreated(old.getCreated());
                    it.remove();
                    break;
                }
            }
        }
        return others;
    }

    private void runExecutor(String className, ImportExecutor.Context executorContext) throws GeneralException {
        ImportExecutor executor;
        try {
            Class<?> cls = Class.forName(className);
            executor = (ImportExecutor) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new GeneralException("Unable to create ImportExecutor " + className, e);
        }
        log.info("Running " + className);
        executor.execute(executorContext);
        executorContext.getContext().commitTransaction();
    }

    private static Element parse(String xml) throws GeneralException {
        try {
            javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            f.setExpandEntityReferences(false);
            return f.newDocumentBuilder()
                    .parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)))
                    .getDocumentElement();
        } catch (Exception e) {
            throw new GeneralException("Unable to parse import XML: " + e.getMessage(), e);
        }
    }

    private static String readIfPath(String xmlOrPath) throws GeneralException {
        if (xmlOrPath == null || xmlOrPath.trim().startsWith("<")) {
            return xmlOrPath;
        }
        String name = xmlOrPath.trim();
        try {
            Path path = Paths.get(name);
            if (Files.isRegularFile(path)) {
                return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            }
            try (InputStream in = Importer.class.getClassLoader().getResourceAsStream(name)) {
                if (in != null) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            throw new GeneralException("Unable to read " + name, e);
        }
        throw new GeneralException("No file or resource " + name);
    }
}
