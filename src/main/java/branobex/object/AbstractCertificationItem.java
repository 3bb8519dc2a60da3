/*
 * Adds continuous-certification tracking to every certification item: a state, an overdue date and
 * the date of the next state change. The three values are independent: each setter stores what it
 * is given, null included, and nothing here relates one value to another.
 */
package branobex.object;

import java.util.Date;
import branobex.tools.xml.XMLProperty;
import branobex.tools.xml.XMLClass;

/**
 * Base of the items of a certification.
 */
@XMLClass
public abstract class AbstractCertificationItem extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** States of an item of a continuous certification. */
    public enum ContinuousState {
        Certified,
        CertificationRequired,
        Overdue
    }

    /**
     * Package-private, so other classes of branobex.object can read and write these fields without
     * going through the setters.
     */
    ContinuousState _continuousState;
    Date _overdueDate;
    Date _nextContinuousStateChange;

    @XMLProperty
    public ContinuousState getContinuousState() {
        return _continuousState;
    }

    public void setContinuousState(ContinuousState state) {
        _continuousState = state;
    }

    @XMLProperty
    public Date getOverdueDate() {
        return _overdueDate;
    }

    public void setOverdueDate(Date overdueDate) {
        _overdueDate = overdueDate;
    }

    @XMLProperty
    public Date getNextContinuousStateChange() {
        return _nextContinuousStateChange;
    }

    public void setNextContinuousStateChange(Date date) {
        _nextContinuousStateChange = date;
    }
}
