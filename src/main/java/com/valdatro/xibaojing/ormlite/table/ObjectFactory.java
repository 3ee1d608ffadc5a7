package com.valdatro.xibaojing.ormlite.table;

import java.lang.reflect.Constructor;
import java.sql.SQLException;

/**
 * Factory interface that creates data objects from their class constructor.
 */
public interface ObjectFactory<T> {

    /**
     * Creates one instance of dataClass; creation failures surface as SQLException.
     */
    T createObject(Constructor<T> constructor, Class<T> dataClass) throws SQLException;

}
