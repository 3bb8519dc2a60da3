/*
 * Keeps a set of bundles and a set of applications, and keeps each list free of duplicates when it
 * is filled through add, addAll or assimilate. Both lists start null and are created on the first
 * add, while the setters swap in the caller's list as it is. assimilate adds a bundle together
 * with the application of each of its profiles. load walks the owner, the bundles and the
 * applications so that their lazy references get loaded.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import branobex.tools.GeneralException;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class Process extends BranoBexObject implements Cloneable, RoleContainer { 

    private static final long serialVersionUID = -8599432489985941110L;

    /**
     * Null until the first bundle is added or a list is set, so getBundles and getRoles can return
     * null rather than an empty list.
     */
    List<Bundle> _bundles;
    List<Application> _applications;
    
    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////
    
    public Process() {
        super();
    }
    
    //////////////////////////////////////////////////////////////////////
    //
    // Visitor
    //
    //////////////////////////////////////////////////////////////////////
    
    /**
     * Accept method for the Visitor class.
     * <p>
     * This calls visitProcess on the visitor.
     *
     * @see branobex.object.Visitor
     */
    public void visit(Visitor v) throws GeneralException {
        v.visitProcess(this);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Accessors
    //
    //////////////////////////////////////////////////////////////////////

    public void add(Bundle b) {
        if (b != null) {
            if (_bundles == null)
                _bundles = new ArrayList<Bundle>();
            // The duplicate check uses contains, so it follows Bundle equality, and adding the
            // same bundle twice leaves one entry.
            if (!_bundles.contains(b))
                _bundles.add(b);
        }
    }

    public boolean remove(Bundle b) {

        boolean found = false;
        // Returns false when the list was never created or the bundle is not in it.
        if (_bundles != null)
            found = _bundles.remove(b);

        return found;
    }

    public void add(Application r) {
        if (r != null) {
            if (_applications == null)
                _applications = new ArrayList<Application>();
            if (!_applications.contains(r))
                _applications.add(r);
        }
    }

    public void addAll(Collection<Application> apps) {
        // A null or empty collection leaves _applications as it was, even when that is null. Each
        // element goes through add, so nulls and duplicates are skipped.
        if (apps != null && !apps.isEmpty()) {
            if (_applications == null)
                _applications = new ArrayList<Application>();
            
            for (Application app : apps) {
                add(app);
            }
        }
    }

    public boolean remove(Application a) {

        boolean found = false;
        if (_applications != null)
            found = _applications.remove(a);

        return found;
    }

    @XMLProperty(mode=SerializationMode.REFERENCE_LIST)
    public List<Bundle> getBundles() {
        return _bundles;
    }

    public void setBundles(List<Bundle> bundles) {
        _bundles = bundles;
    }

    @XMLProperty(mode=SerializationMode.REFERENCE_LIST)
    public List<Application> getApplications() {
        return _applications;
    }

    public void setApplications(List<Application> apps) {
        _applications = apps;
    }

    /**
     * For compatibility with RoleContainer, returns the bundles
     * as the roles.
     */
    public List<Bundle> getRoles() {
        // This is the same list object as _bundles, so changes made through it show up in the
        // bundles too.
        return getBundles();
    }

    public void assimilate(Bundle b) {
        
        add(b);
        // b must not be null here: add ignores a null bundle, but this call would throw.
        List profiles = b.getProfiles();
        if (profiles != null) {
            for (Profile p : (List<Profile>) profiles) {
                Application app = p.getApplication();
                // Profiles with no application are skipped.
                if (app != null) {
                    // If the list is still null, add creates it. After that the contains check
                    // keeps the same no-duplicate rule.
                    if (_applications == null)
                        add(app);
                    else
                        if (!_applications.contains(app))
                            _applications.add(app);
                }
            }
        }
    }

    public Bundle getBundle(String name) {

        Bundle found = null;
        if (name != null && _bundles != null) {
            for (Bundle b : _bundles) {
                // Returns the first bundle whose name matches exactly. It returns null for a null
                // name, when there are no bundles, or when nothing matches.
                if (name.equals(b.getName())) {
                    found = b;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Load any lazy references associated with this process and
     * its roles and applications.
     */
    public void load() {
        // load the owner
        Identity owner = getOwner();
        if (owner != null)
          owner.load();

        if (_bundles != null) {
            for (Bundle b : _bundles) {
                b.load();
            }
        }

        if (_applications != null) {
            for (Application a : _applications) {
                a.load();
            }
        }

    }

}
