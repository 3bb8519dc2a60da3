package branobex.tools.xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the getter of a property that {@link XMLObjectFactory} writes and reads. The
 * property is set back through the matching setter. The name in XML is the property name
 * (getFooBar or isFooBar gives fooBar), or xmlname when given; mode tells how the value is
 * written.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface XMLProperty {

    SerializationMode mode() default SerializationMode.UNSPECIFIED;

    String xmlname() default "";
}
