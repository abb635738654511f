// Stand-in for the data binding mapper of BaseRecyclerViewAdapterHelper (not served here); it maps nothing.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
