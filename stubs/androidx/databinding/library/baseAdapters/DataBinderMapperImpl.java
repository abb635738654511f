// Stand-in for the AndroidX data binding runtime (not served here); no layout uses data binding.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
