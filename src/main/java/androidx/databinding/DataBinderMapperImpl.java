/*
 * Registers the app package's generated mapper with the merged binding mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.github.beltetec.DataBinderMapperImpl());
  }
}
