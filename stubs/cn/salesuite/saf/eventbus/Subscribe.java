// Stands in for SAF's (cn.salesuite.saf) event-bus @Subscribe: marks a method that receives the events of its one parameter's type.
package cn.salesuite.saf.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Put bare on a public one-argument method; kept at run time so that a bus can find it by reflection. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
