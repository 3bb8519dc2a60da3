package branobex.web.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;

/**
 * The pages a user went through in this session, so a page can send the user back to the one
 * before it with that page's state.
 */
public class NavigationHistory {

    static final String SESSION_KEY = "branobex.NavigationHistory";

    /** A page that can be gone back to. */
    public interface Page {
        String getPageName();

        String getNavigationString();

        Object calculatePageState();

        void restorePageState(Object state);
    }

    static class Entry {
        final String pageName;
        final String navigation;
        final Object state;

        Entry(Page page) {
            pageName = page.getPageName();
            navigation = page.getNavigationString();
            state = page.calculatePageState();
        }
    }

    private final List<Entry> _entries = new ArrayList<Entry>();

    /** The history of this session. */
    @SuppressWarnings("unchecked")
    public static NavigationHistory getInstance() {
        FacesContext fc = FacesContext.getCurrentInstance();
        if (fc == null) {
            return new NavigationHistory();
        }
        Map<String, Object> session = fc.getExternalContext().getSessionMap();
        NavigationHistory history = (NavigationHistory) session.get(SESSION_KEY);
        if (history == null) {
            history = new NavigationHistory();
            session.put(SESSION_KEY, history);
        }
        return history;
    }

    public synchronized void saveHistory(Page page) {
        _entries.add(new Entry(page));
    }

    /** Restores the state of the page that was saved last under that page's name. */
    public synchronized boolean restorePageState(Page page) {
        for (int i = _entries.size() - 1; i >= 0; i--) {
            Entry e = _entries.get(i);
            if (e.pageName != null && e.pageName.equals(page.getPageName())) {
                page.restorePageState(e.state);
                return true;
            }
        }
        return false;
    }

    /** Forgets every page. */
    public synchronized void clearHistory() {
        _entries.clear();
    }

    /** The outcome of the page saved last, removing it; null when there is none. */
    public synchronized String back() {
        if (_entries.isEmpty()) {
            return null;
        }
        return _entries.remove(_entries.size() - 1).navigation;
    }
}
