package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.impl.gamestatus.GenericGameStatusUseCaseImpl
import com.evtara.media.sdk.viewmodel.components.LottieImageViewModel
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.imageResource
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.lottieImageResource
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class ScoreboardSectionViewModelImpl(
    private val titleText: String,
    private val brand: Brand,
    private val subTitleText: String? = null,
    private val deepLinkText: String? = null,
    deepLinkAction: ViewModelAction? = null,
    private val deepLinkHidden: Boolean = false,
    isCollapsedValue: Boolean = false,
    override var comparableId: String = "$titleText${deepLinkText.orEmpty()}",
    collapseAction: ViewModelAction? = null,
    override val styleTheme: GameViewStyleTheme = GameViewStyleTheme.DEFAULT,
    gameStatusEvent: SealedGameEventStatus? = null,
    private val genericGameStatusUseCase : GenericGameStatusUseCaseImpl,
    i18N: I18N
) : MutableViewModel(), ScoreboardSectionViewModel {

    /**
     * Kept only for haveTheSameContent; the publisher below never changes after construction.
     */
    private val collapsed = isCollapsedValue

    override var action: Publisher<ViewModelAction> = just(collapseAction ?: ViewModelAction.none)

    override val title = label {
        text = just(titleText)
    }

    override val subTitle = label {
        text = just(subTitleText.orEmpty())
        hidden = just(subTitleText.isNullOrEmpty())
    }

    override val collapsedIndicator: LottieImageViewModel = lottieImageResource(
            ZenvaZoImageResources.COLLAPSE_GRAY_ARROW,
            just(ZenvaZoImageResources.COLLAPSE_GRAY_ARROW.name)).apply {
        // The arrow is shown only when the section can be collapsed.
        hidden = just(collapseAction == null)
    }

    override val deepLinkButton = button {
        text = just(deepLinkText.orEmpty() )
        action = just(deepLinkAction ?: ViewModelAction.none)
        imageAlignment = just(Alignment.LEFT)
        imageResource = just(StateSelector(ZenvaZoImageResources.RED_RIGHT_ARROW))
        // Hidden when explicitly hidden, when there is no text, or for any non-DEFAULT theme.
        hidden = just(deepLinkHidden || deepLinkText.isNullOrEmpty() || styleTheme != GameViewStyleTheme.DEFAULT)
    }

    override val brandButton = button {
        action = just(deepLinkAction ?: ViewModelAction.none)
        // Without a game status event there is no broadcaster image, and never() leaves the image
        // unset rather than emitting an empty one.
        imageResource = gameStatusEvent?.let {
            just(StateSelector(genericGameStatusUseCase.getBroadcasterImageResource(it, brand)))
        } ?: Publishers.never()
        // Shown only for AR_COMPATIBLE when a game status event was given, so the image publisher
        // emits the broadcaster image whenever the button is visible.
        hidden = just(gameStatusEvent == null || styleTheme != GameViewStyleTheme.AR_COMPATIBLE)
    }

    private val collapsedPublisher: Publisher<Boolean> = just(isCollapsedValue)

    override fun isCollapsed(): Publisher<Boolean> {
        return collapsedPublisher
    }

    override val backgroundImage: ImageViewModel = imageResource(ZenvaZoImageResources.AR_GAME_STATUS_BACKGROUND).apply {
        hidden = just(styleTheme == GameViewStyleTheme.DEFAULT)
    }

    /**
     * Joins title and subtitle, e.g. "NHL" and "Tonight" give "NHL. Tonight"; a null subtitle
     * leaves only the title.
     */
    override var accessibilityLabel: Publisher<String> = just(listOfNotNull(titleText, subTitleText).joinToString(". "))

    /**
     * The hint names the action a tap would perform: expand when collapsed, collapse when open;
     * empty when the section cannot collapse.
     */
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = just(ViewModelAccessibilityHint(
            if (collapseAction != null)
                i18N.get(if (isCollapsedValue) KWordTranslation.SCOREBOARD_EXPAND_ACCESSIBILITY else KWordTranslation.SCOREBOARD_COLLAPSE_ACCESSIBILITY)
            else
                "",
            false
    ))

    /**
     * Compares title, deep link visibility and text, and collapsed state only; subtitle, theme and
     * game status changes do not count as new content.
     */
    override fun haveTheSameContent(other: com.dralanor.trikot.viewmodels.ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is ScoreboardSectionViewModelImpl) return false

        return !(other.titleText != titleText ||
                 other.deepLinkHidden != deepLinkHidden ||
                 other.deepLinkText.orDefault() != deepLinkText.orDefault() ||
                 other.collapsed != collapsed)
    }
}
