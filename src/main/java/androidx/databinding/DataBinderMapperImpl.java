package androidx.databinding;

/**
 * Written in place of the class the data-binding compiler generates for the app. DataBindingUtil
 * creates it in its static initializer; the app's mapper brings in its dependencies' mappers
 * through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valdatro.xibaojing.DataBinderMapperImpl());
  }
}
