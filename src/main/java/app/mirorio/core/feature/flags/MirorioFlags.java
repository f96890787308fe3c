/*
 * Feature-flag holder for this feature, exposing a single boolean query.
 */
package app.mirorio.core.feature.flags;

public final class MirorioFlags {

    public MirorioFlags() {
    }

    public final boolean isEnabled() {
        throw null;
    }
}
