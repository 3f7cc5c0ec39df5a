package ca.talveno.mobile.android.nativewidget

/**
 * Games widgets search teams only and allow a single selection; news allows several.
 */
enum class WidgetType(val searchTeamsOnly: Boolean, val isMultipleSelectionAllowed: Boolean) {
    NEWS(false, true),
    GAMES(true, false);
}
