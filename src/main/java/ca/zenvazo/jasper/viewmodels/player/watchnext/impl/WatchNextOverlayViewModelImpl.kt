package ca.zenvazo.jasper.viewmodels.player.watchnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperWatchNextMetadata
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.secondsToFormattedTimeNoSeconds
import ca.zenvazo.jasper.utils.toAccessibilityTime
import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.watchnext.JasperWatchNextMinimizedPlayerViewModel
import ca.zenvazo.jasper.viewmodels.player.watchnext.JasperWatchNextOverlayViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

internal class WatchNextOverlayViewModelImpl constructor(
    i18N: I18N,
    firstWatchNextContentItem: Publisher<JasperOptional<JasperWatchNextMetadata>>,
    contentHasEnded: Publisher<Boolean>,
    hideMinimizedPlayer: Publisher<Boolean>,
    platform: JasperPlatform,
    onPlayAction: (contentId: String) -> Unit,
    onBackAction: (exitPlayer: Boolean) -> Unit,
    supportsWatchNextMinimizedPlayer: Boolean,
    hidden: Publisher<Boolean>
) : MutableViewModel(), JasperWatchNextOverlayViewModel {

    /**
     * This is a var, so a replacement publisher is seen only by consumers that read it after the
     * change. The back button's combine captures it once, during init.
     */
    override var hidden: Publisher<Boolean> = hidden

    override val agvotCode: LabelViewModel

    override val backButton: MutableButtonViewModel

    override val backButtonToolTip: MutableLabelViewModel

    override val backgroundImage: MutableImageViewModel

    override val broadcastYear: MutableLabelViewModel

    override val cast: MutableLabelViewModel

    override val castTitle: MutableLabelViewModel

    override val contentDuration: LabelViewModel

    override val contentId: Publisher<String>

    override val contentName: MutableLabelViewModel

    override val description: MutableLabelViewModel

    override val formattedSeasonAndEpisode: MutableLabelViewModel

    override val genres: MutableLabelViewModel

    override val playButton: MutableButtonViewModel

    override val playButtonToolTip: MutableLabelViewModel

    override val qfrCode: LabelViewModel

    override val accessibilityButtonRole: Publisher<String>

    override val minimizedPlayer: JasperWatchNextMinimizedPlayerViewModel

    override val remoteAction: JasperViewModelTvAction<JasperTvGenericRemoteAction>

    override val isDescribedVideo: Publisher<Boolean>

    /**
     * filterNotNull drops empty optionals instead of emitting them. When the item becomes empty,
     * the last image flow stays in place.
     */
    private val imageFlow = firstWatchNextContentItem.filterNotNull(::unwrapImageMetadata).map(::toImageFlow)

    /**
     * safeCombine emits only after both sources have emitted at least once. Until then the
     * minimized player gets no visibility value.
     */
    private val minimizedPlayerVisible =
        contentHasEnded.safeCombine(hideMinimizedPlayer).map(::isMinimizedPlayerVisible)

    init {
        backgroundImage =
            MutableImageViewModel { width: ImageWidth, height: ImageHeight ->
                resolveImageFlow(width, height)
            }.apply {
                // Image stays hidden until the first image state arrives. After that it is hidden
                // only while the state is ERROR. distinctUntilChanged keeps repeated states from
                // re-emitting the same visibility.
                this.hidden = imageState.distinctUntilChanged().map(::isImageInError).startWith(true)
            }

        // Empty optionals are skipped, and a null contentId becomes "". The play action is still
        // built from that value, but invokePlayAction then ignores it.
        contentId = firstWatchNextContentItem.filterNotNull(::unwrapContentIdMetadata)
            .map(::getContentIdText)

        playButton = button {
            configurePlayButton(firstWatchNextContentItem, i18N, platform, onPlayAction, this)
        }

        playButtonToolTip = label {
            configurePlayButtonToolTip(i18N, this)
        }

        backButton = button {
            configureBackButton(
                contentHasEnded,
                platform,
                supportsWatchNextMinimizedPlayer,
                i18N,
                onBackAction,
                this
            )
        }

        backButtonToolTip = label {
            configureBackButtonToolTip(
                contentHasEnded,
                supportsWatchNextMinimizedPlayer,
                i18N,
                this
            )
        }

        contentDuration = label {
            configureDurationLabel(firstWatchNextContentItem, i18N, this)
        }

        broadcastYear = label {
            configureBroadcastYearLabel(firstWatchNextContentItem, this)
        }

        contentName = label {
            configureContentNameLabel(firstWatchNextContentItem, this)
        }

        description = label {
            configureDescriptionLabel(firstWatchNextContentItem, this)
        }

        genres = label {
            configureGenresLabel(firstWatchNextContentItem, this)
        }

        agvotCode = label {
            configureRatingLabel(firstWatchNextContentItem, this)
        }

        qfrCode = label {
            configureMaturityLabel(i18N, firstWatchNextContentItem, this)
        }

        cast = label {
            configureCastLabel(firstWatchNextContentItem, this)
        }

        castTitle = label {
            configureCastTitleLabel(i18N, this)
        }

        formattedSeasonAndEpisode = label {
            configureSeasonEpisodeLabel(firstWatchNextContentItem,i18N, this)
        }

        // Empty optionals are skipped, so no value is emitted until metadata exists.
        isDescribedVideo = firstWatchNextContentItem.filterNotNull(::unwrapDescribedVideoMetadata).map(::isDescribedVideoFlag)

        // The returned Boolean tells the caller whether the remote action was consumed.
        remoteAction = JasperViewModelTvAction { action: JasperTvGenericRemoteAction ->
            handleRemoteAction(onBackAction, action)
        }

        minimizedPlayer = WatchNextMinimizedPlayerViewModelImpl(
            i18N,
            hideMinimizedPlayer,
            minimizedPlayerVisible
        ) {
            // The minimized player's own back path always passes false to onBackAction.
            onBackAction(false)
        }

        // A single constant emission, resolved once at construction.
        accessibilityButtonRole = just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON))
    }

    private fun configurePlayButton(
        publisher: Publisher<JasperOptional<JasperWatchNextMetadata>>,
        i18N: I18N,
        platform: JasperPlatform,
        onPlayAction: (contentId: String) -> Unit,
        buttonModel: MutableButtonViewModel
    ) {
        buttonModel.apply {
            // Empty optionals are skipped, so the label keeps its last value until new metadata
            // arrives.
            accessibilityLabel = publisher.filterNotNull(::unwrapPlayMetadata).map { buildPlayAccessibilityText(i18N, it) }
            accessibilityHint = just(ViewModelAccessibilityHint(i18N.get(JasperKWordTranslation.ACCESSIBILITY_WATCH_NEXT_PLAY_BUTTON_HINT)))
            // On tvOS this publisher never emits, so no icon is ever supplied there. Other
            // platforms get the play icon.
            imageResource = if (platform == JasperPlatform.TVOS) {
                Publishers.never()
            } else {
                just(StateSelector(JasperImageResource.PLAY_BUTTON))
            }
            action = contentId.map {
                createPlayAction(onPlayAction, it)
            }
            // Hidden when the optional is empty or its contentId is null. An empty-string id still
            // counts as present here.
            hidden = publisher.map(::isContentIdMissing)
        }
    }

    private fun backButtonAccessibilityText(
        supportsWatchNextMinimizedPlayer: Boolean,
        i18N: I18N,
        contentHasEnded: Boolean
    ): String =
        if (contentHasEnded || supportsWatchNextMinimizedPlayer) i18N.get(JasperKWordTranslation.ACCESSIBILITY_WATCH_NEXT_EXIT_BUTTON) else i18N.get(
            JasperKWordTranslation.ACCESSIBILITY_WATCH_NEXT_BACK_TO_VIDEO_BUTTON
        )

    private fun configurePlayButtonToolTip(i18N: I18N, labelModel: MutableLabelViewModel) {
        labelModel.apply {
            text = just(i18N.get(JasperKWordTranslation.TOOLTIP_WATCH_NEXT_PLAY_BUTTON))
        }
    }

    private fun configureBroadcastYearLabel(
        publisher: Publisher<JasperOptional<JasperWatchNextMetadata>>,
        labelModel: MutableLabelViewModel
    ) {
        labelModel.apply {
            isAccessibilityElement = just(false)
            // A null broadcastYear becomes "", which the hidden mapping below turns into a hidden
            // label.
            text = publisher.filterNotNull(::unwrapBroadcastYearMetadata).map(::getBroadcastYearText)
            hidden = text.map(::isBroadcastYearBlank)
        }
    }

    private fun isBroadcastYearBlank(it: String): Boolean =
        it.isBlank()

    private fun unwrapBroadcastYearMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun getBroadcastYearText(data: JasperWatchNextMetadata): String = data.broadcastYear.orEmpty()

    private fun configureContentNameLabel(
        publisher: Publisher<JasperOptional<JasperWatchNextMetadata>>,
        labelModel: MutableLabelViewModel
    ) {
        labelModel.apply {
            // Excluded from accessibility as a standalone element. The same applies to the other
            // metadata labels that set this to false.
            isAccessibilityElement = just(false)
            text = publisher.filterNotNull(::unwrapContentNameMetadata).map(::getContentNameText)
            hidden = text.map(::isContentNameBlank)
        }
    }

    private fun createPlayAction(
        onPlayAction: (String) -> Unit,
        id: String
    ) = ViewModelAction {
        invokePlayAction(id, onPlayAction, platform = it)
    }

    private fun unwrapContentIdMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun getContentIdText(data: JasperWatchNextMetadata): String = data.contentId.orEmpty()

    /**
     * Returns true only for PLAY and BACK, so every other remote action is reported as unhandled
     * and left to other handlers.
     */
    private fun handleRemoteAction(
        onBackAction: (exitPlayer: Boolean) -> Unit,
        remoteAction: JasperTvGenericRemoteAction
    ): Boolean {
        var isBeingHandled = true

        if (remoteAction == JasperTvGenericRemoteAction.PLAY) {
            // Runs the play button's current action through a Promise, so only the first emitted
            // action is executed. If contentId has not emitted yet, nothing runs until it does.
            executeAction(playButton.action)
        } else if (remoteAction == JasperTvGenericRemoteAction.BACK) {
            // Remote BACK always passes false, while the on-screen back button passes
            // supportsWatchNextMinimizedPlayer.
            onBackAction.invoke(false)
        } else {
            isBeingHandled = false
        }

        return isBeingHandled
    }

    private fun unwrapDescribedVideoMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? = it.value

    private fun isDescribedVideoFlag(data: JasperWatchNextMetadata): Boolean =
        data.isDescribedVideo

    /**
     * Width and height are ignored, so every requested size receives the same flow.
     */
    private fun resolveImageFlow(width: ImageWidth, height: ImageHeight): Publisher<ImageFlow> = imageFlow

    private fun unwrapPlayMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun configureSeasonEpisodeLabel(
        publisher: Publisher<JasperOptional<JasperWatchNextMetadata>>,
        i18N: I18N,
        labelModel: MutableLabelViewModel
    ) {
        labelModel.apply {
            isAccessibilityElement = just(false)
            // A null formatted value becomes "" through orEmpty.
            text = publisher.filterNotNull(::unwrapSeasonMetadata).map { formatSeasonAndEpisode(i18N, it) }
            hidden = text.map(::isSeasonEpisodeBlank)
        }
    }

    private fun isContentIdMissing(it: JasperOptional<JasperWatchNextMetadata>): Boolean = it.value?.contentId == null

    private fun formatSeasonAndEpisode(i18N: I18N, data: JasperWatchNextMetadata): String =
        data.formattedSeasonAndEpisode(i18N).orEmpty()

    private fun isImageInError(it: ImageState) =
        it == ImageState.ERROR

    private fun unwrapSeasonMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun isSeasonEpisodeBlank(it: String): Boolean = it.isBlank()

    private fun invokePlayAction(contentId: String?, onPlayAction: (contentId: String) -> Unit, platform: Any?) {
        // A null or empty id never reaches onPlayAction. A play tap with contentId "" therefore
        // does nothing, even though the button is shown.
        if (contentId?.isNotEmpty() == true) {
            onPlayAction(contentId)
        }
    }

    private fun configureMaturityLabel(
        i18N: I18N,
        publisher: Publisher<JasperOptional<JasperWatchNextMetadata>>,
        labelModel: MutableLabelViewModel
    ) {
        labelModel.apply {
            text = buildPrefixedText(
                prefix = i18N.get(JasperKWordTranslation.MATURITY_FR_PREFIX),
                metadata = publisher
            )
            accessibilityLabel = buildPrefixedText(
                prefix = i18N.get(JasperKWordTranslation.ACCESSIBILITY_MATURITY_FR_PREFIX),
                metadata = publisher
            )
            // Hidden follows the visible text, not the accessibility label.
            hidden = text.map(::isMaturityBlank)
        }
    }

    private fun configureCastLabel(
        publisher: Publisher<JasperOptional<JasperWatchNextMetadata>>,
        labelModel: MutableLabelViewModel
    ) {
        labelModel.apply {
            isAccessibilityElement = just(false)
            text = publisher.filterNotNull(::unwrapCastMetadata).map(::getCastText)
            hidden = text.map(::isCastBlank)
        }
    }

    private fun executeAction(action: Publisher<ViewModelAction>) {
        // Subscribes each time it is called. The Promise completes with the first emitted action.
        Promise.from(action).onSuccess { invokeAction ->
            invokeAction.execute()
        }
    }

    /**
     * Visible only once content has ended and the minimized player is not explicitly hidden.
     */
    private fun isMinimizedPlayerVisible(it: Pair<Boolean, Boolean>): Boolean {
        val (contentHasEnded, hideMinimizedPlayer) = it
        return contentHasEnded && !hideMinimizedPlayer
    }

    private fun unwrapCastMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun isCastBlank(it: String): Boolean = it.isBlank()

    private fun configureCastTitleLabel(i18N: I18N, labelModel: MutableLabelViewModel) {
        labelModel.apply {
            isAccessibilityElement = just(false)
            text = just(i18N.get(JasperKWordTranslation.WATCH_NEXT_CAST_TITLE))
            // The title follows the cast text, so it hides whenever the cast string is blank, even
            // though its own text is constant.
            hidden = cast.text.map(::isCastTitleBlank)
        }
    }

    private fun isCastTitleBlank(it: String): Boolean =
        it.isBlank()

    private fun getCastText(data: JasperWatchNextMetadata): String =
        data.cast.orEmpty()

    private fun isMaturityBlank(it: String): Boolean =
        it.isBlank()

    private fun isBackButtonHidden(platform: JasperPlatform, pair: Pair<Boolean, Boolean>): Boolean {
        val contentHasEnded = pair.first
        val hidden = pair.second

        // && binds tighter than ||, so this reads hidden || (contentHasEnded && TVOS). An
        // overlay-level hide always wins. Ended content hides the button only on tvOS.
        return hidden || contentHasEnded && platform == JasperPlatform.TVOS
    }

    private fun configureBackButton(
        publisher: Publisher<Boolean>,
        platform: JasperPlatform,
        supportsWatchNextMinimizedPlayer: Boolean,
        i18N: I18N,
        onBackAction: (exitPlayer: Boolean) -> Unit,
        buttonModel: MutableButtonViewModel
    ) {
        buttonModel.apply {
            accessibilityLabel = publisher.map {
                backButtonAccessibilityText(
                    supportsWatchNextMinimizedPlayer,
                    i18N,
                    it
                )
            }
            // As with the play button, tvOS gets no icon because Publishers.never() never emits.
            imageResource = if (platform == JasperPlatform.TVOS) {
                Publishers.never()
            } else {
                just(StateSelector(JasperImageResource.TV_BACK_ICON))
            }
            // The action is fixed at construction time because supportsWatchNextMinimizedPlayer is
            // a plain constructor value, not a stream.
            action = just(ViewModelAction {
                invokeBackAction(onBackAction, supportsWatchNextMinimizedPlayer, it)
            })
            // Re-evaluated whenever either content-ended or the overlay's hidden publisher emits.
            // Both must have emitted before the button gets a hidden value.
            hidden = publisher.safeCombine(this@WatchNextOverlayViewModelImpl.hidden).map { isBackButtonHidden(platform, it) }
        }
    }

    private fun configureDurationLabel(
        publisher: Publisher<JasperOptional<JasperWatchNextMetadata>>,
        i18N: I18N,
        labelModel: MutableLabelViewModel
    ) {
        labelModel.apply {
            text = publisher.filterNotNull(::unwrapDurationMetadata).map { formatDurationText(i18N, it) }
            accessibilityLabel = publisher.filterNotNull(::unwrapDurationAccessibilityMetadata).map {
                formatDurationAccessibility(i18N, it)
            }
            // The visible text drives this, so a non-positive duration hides the label even when
            // accessibility text exists.
            hidden = text.map(::isDurationBlank)
        }
    }

    private fun invokeBackAction(
        onBackAction: (exitPlayer: Boolean) -> Unit,
        supportsWatchNextMinimizedPlayer: Boolean,
        platform: Any?
    ) {
        // true asks to exit the player, and that happens only when a minimized player is
        // supported.
        onBackAction(supportsWatchNextMinimizedPlayer)
    }

    private fun unwrapImageMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    /**
     * The visible text and the accessibility label share the same code and differ only in prefix.
     */
    private fun buildPrefixedText(
        prefix: String,
        metadata: Publisher<JasperOptional<JasperWatchNextMetadata>>
    ): Publisher<String> = metadata.filterNotNull(::unwrapQfrMetadata).map { buildQfrText(prefix, it) }

    /**
     * Only the background URL is supplied. The other four SimpleImageFlow arguments are left null.
     */
    private fun toImageFlow(data: JasperWatchNextMetadata): ImageFlow = SimpleImageFlow(
        null, null, null, null, data.backgroundImageUrl
    )

    private fun unwrapQfrMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? = it.value

    private fun buildRatingWarningsFlow(metadata: Publisher<JasperOptional<JasperWatchNextMetadata>>): Publisher<String> =
        metadata.filterNotNull(::unwrapRatingWarningsMetadata).map(::buildRatingText)

    private fun configureRatingLabel(
        publisher: Publisher<JasperOptional<JasperWatchNextMetadata>>,
        labelModel: MutableLabelViewModel
    ) {
        labelModel.apply {
            // Text and accessibility label each build their own flow from the same metadata, so
            // both carry identical strings.
            accessibilityLabel = buildRatingWarningsFlow(publisher)
            text = buildRatingWarningsFlow(publisher)
            hidden = text.map(::isRatingBlank)
        }
    }

    /**
     * The announcement and the button label are joined with ", ", so the name is read before the
     * play instruction.
     */
    private fun buildPlayAccessibilityText(i18N: I18N, data: JasperWatchNextMetadata): String =
        listOf(
            i18N.t(
                JasperKWordTranslation.ACCESSIBILITY_WATCH_NEXT_ANNOUNCEMENT,
                "contentName" to data.contentName.toString()
            ),
            i18N.get(JasperKWordTranslation.ACCESSIBILITY_WATCH_NEXT_PLAY_BUTTON)
        ).joinToString(separator = ", ")

    private fun unwrapDescriptionMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun unwrapDurationAccessibilityMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun unwrapDurationMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun unwrapContentNameMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun backButtonToolTipText(
        supportsWatchNextMinimizedPlayer: Boolean,
        i18N: I18N,
        contentHasEnded: Boolean
    ): String =
        if (contentHasEnded || supportsWatchNextMinimizedPlayer) i18N.get(JasperKWordTranslation.TOOLTIP_WATCH_NEXT_EXIT_BUTTON) else i18N.get(
            JasperKWordTranslation.TOOLTIP_WATCH_NEXT_BACK_TO_VIDEO_BUTTON
        )

    private fun configureBackButtonToolTip(
        publisher: Publisher<Boolean>,
        supportsWatchNextMinimizedPlayer: Boolean,
        i18N: I18N,
        labelModel: MutableLabelViewModel
    ) {
        labelModel.apply {
            text = publisher.map {
                backButtonToolTipText(
                    supportsWatchNextMinimizedPlayer,
                    i18N,
                    it
                )
            }
        }
    }

    /**
     * The accessibility text has no positive-duration check like the visible text does. A duration
     * of 0 is still converted, while a null duration gives "".
     */
    private fun formatDurationAccessibility(i18N: I18N, data: JasperWatchNextMetadata): String =
        data.contentDuration?.toDouble()?.toDuration(DurationUnit.SECONDS)?.toAccessibilityTime(i18N).orEmpty()

    private fun isDurationBlank(it: String): Boolean =
        it.isBlank()

    /**
     * Zero or negative durations give an empty string, which hides the label. For example, 0 gives
     * "" and a null duration also gives "". Only values above 0 seconds are formatted.
     */
    private fun formatDurationText(i18N: I18N, data: JasperWatchNextMetadata): String =
        data.contentDuration?.toFloat()
            ?.let { seconds -> seconds.secondsToFormattedTimeNoSeconds(i18N).takeIf { seconds > 0f } }.orEmpty()

    private fun getContentNameText(data: JasperWatchNextMetadata): String = data.contentName.orEmpty()

    private fun isContentNameBlank(it: String): Boolean =
        it.isBlank()

    private fun configureDescriptionLabel(
        publisher: Publisher<JasperOptional<JasperWatchNextMetadata>>,
        labelModel: MutableLabelViewModel
    ) {
        labelModel.apply {
            isAccessibilityElement = just(false)
            text = publisher.filterNotNull(::unwrapDescriptionMetadata).map(::getDescriptionText)
            hidden = text.map(::isDescriptionBlank)
        }
    }

    /**
     * A non-null shortDescription is used even when it is blank, and description is then never
     * consulted. In that case the label ends up hidden.
     */
    private fun getDescriptionText(data: JasperWatchNextMetadata): String =
        data.shortDescription ?: data.description ?: ""

    private fun isDescriptionBlank(it: String): Boolean =
        it.isBlank()

    private fun configureGenresLabel(
        publisher: Publisher<JasperOptional<JasperWatchNextMetadata>>,
        labelModel: MutableLabelViewModel
    ) {
        labelModel.apply {
            isAccessibilityElement = just(false)
            text = publisher.filterNotNull(::unwrapGenresMetadata).map(::getGenresText)
            hidden = text.map(::isGenresBlank)
        }
    }

    private fun unwrapRatingWarningsMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun getGenresText(data: JasperWatchNextMetadata): String = data.genres.orEmpty()

    private fun isGenresBlank(it: String): Boolean =
        it.isBlank()

    /**
     * Joins whichever parts are present with a single space. For example, agvotCode "A" with
     * ratingWarnings "W" gives "A W", and "A" alone gives "A". When both are null the result is
     * "", which hides the label.
     */
    private fun buildRatingText(data: JasperWatchNextMetadata): String =
        when {
            data.agvotCode != null && data.ratingWarnings != null -> "${data.agvotCode} ${data.ratingWarnings}"
            data.agvotCode != null -> "${data.agvotCode}"
            data.ratingWarnings != null -> "${data.ratingWarnings}"
            else -> ""
        }

    private fun unwrapGenresMetadata(it: JasperOptional<JasperWatchNextMetadata>): JasperWatchNextMetadata? =
        it.value

    private fun isRatingBlank(it: String): Boolean =
        it.isBlank()

    /**
     * A null qfrCode gives "" rather than a lone prefix, so the label hides. For example, prefix
     * "P" with code "Q" gives "P Q".
     */
    private fun buildQfrText(prefix: String, data: JasperWatchNextMetadata): String =
        data.qfrCode?.let { "$prefix $it" }.orEmpty()

}
