// Stand-in for this library module's generated binding mapper: the module is not in this project, so it maps no layout.
package com.tz.gg.pipe;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
