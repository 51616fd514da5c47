// Stands in for SAF's (cn.salesuite.saf) @InjectView: marks a view field to be bound by the injector; the field's name is the view id's name.
package cn.salesuite.saf.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put bare on a field. The view found under the id named like the field ({@code R.id.<fieldName>})
 * is assigned to it; kept at run time so that an injector can find the field by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {
}
