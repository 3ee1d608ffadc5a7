/*
 * Runtime-retained method annotation whose required requestCode value reflection can read to pick
 * out a marked method.
 */
package com.valdatro.xibaojing.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface PermissionFail {
    int requestCode();
}
