package com.weather.app.redpack.ui.main.dialog;

import com.weather.app.redpack.R;

/** The red pack's rules, as the rule dialog shows them. */
public final class RedPackRuleContent {

    public final int getTitle() {
        return R.string.redpack_rule_title;
    }

    public final int getText() {
        return R.string.redpack_rule_text;
    }
}
