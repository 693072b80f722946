package androidx.databinding;

/** The app-level mapper that DataBindingUtil loads (the build would generate it): it hands on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanrorex.lvd.DataBinderMapperImpl());
  }
}
