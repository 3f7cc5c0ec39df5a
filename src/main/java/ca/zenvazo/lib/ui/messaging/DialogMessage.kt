package ca.zenvazo.lib.ui.messaging

import android.content.DialogInterface

/**
 * Every member has a default, so an implementation only overrides what it needs; a non-positive
 * positiveResId or negativeResId falls back to OK or Cancel.
 */
interface DialogMessage {

    val message: String
        get() = ""

    val code: String?
        get() = null

    val positiveResId: Int
        get() = 0

    val negativeResId: Int?
        get() = null

    val onClickListener: DialogInterface.OnClickListener?
        get() = null
}
