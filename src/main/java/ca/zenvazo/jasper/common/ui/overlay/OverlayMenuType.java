package ca.zenvazo.jasper.common.ui.overlay;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * This enum has two kinds of overlay menu. The shown code attaches no data or behaviour to either
 * constant.
 */
enum OverlayMenuType {
    SubMenu,
    MainMenu;

    private static final EnumEntries<OverlayMenuType> entries = EnumEntriesKt.enumEntries(values());
}
