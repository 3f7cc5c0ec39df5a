package ca.zenvazo.jasper.viewmodels.base

/**
 * Keys the player reacts to; digits are listed separately, one entry each.
 */
enum class JasperKeyboardShortcut {
    SPACE,
    ENTER,
    KEY_C,
    KEY_D,
    KEY_M,
    KEY_0,
    KEY_1,
    KEY_2,
    KEY_3,
    KEY_4,
    KEY_5,
    KEY_6,
    KEY_7,
    KEY_8,
    KEY_9,
    ARROW_LEFT,
    ARROW_RIGHT,
    ESCAPE
}
