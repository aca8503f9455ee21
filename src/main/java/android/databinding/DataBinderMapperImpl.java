package android.databinding;

/** Normally generated: DataBindingUtil instantiates it and it hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.orange.tvkey.DataBinderMapperImpl());
    }
}
