package com.app.home.content;

/** What a content provider is asked to build a tab's fragment for. */
public final class FragmentRequest {
    private final String name;

    public FragmentRequest(String id, String name, String extra) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
