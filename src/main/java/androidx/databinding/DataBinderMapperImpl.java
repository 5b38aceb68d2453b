package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's own mapper, with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.soltanix.youhuigo.DataBinderMapperImpl());
    }
}
