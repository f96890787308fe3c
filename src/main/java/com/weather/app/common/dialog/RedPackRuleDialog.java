/*
 * A dialog fragment that shows a rule title and text taken from a RedPackRuleContent and passes
 * its result to a Kotlin callback. show stores the content before showing through showForResult,
 * and createContentView reads it when the view is built, so the dialog must be opened through
 * show.
 */
package com.weather.app.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.common.ui.kit.base.dialog.ResultDialogFragment;
import com.weather.app.redpack.R;
import com.weather.app.redpack.ui.main.dialog.RedPackRuleContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the red pack's rules for the fragment that opens it; once closed, hands its result to the callback. */
public final class RedPackRuleDialog extends ResultDialogFragment {
    private RedPackRuleContent content;

    public RedPackRuleDialog(Fragment host) {
    }

    public final void show(RedPackRuleContent content, FragmentManager manager, String tag, Function1<? super Integer, Unit> onResult) {
        this.content = content;
        // Each result showForResult emits is passed to onResult.
        showForResult(manager, tag).subscribe(onResult::invoke);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the layout root itself is returned and the title
        // and text are looked up under it.
        View view = inflater.inflate(R.layout.redpack_rule_dialog, container, false);
        ((TextView) view.findViewById(R.id.redpack_rule_title)).setText(content.getTitle());
        ((TextView) view.findViewById(R.id.redpack_rule_text)).setText(content.getText());
        view.findViewById(R.id.redpack_rule_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
