package app.mirorio.core.base.model;

/** The kinds of prize a mirorio draw gives. */
public enum PrizeType {
    REDPACKET,
    GIFTBAG,
    GOLD
}
