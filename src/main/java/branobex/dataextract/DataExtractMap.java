/*
 * Groups object instance details into ObjectSelectionSets keyed by a string built from an object
 * type and a class name, and exposes that map as the XML property "objectsMap". add sends each
 * detail to the set for its key and creates the set the first time the key is seen. remove deletes
 * a detail from an existing set but leaves the set in the map even when it becomes empty, so size
 * and isEmpty count details rather than map entries. subset drains up to a given number of details
 * out of this map into a new one, so repeated calls split the contents into batches.
 */
package branobex.dataextract;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.ObjectSelectionSet.ObjectInstanceDetails;
import branobex.tools.Util;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLProperty;

public class DataExtractMap extends AbstractXmlObject {

    private static Log log = LogFactory.getLog(DataExtractMap.class);

    /**
     * Keys come from createKey. Values may be null or hold empty detail sets, and size, isEmpty
     * and subset all skip such entries.
     */
    private Map<String, ObjectSelectionSet> map;

    public DataExtractMap() {
        map = new HashMap<String, ObjectSelectionSet>();
    }

    public int size() {
        // Sums the sizes of the detail sets rather than counting keys; for example, two keys
        // holding 3 and 0 details give 3.
        int size = 0;

        Iterator<Map.Entry<String, ObjectSelectionSet>> it =
            map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ObjectSelectionSet> entry = it.next();
            ObjectSelectionSet oss = entry.getValue();
            if (oss != null && !Util.isEmpty(oss.getObjectInstanceDetailsSet())) {
                size += oss.getObjectInstanceDetailsSet().size();
            }
        }
        return size;
    }

    /**
     * clazz must not be null, because createKey calls clazz.getName().
     */
    public void add(String typ, Class clazz, ObjectInstanceDetails instanceDetails) {
        String key = createKey(typ, clazz);
        ObjectSelectionSet ss = get(key);
        if (ss != null) {
            ss.add(instanceDetails);
        }
        else {
            ObjectSelectionSet objSelSet = new ObjectSelectionSet(typ, clazz);
            objSelSet.add(instanceDetails);
            put(key, objSelSet);
        }
    }


    public void add(ObjectSelection objSel) {
        // A null selection is ignored.
        if (objSel != null) {
            add(objSel.getObjectType(), objSel.getTypeClass(),
                objSel.getObjectInstanceDetails());
        }
    }

    public void remove(ObjectSelection objSel) {
        if (objSel != null) {
            Class clazz = objSel.getTypeClass();
            String type = objSel.getObjectType();
            // A selection with no class or an empty type is skipped, so createKey is never reached
            // with a null class.
            if (clazz != null && Util.isNotNullOrEmpty(type)) {
                String key = createKey(type, clazz);
                ObjectSelectionSet ss = get(key);
                if (ss != null) {
                    Set detailsSet = ss.getObjectInstanceDetailsSet();
                    if (detailsSet != null) {
                        // The set stays in the map even when this removes its last detail.
                        ss.getObjectInstanceDetailsSet().remove(objSel.getObjectInstanceDetails());
                    }
                }
            }
        }
    }

    public Iterator<ObjectSelection> iterator() {
        return new ObjectSelectionIterator(this);
    }

    @XMLProperty(xmlname="objectsMap")
    public  Map<String, ObjectSelectionSet> getMap() {
        return map;
    }

    public  void setMap(Map<String, ObjectSelectionSet> map) {
        this.map = map;
    }

    /**
     * Moves up to max instance details out of this map into a new one.
     */
    public DataExtractMap subset(int max)  {

        // A new map is always returned, and it is empty when max is zero or negative.
        DataExtractMap subset = new DataExtractMap();

        if (max > 0) {
            int i = 0;
            Iterator<Map.Entry<String, ObjectSelectionSet>> it =
                map.entrySet().iterator();

            // Both loops stop once i reaches max. HashMap iteration order is unspecified, so which
            // details get moved cannot be predicted.
            while (it.hasNext() && i < max) {
                Map.Entry<String, ObjectSelectionSet> entry = it.next();
                ObjectSelectionSet oss = entry.getValue();
                if (oss != null && !Util.isEmpty(oss.getObjectInstanceDetailsSet()) &&
                    oss.getObjectInstanceDetailsSet().size() > 0) {
                    Iterator idIter = oss.getObjectInstanceDetailsSet().iterator();
                    while (idIter.hasNext() && i < max) {
                        ObjectInstanceDetails d =
                            (ObjectInstanceDetails) idIter.next();
                        // Removing through the iterator takes the detail out of this map, which
                        // makes this a move rather than a copy. For example, with max 5 and sets
                        // of 3 and 4 visited in that order, all 3 details of the first set move,
                        // then 2 of the second, leaving 2 behind.
                        idIter.remove();
                        ObjectSelectionSet subsetOss = subset.get(entry.getKey());
                        if (subsetOss != null) {
                            subsetOss.add(d);
                        }
                        else {
                            // The new set takes its type and class from the source set and uses
                            // the same key, so entries in the subset line up with entries in this
                            // map.
                            ObjectSelectionSet objSelSet = new ObjectSelectionSet(oss.getObjectType(), oss.getTypeClass());
                            objSelSet.add(d);
                            subset.put(entry.getKey(), objSelSet);
                        }
                        i++;
                    }
                }
            }
        }

        return subset;
    }

    /**
     * Returns true even when the map has entries, provided every value is null or holds no
     * details.
     */
    public boolean isEmpty() {
        Iterator<Map.Entry<String, ObjectSelectionSet>> it =
            map.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, ObjectSelectionSet> entry = it.next();
            ObjectSelectionSet oss = entry.getValue();
            if (oss != null && !Util.isEmpty(oss.getObjectInstanceDetailsSet())) {
                return false;
            }
        }

        return true;
    }

    public void dump() {
        // All of the walk below happens only when debug logging is on, so it costs nothing
        // otherwise.
        if (log.isDebugEnabled()) {
            if (Util.isEmpty(map)) {
                log.debug("dataExtractMap is empty");
            }
            else {
                Iterator<Map.Entry<String, ObjectSelectionSet>> it =
                    map.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String, ObjectSelectionSet> entry = it.next();
                    log.debug("subset key: " + entry.getKey());
                    log.debug("subset values: ");
                    ObjectSelectionSet oss = entry.getValue();
                    if (oss == null) {
                        log.debug("    (null)");
                    }
                    else if (Util.isEmpty(oss.getObjectInstanceDetailsSet())) {
                        log.debug("    (empty)");
                    }
                    else {
                        Iterator<ObjectInstanceDetails> osit = oss.getObjectInstanceDetailsSet().iterator();
                        while (osit.hasNext()) {
                            ObjectInstanceDetails oid = osit.next();
                            log.debug("    id: " + oid.getObjectId() + " attempts: " + oid.getNumberOfAttempts());
                        }
                    }
                }
            }
        }
    }


    /////////////////////////////////////////////////////////////////////
    //
    // package-private methods
    //
    /////////////////////////////////////////////////////////////////////

    boolean containsKey(String key) {
        return map.containsKey(key);
    }

    ObjectSelectionSet get(String key) {
        return map.get(key);
    }

    void put(String key, ObjectSelectionSet value) {
        map.put(key, value);
    }

    String createKey(String type, Class clazz) {
        // Joins the type and the class name with a fixed separator; for example, type "A" with
        // java.lang.String gives "A|||java.lang.String".
        return type + "|||" + clazz.getName();
    }
}
