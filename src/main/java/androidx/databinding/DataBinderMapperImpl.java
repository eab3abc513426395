/*
 * Registers the app module's generated mapper in the constructor; the merged parent then asks each
 * registered mapper for bindings.
 */
package androidx.databinding;

/**
 * What the data-binding compiler writes for the app: the mapper DataBindingUtil asks, made of the
 * app module's mapper and those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.gartavo.qiudai.DataBinderMapperImpl());
    }
}
