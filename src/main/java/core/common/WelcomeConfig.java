package core.common;

/** How the welcome dialog is shown: its style, null when the config gives none. */
public final class WelcomeConfig {
    private final String style;

    public WelcomeConfig(String style) {
        this.style = style;
    }

    public final String style() {
        return style;
    }
}
