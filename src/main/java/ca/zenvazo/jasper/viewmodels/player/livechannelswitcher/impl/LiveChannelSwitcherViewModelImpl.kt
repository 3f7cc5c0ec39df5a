package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Builds the live channel list shown during playback and marks which entry is playing and which
 * the user can open.
 */
internal class LiveChannelSwitcherViewModelImpl(
    i18n: I18N,
    platform: JasperPlatform,
    liveRelatedContentMetadatas: Publisher<DataState<List<JasperContentMetadata>, Throwable>>,
    updateCurrentPlaybackRequestWithContentId: (contentId: String, sessionContext: JasperPlaybackSessionContext) -> Unit,
    handleNavigationToSubscription: (resourceCode: String) -> Unit,
    currentContentId: Publisher<String>,
    userSubscriptionList: List<String>,
    displayUnsubscribedChannels: Boolean,
    fallbackThumbnail: ImageFlow,
) : MutableViewModel(), JasperLiveChannelSwitcherViewModel {

    private val userSubscriptions = userSubscriptionList

    override val title: LabelViewModel = label {
        configureTitle(i18n, this)
    }

    /**
     * Re-emits whenever either the channel list or the current content id changes, so the
     * "current" flag follows playback without rebuilding the source list. shared() lets the list
     * and hidden reuse one upstream subscription.
     */
    override val elements: Publisher<List<JasperLiveChannelSwitcherListItemViewModel>> =
        liveRelatedContentMetadatas.safeCombine(currentContentId)
            .map { (listDataState, currentContentIdState) ->
                buildListItems(
                    listDataState,
                    currentContentIdState,
                    displayUnsubscribedChannels = displayUnsubscribedChannels,
                    impl = this,
                    i18n = i18n,
                    fallbackThumbnail = fallbackThumbnail,
                    platform = platform,
                    updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
                    handleNavigationToSubscription = handleNavigationToSubscription,
                )
            }
            .shared()

    /**
     * The switcher hides itself whenever the built list is empty, which covers a missing list
     * value, an empty list, or every channel filtered out as unsubscribed.
     */
    override var hidden: Publisher<Boolean> = elements.map {
        isListEmpty(it)
    }

    /**
     * True when the content needs no resource code, or when at least one of its codes matches any
     * user subscription, compared without regard to case. With an empty subscription list, content
     * that needs a code is never counted as subscribed.
     */
    private fun hasSubscribedResource(content: JasperContentMetadata): Boolean {
        // Content without any resource codes is always available.
        val resourceCodes = content.authenticationResourceCodes
        val isContentAuthenticated = resourceCodes.isEmpty()
        return if (!isContentAuthenticated) {
            resourceCodes.any { resourceCode ->
                userSubscriptions.isNotEmpty() && userSubscriptions.any {
                    it.equals(
                        resourceCode,
                        ignoreCase = true
                    )
                }
            }
        } else {
            true
        }
    }

    private companion object {
        private fun isListEmpty(it: List<JasperLiveChannelSwitcherListItemViewModel>) = it.isEmpty()

        private fun configureTitle(i18n: I18N, labelViewModel: MutableLabelViewModel) {
            labelViewModel.apply {
                isAccessibilityElement = false.just()
                text = i18n[JasperKWordTranslation.LIVE_CHANNEL_SWITCHER_ON_AIR_NOW].just()
            }
        }

        private fun handleChannelAction(
            isSubscribed: Boolean,
            updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
            metadata: JasperContentMetadata,
            handleNavigationToSubscription: (resourceCode: String) -> Unit,
            _interaction: Any?,
        ) {
            // Subscribed channels switch playback in place and tag the request as coming from
            // related content. Others go to the subscription flow instead.
            if (isSubscribed) {
                updateCurrentPlaybackRequestWithContentId(
                    metadata.contentId,
                    JasperPlaybackSessionContext(JasperPlaybackSessionContextComingFrom.RELATED_CONTENT),
                )
            } else {
                // The content id is what gets passed here, though the callback's parameter is
                // named resourceCode.
                handleNavigationToSubscription(metadata.contentId)
            }
        }

        private fun buildListItems(
            listDataState: DataState<List<JasperContentMetadata>, Throwable>,
            currentContentIdState: String,
            displayUnsubscribedChannels: Boolean,
            impl: LiveChannelSwitcherViewModelImpl,
            i18n: I18N,
            fallbackThumbnail: ImageFlow,
            platform: JasperPlatform,
            updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit,
            handleNavigationToSubscription: (String) -> Unit,
        ): List<JasperLiveChannelSwitcherListItemViewModel> {
            // When unsubscribed channels are shown they stay in the list but are flagged, so a tap
            // leads to the subscription flow instead of playback.
            val list = if (displayUnsubscribedChannels) {
                // Show all channels
                listDataState.value()
            } else {
                // Show subscribed channels only
                listDataState.value()?.filter {
                    impl.hasSubscribedResource(it)
                }
            }
            // A DataState with no value (still loading or failed) gives an empty list, which hides
            // the switcher.
            return (list ?: emptyList()).map { metadata ->
                val isSubscribed = impl.hasSubscribedResource(metadata)
                LiveChannelSwitcherListItemViewModelImpl(
                    i18n,
                    metadata.contentId,
                    metadata.mainTitle ?: "",
                    metadata.thumbnailUrl,
                    metadata.logoUrl,
                    metadata.channelName,
                    metadata.scheduleStartTime,
                    metadata.scheduleEndTime,
                    ViewModelAction { interaction ->
                        handleChannelAction(
                            isSubscribed = isSubscribed,
                            updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
                            metadata = metadata,
                            handleNavigationToSubscription = handleNavigationToSubscription,
                            _interaction = interaction,
                        )
                    },
                    fallbackThumbnail,
                    metadata.contentId == currentContentIdState,
                    isSubscribed,
                    platform,
                    metadata.translationLanguage,
                )
            }
        }
    }
}
