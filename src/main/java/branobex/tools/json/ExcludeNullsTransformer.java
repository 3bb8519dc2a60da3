/*
 * A flexjson transformer that reports itself inline and writes nothing for any value given to
 * transform.
 */
package branobex.tools.json;

import flexjson.transformer.AbstractTransformer;

public class ExcludeNullsTransformer extends AbstractTransformer {

    public ExcludeNullsTransformer() {
        super();
    }
    
    /**
     * Make this transformed inline.
     */
    @Override
    public Boolean isInline() {
        return true;
    }

    public void transform(Object object) {
    }
}
