package com.vellafen.apiimpl.ad.session;

import app.ad.api.sdk.ad.view.AdContainer;
import app.ad.api.sdk.ad.view.AdSessionBase;

/** A session shows one ad in one container, once. */
public abstract class AbstractSession implements AdSessionBase {
    protected AdContainer container;

    /** False for no container, a session already attached or an ad that cannot be shown. */
    public final boolean attach(AdContainer container, int position) {
        if (container == null || this.container != null || !show(container, position)) {
            return false;
        }
        this.container = container;
        return true;
    }

    protected abstract boolean show(AdContainer container, int position);
}
