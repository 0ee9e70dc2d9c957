/*
 * Registers the app's mapper once, in the constructor; every later layout lookup on this instance
 * goes through the merged set it joins.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up, as the data-binding build step writes it into each app: it
 * hands layouts to the app's own mapper, which brings in the adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new unnamed.AppDataBinderMapper());
  }
}
