package com.evtara.media.sdk.viewmodel.watchhub.videolist

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import kotlinx.coroutines.CoroutineScope
import org.koin.core.annotation.Single

@Single
class WatchHubIdentifiableListItemFactoryImpl(private val i18N: I18N) : WatchHubIdentifiableListItemFactory {

    // WatchHubIdentifiableListItemFactory
    @Suppress("UNCHECKED_CAST")
    override fun <T, M : WatchHubWidgetViewModel.WatchHubIdentifiableListItem> createCapedVideoItemViewModel(
        collectionMaxSize: Int,
        videoList: List<T>,
        navigateToCollection: () -> Unit,
        createViewModel: (T) -> M,
        coroutineScope: CoroutineScope
    ): List<M> {
        // Caps the visible items; with collectionMaxSize 10 and 25 videos, 10 view models are
        // built. A negative collectionMaxSize makes take throw.
        val cappedVideoSubList = videoList.take(collectionMaxSize)
        val videoViewModelList = cappedVideoSubList.map { createViewModel(it) }
        // The button is built on every call, even when it is not appended; its action runs
        // navigateToCollection.
        val button = VMDComponents.Button.withTextImage(
            VMDTextImagePairContent(
                i18N.get(KWordTranslation.WATCH_HUB_VIEW_ALL).uppercase(),
                ZenvaZoImageResources.ARROW_RIGHT
            ),
            coroutineScope
        ) {
            setAction {
                navigateToCollection()
            }
        }
        // The button's identifier is the cap as text, so with a cap of 10 its id is "10".
        val viewAllButton = WatchHubWidgetViewModel.VMDIdentifiableButtonViewModelImpl(button, collectionMaxSize.toString())

        // The "view all" button is only appended when the list was capped
        return (videoViewModelList + listOfNotNull(viewAllButton.takeIf { videoList.size > collectionMaxSize && videoList.isNotEmpty() })) as List<M>
    }
}
