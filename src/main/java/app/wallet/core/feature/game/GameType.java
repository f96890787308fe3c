package app.wallet.core.feature.game;

/** The wallet's games. */
public enum GameType {
    CORNUCOPIA,
    LOTTERY,
    PHRASE,
    MINE,
    SCRATCH,
    CUSTOM
}
