package ca.zenvazo.jasper.viewmodels.player.episodes.impl

import ca.zenvazo.jasper.api.model.JasperEpisode
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.secondsToFormattedTime
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * One episode row, whose lock, dimming and tap handling follow the authentication state.
 */
class EpisodeListItemViewModelImpl(
    i18n: I18N,
    episode: JasperEpisode,
    isSelectedContent: Boolean,
    isAuthenticated: Publisher<Boolean>,
    onEpisodeSelection: (String) -> Unit
) : MutableListItemViewModel(), JasperEpisodeListItemViewModel {

    override val authenticationIcon: MutableImageViewModel
    override val contentDescription: MutableLabelViewModel
    override val duration: MutableLabelViewModel
    override val selectedIndicator: MutableViewModel
    override val thumbnail: MutableImageViewModel
    override val requiresAuthentication: Publisher<Boolean>
    override var action: Publisher<ViewModelAction>
    override val contentName: LabelViewModel
    private val thumbnailFlow: Publisher<ImageFlow>

    // Dims the item content while the episode is locked.
    private val contentAlpha: Publisher<Float>

    init {
        // An episode is locked only when it requires authentication and the user is signed out;
        // free episodes are never locked.
        requiresAuthentication = isAuthenticated.map { isLocked(episode, it) }
        // Shared so the thumbnail, name, description and duration labels reuse one mapping instead
        // of each subscribing separately.
        contentAlpha = requiresAuthentication.map { alphaFor(it) }.shared()
        contentName = label {
            configureContentName(episode, i18n, this@EpisodeListItemViewModelImpl, this)
        }

        contentDescription = label {
            configureDescription(episode, this@EpisodeListItemViewModelImpl, this)
        }

        thumbnailFlow = just<ImageFlow>(SimpleImageFlow(url = episode.thumbnailUrl))

        // The provider ignores the requested size and always returns the same single-URL flow.
        thumbnail = MutableImageViewModel(::thumbnailFlowProvider).apply {
            // Starts hidden so nothing shows before the image resolves; it then stays hidden only
            // while the load is in error.
            hidden = imageState
                .distinctUntilChanged()
                .map { isErrorState(it) }
                .startWith(true)
            isAccessibilityElement = just(false)
            alpha = this@EpisodeListItemViewModelImpl.contentAlpha
        }

        duration = label {
            configureDuration(episode, i18n, this@EpisodeListItemViewModelImpl, this)
        }

        selectedIndicator = MutableViewModel().apply {
            // Fixed at construction; a change of selection needs a new item.
            hidden = just(!isSelectedContent)
        }

        authenticationIcon = image(JasperImageResource.LOCK).apply {
            // Shows the lock only for episodes that require authentication while the user is
            // signed out, which matches isLocked.
            hidden = isAuthenticated.map {
                isAuthenticationIconHidden(episode, it)
            }
        }

        // The current lock state is read at tap time, so a sign-in after the list was built still
        // lets the tap through.
        action = just(ViewModelAction { _ ->
            handleSelection(onEpisodeSelection, episode)
        })
    }

    private fun isLocked(episode: JasperEpisode, isAuthenticated: Boolean): Boolean {
        return episode.requiresAuthentication && !isAuthenticated
    }

    private fun handleSelection(onSelection: (String) -> Unit, episode: JasperEpisode) {
        // Takes the latest authentication state once instead of keeping a subscription per tap.
        Promise.from(requiresAuthentication)
            .onSuccess {
                notifyEpisodeSelected(onSelection, episode, isLocked = it)
            }
    }

    private fun notifyEpisodeSelected(onSelection: (String) -> Unit, episode: JasperEpisode, isLocked: Boolean) {
        // Taps on locked episodes are dropped silently; nothing is forwarded.
        if (!isLocked) {
            onSelection(episode.id)
        }
    }

    private fun thumbnailFlowProvider(
        width: ImageWidth,
        height: ImageHeight
    ): Publisher<ImageFlow> = thumbnailFlow

    private fun isAuthenticationIconHidden(episode: JasperEpisode, isAuthenticated: Boolean): Boolean {
        return isAuthenticated || !episode.requiresAuthentication
    }

    /**
     * Locked rows draw at 0.4 opacity and unlocked rows at full opacity.
     */
    private fun alphaFor(isLocked: Boolean) = if (isLocked) DIMMED_ALPHA else FULL_ALPHA

    companion object {
        private const val DIMMED_ALPHA = 0.4f
        private const val FULL_ALPHA = 1f
    }

    private fun isErrorState(it: ImageState) = it == ImageState.ERROR

    private fun configureDescription(
        episode: JasperEpisode,
        impl: EpisodeListItemViewModelImpl,
        label: MutableLabelViewModel
    ) {
        // A missing description renders as empty text rather than the string "null".
        label.text = just(episode.description ?: "")
        label.isAccessibilityElement = just(false)
        label.alpha = impl.contentAlpha
    }

    private fun configureContentName(
        episode: JasperEpisode,
        i18n: I18N,
        impl: EpisodeListItemViewModelImpl,
        label: MutableLabelViewModel
    ) {
        // Drops any fractional part, so an episodeNumber of 3.0 gives the prefix "3. "; with no
        // number the prefix is empty.
        val episodeNumber = episode.episodeNumber
            ?.let { "${it.toInt()}. " }
            .orEmpty()

        label.text = just(episodeNumber + episode.name)
        // Read aloud as the translated prefix, then the number and the name, for example "<prefix>
        // 3. , Pilot".
        label.accessibilityLabel = just(
            i18n.get(JasperKWordTranslation.ACCESSIBILITY_EPISODE_NUMBER_PREFIX) +
                    " $episodeNumber, ${episode.name}"
        )
        label.alpha = impl.contentAlpha
    }

    private fun configureDuration(
        episode: JasperEpisode,
        i18n: I18N,
        impl: EpisodeListItemViewModelImpl,
        label: MutableLabelViewModel
    ) {
        // A missing duration becomes an empty string, which the blank check below hides.
        val duration = episode.durationInSeconds?.secondsToFormattedTime(i18n).orEmpty()
        label.text = just(duration)
        // Hides the label whenever the text is blank, so rows without a duration leave no empty
        // gap.
        label.hidden = label.text.map { isBlankText(it) }
        label.isAccessibilityElement = just(false)
        label.alpha = impl.contentAlpha
    }

    private fun isBlankText(it: String) = it.isBlank()
}
