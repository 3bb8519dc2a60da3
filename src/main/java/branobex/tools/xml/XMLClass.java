package branobex.tools.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose instances are written to and read from XML by
 * {@link XMLObjectFactory}. The element is named by the class's simple name and its
 * content comes from the getters annotated with {@link XMLProperty}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface XMLClass {
}
