package branobex.object;

import branobex.tools.xml.AbstractXmlObject;

/**
 * Something a form section holds: a field or a nested section.
 */
public abstract class FormItem extends AbstractXmlObject {
}
