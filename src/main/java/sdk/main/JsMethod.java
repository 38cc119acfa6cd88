package sdk.main;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bridge method that web pages call by {@link #value() name}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsMethod {
    String value();

    /**
     * "public" lets any page call the method; any other value only pages that the privilege checker accepts.
     */
    String access() default "protected";

    String callType() default "SYNC";
}
