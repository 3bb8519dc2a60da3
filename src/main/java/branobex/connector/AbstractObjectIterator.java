/*
 * Iterator base that carries a Schema and exposes its object type, identity attribute and display
 * attribute; each of those three returns null instead of failing when the schema is null.
 */
package branobex.connector;

import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public abstract class AbstractObjectIterator<E> implements CloseableIterator {
    Schema _schema;

    public AbstractObjectIterator(Schema schema) {
        _schema = schema;
    }

    public String getObjectType() {
        String result = null;
        if (_schema != null) {
            result = _schema.getObjectType();
        }
        return result;
    }

    public String getIdentityAttribute() {
        String result = null;

        if (_schema != null) {
            result = _schema.getIdentityAttribute();
        }

        return result;
    }

    public String getDisplayAttribute() {
        String result = null;

        if (_schema != null) {
            result = _schema.getDisplayAttribute();
        }

        return result;
    }

    public Schema getSchema() {
        return _schema;
    }
}
