/*
 * Singleton one-argument Kotlin callback for the rule dialog. invoke unboxes its argument as a
 * Number to an int, passes it to an empty onRuleSelected and returns Unit.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class RedPackRuleCallback extends Lambda implements Function1 {

    public static final RedPackRuleCallback instance = new RedPackRuleCallback();

    public RedPackRuleCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        onRuleSelected(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void onRuleSelected(int rule) {
    }
}
