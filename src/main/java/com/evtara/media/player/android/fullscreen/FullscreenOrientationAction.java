package com.evtara.media.player.android.fullscreen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum FullscreenOrientationAction {
    WATCH_FOR_LANDSCAPE_CHANGES,
    SWITCH_FROM_LANDSCAPE_TO_DEFAULT,
    WATCH_FOR_PORTRAIT_CHANGES,
    SWITCH_FROM_PORTRAIT_TO_DEFAULT;

    /**
     * Cached list of the constants in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
