package com.evtara.media.sdk.model.datacrunch

/**
 * Entry names are kept as they stand, since they may be matched by name when decoded.
 */
@Suppress("EnumEntryName")
public enum class OddsLineType {
    OPENING,
    CURRENT,
    CLOSING,
    PRE_TOURNEY,
    FIRST_HALF,
    SECOND_HALF,
    Q1,
    Q2,
    Q3,
    Q4,
    P1,
    P2,
    P3,
    FIRST_5_INNINGS,
    LIVE
}
