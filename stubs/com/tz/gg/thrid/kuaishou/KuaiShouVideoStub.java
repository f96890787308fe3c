// Stand-in for the KuaiShou video SDK: prepares a plain page naming the requested tab.
package com.tz.gg.thrid.kuaishou;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.home.content.FragmentRequest;
import com.app.home.content.result.FragmentResult;

public final class KuaiShouVideoStub implements KuaiShouVideo {
    @Override
    public void init(Context context) {
    }

    @Override
    public FragmentResult prepare(FragmentActivity activity, FragmentRequest request) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("id", request.getId());
        args.putString("name", request.getName());
        args.putString("extra", request.getExtra());
        fragment.setArguments(args);
        return new FragmentResult(fragment);
    }

    /** The video page: shows the tab's name. */
    public static final class VideoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(requireArguments().getString("name"));
            return text;
        }
    }
}
