package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Only the player image gets a placeholder; the flag has none, so it stays empty until its URL
 * loads.
 */
class PlayerFlagImagesViewModelImpl(
    playerImageUrl: Publisher<String>,
    playerFlagImageUrl: Publisher<String>,
    playerImagePlaceholder: TrikotImageResource? = null
) : MutableViewModel(), PlayerFlagImagesViewModel {

    /**
     * The placeholder shows while the URL loads or when it fails; null means no placeholder.
     */
    override val playerImage: ImageViewModel = remoteImage(
        url = playerImageUrl,
        placeholder = playerImagePlaceholder
    )
    override val flagImage = remoteImage(url = playerFlagImageUrl)
}
