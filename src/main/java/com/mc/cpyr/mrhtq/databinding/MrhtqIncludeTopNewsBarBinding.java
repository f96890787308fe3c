/*
 * Binding for the cover-mode news bar: its root view and the back icon inside it.
 */
package com.mc.cpyr.mrhtq.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.mrhtq.R;

/** Binding of layout mrhtq_include_top_news_bar: the news bar shown in cover mode. */
public class MrhtqIncludeTopNewsBarBinding extends ViewDataBinding {
    public final View newTopLayout;
    public final ImageView topBackIv;

    protected MrhtqIncludeTopNewsBarBinding(View root) {
        super(null, root, 0);
        // The bar's layout is the bound root itself, not a child looked up by id.
        newTopLayout = root;
        // Null if the bar has no view with this id.
        topBackIv = root.findViewById(R.id.topBackIv);
    }

    public static MrhtqIncludeTopNewsBarBinding bind(View view) {
        return new MrhtqIncludeTopNewsBarBinding(view);
    }
}
