/*
 * Runtime-retained annotation for methods and fields, with a required string value and a nullable
 * flag that defaults to true.
 */
package com.zenlerex.appuiframe.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BindIntent {
    String value();

    boolean nullable() default true;
}
