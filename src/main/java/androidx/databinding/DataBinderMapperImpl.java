package androidx.databinding;

/**
 * The application's mapper, as data binding generates it in the app module: DataBindingUtil loads this class by
 * name, and it hands every layout to the app's mapper, which adds the libraries' mappers as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ca.talveno.mobile.android.DataBinderMapperImpl());
  }
}
