package com.taltevo.discover;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the element type of a list field, which erasure hides at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ItemType {
    // Read by reflection at runtime, so the RUNTIME retention above must stay.
    Class<?> value();
}
