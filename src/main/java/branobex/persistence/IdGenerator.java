package branobex.persistence;

import java.io.Serializable;
import java.util.UUID;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.IdentifierGenerator;

import branobex.object.BranoBexObject;

/**
 * Ids are 32 hex digits. An object that already has an id (an imported one) keeps it.
 */
public class IdGenerator implements IdentifierGenerator {

    @Override
    public Serializable generate(SharedSessionContractImplementor session, Object object) {
        if (object instanceof BranoBexObject && ((BranoBexObject) object).getId() != null) {
            return ((BranoBexObject) object).getId();
        }
        return UUID.randomUUID().toString().replace("-", "");
    }
}
