package app.main.core.config.feed.tab;

/** The four main tabs of the feed config; a slot is null when the config leaves it out. */
public final class TabConfig {
    private Item firstTab;
    private Item secondTab;
    private Item thirdTab;
    private Item fourthTab;

    public final Item getFirstTab() {
        return this.firstTab;
    }

    public final Item getSecondTab() {
        return this.secondTab;
    }

    public final Item getThirdTab() {
        return this.thirdTab;
    }

    public final Item getFourthTab() {
        return this.fourthTab;
    }

    /** One main tab: its type ("3" video, "4" news) picks the fragment loader. */
    public static final class Item {
        private String type = "";
        private String name;
        private String id;
        private String extra;

        public final String getType() {
            return this.type;
        }

        public final String getName() {
            return this.name;
        }

        public final String getId() {
            return this.id;
        }

        public final String getExtra() {
            return this.extra;
        }
    }
}
