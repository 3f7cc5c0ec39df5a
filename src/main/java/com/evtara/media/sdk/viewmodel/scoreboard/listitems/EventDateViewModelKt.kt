@file:JvmName("EventDateViewModelKt")

package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource

/**
 * Picks the selected appearance when selected is true and the normal one otherwise; title and
 * subtitle both use it to restyle a selected date.
 */
fun getTextAppearance(
        selected: Boolean,
        normalAppearance: ZenvaZoTextAppearanceResource,
        selectedAppearance: ZenvaZoTextAppearanceResource
): ZenvaZoTextAppearanceResource = if (selected) selectedAppearance else normalAppearance
