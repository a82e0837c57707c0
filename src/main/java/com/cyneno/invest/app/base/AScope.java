/*
 * Documented annotation with no members, kept at runtime.
 */
package com.cyneno.invest.app.base;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AScope {

}
