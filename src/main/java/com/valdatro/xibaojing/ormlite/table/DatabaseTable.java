package com.valdatro.xibaojing.ormlite.table;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation Java class to mark a class as corresponding to a database table.
 */
@Retention(RetentionPolicy.RUNTIME) // NOTE: needs to be runtime
@Target({ ElementType.TYPE })
public @interface DatabaseTable {

    /** The table-name to use for this table in the database. */
    String tableName() default "";

    /** Allow for a customized data access class for this table. */
    Class<?> daoClass() default Void.class;
}
