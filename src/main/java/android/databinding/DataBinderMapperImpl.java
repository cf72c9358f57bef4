package android.databinding;

/**
 * The app's top-level mapper, as the data binding compiler generates it: it hands on to the app
 * module's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenlerex.appuiframe.DataBinderMapperImpl());
    }
}
