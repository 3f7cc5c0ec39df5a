package ca.talveno.mobile.android.common.utils

import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection

/**
 * A section is modal only when it is of type "Sports".
 */
fun MenuSection.isModal(): Boolean =
    isOfType("Sports")
