package com.app.home.content;

/** What a content provider is asked to build a tab's fragment for. */
public final class FragmentRequest {
    private final String id;
    private final String name;
    private final String extra;

    public FragmentRequest(String id, String name, String extra) {
        this.id = id;
        this.name = name;
        this.extra = extra;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getExtra() {
        return this.extra;
    }
}
