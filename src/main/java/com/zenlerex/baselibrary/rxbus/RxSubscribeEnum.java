package com.zenlerex.baselibrary.rxbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public method (type, data) of an object registered on RxBus: it receives each posted
 * RxEvent.EnumEvent whose type is of the first parameter's enum and whose data fits the second.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RxSubscribeEnum {
}
