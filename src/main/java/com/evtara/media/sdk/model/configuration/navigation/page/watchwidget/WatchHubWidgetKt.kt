@file:JvmName("WatchHubWidgetKt")

package com.evtara.media.sdk.model.configuration.navigation.page.watchwidget

import com.evtara.media.sdk.resource.ZenvaZoColorResource

/**
 * The mapping is exhaustive with no else branch, so a new Background value will not compile until
 * it is mapped here.
 */
fun WatchHubWidget.Background.toColorResource(): ZenvaZoColorResource =
    when (this) {
        WatchHubWidget.Background.NONE -> ZenvaZoColorResource.NONE
        WatchHubWidget.Background.PRIMARY_BACKGROUND -> ZenvaZoColorResource.PRIMARY_BACKGROUND
    }
