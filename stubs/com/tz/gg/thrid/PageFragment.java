// Stand-in for the pages the KuaiShou and Toutiao SDK wrappers build: shows the text it is made with.
package com.tz.gg.thrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class PageFragment extends Fragment {
    public static PageFragment of(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(requireArguments().getString("text"));
        return text;
    }
}
