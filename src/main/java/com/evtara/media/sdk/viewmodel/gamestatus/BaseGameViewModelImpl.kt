package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.prependIfNotEmpty
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericGameStatusUseCase
import com.evtara.media.sdk.viewmodel.components.labelRichTextHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.reactivestreams.Publisher

abstract class BaseGameViewModelImpl<T : SealedGameEventStatus>(
    private val params: BaseGameViewModelParams,
    protected val genericGameStatusUseCase: GenericGameStatusUseCase,
    protected val gameStatusEvent: Publisher<DataState<T, Throwable>>,
    hasTextOverThumbnail: Boolean,
    watchAction: ViewModelAction? = null,
    lightContrastFlag: Boolean = false
) : MutableViewModel(), GameViewModel {

    protected val eventId = params.eventId
    protected val userPreferencesUseCase = params.userPreferencesUseCase
    internal val brand = params.brand
    private val supportLightContrast = params.supportLightContrast

    protected val timezoneOffsetProvider = params.timezoneOffsetProvider

    protected val i18N = params.i18N

    /**
     * Drops loading and error states, so every derived stream only sees real status values.
     */
    val gameStatusEventData: Publisher<T> = gameStatusEvent.filterValue()

    override val horizontalHighlightList: HorizontalHighlightListViewModel = params.horizontalHighlightList

    /**
     * A blank or null prefix adds nothing, so items without a prefix keep the plain event and
     * league id.
     */
    private val prefixWithSeparator = params.titlePrefix?.prependIfNotEmpty(value = "-") ?: ""
    /**
     * The title prefix is part of the identity, so the same event shown under two prefixes counts
     * as two items.
     */
    override var comparableId = eventId + params.leagueDatacrunchId + prefixWithSeparator

    override val lightContrast =
        if (supportLightContrast) {
            gameStatusEventData
                .map {
                    genericGameStatusUseCase.isLightContrast(
                        lightContrastFlag,
                        it,
                        brand,
                        !hasTextOverThumbnail
                    )
                }
                .startWith(false)
        } else {
            // Without light contrast support the value is fixed at false and status updates never
            // change it.
            just(false)
        }

    override val styleTheme = gameStatusEventData.map<T, GameViewStyleTheme> {
        // AR styling needs both light contrast support and an AR-compatible status; either missing
        // falls back to default.
        return@map if (!supportLightContrast || !genericGameStatusUseCase.isArCompatible(it, brand)) {
            GameViewStyleTheme.DEFAULT
        } else {
            GameViewStyleTheme.AR_COMPATIBLE
        }
    }

    abstract val gameStatusEventValue: T?

    protected open val eventTitleRichText: Publisher<RichText>
        get() = gameStatusEventData.safeCombine(
            getLightContrastResourceTransform(
                normalResource = ZenvaZoTextAppearanceResource.GAME_STATUS_EVENT_TITLE,
                lightContrastAppearanceResource = ZenvaZoTextAppearanceResource.GAME_STATUS_EVENT_TITLE_LIGHT
            )
        ).map {
            val titlePrefix = params.titlePrefix
            val localizedEventTitle = it.first.localizedEventTitle.getTranslatedValue(brand.locale)

            // Blank translated titles are dropped so no dangling separator appears; with prefix
            // "Live" and title "Game 1" this gives "Live - Game 1".
            listOfNotNull(
                titlePrefix,
                localizedEventTitle.takeIf { it.isNotEmpty() }
            ).joinToString(" - ") richText it.second
        }

    override val eventTitle: LabelViewModel = eventTitleRichText.labelRichTextHiddenWhenEmpty()
    /**
     * Reports not live until the first status arrives.
     */
    override val isLive = gameStatusEventData.map { genericGameStatusUseCase.isInlineStreamLive(it, brand) }.startWith(false)

    /**
     * With no watch action supplied, the item has an action that does nothing.
     */
    override var action = watchAction?.let { just(it) } ?: PropertyFactory.create(ViewModelAction.none)
    override var accessibilityLabel = gameStatusEventData.map {
        genericGameStatusUseCase.accessibilityValue(
            params.leagueDatacrunchId,
            it,
            TeamGameViewModelType.INLINE
        )
    }

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true

        // Stays null when the other item is neither type, so the final check relies on the type
        // test, not on this value.
        var otherLastGameStatusEventValue: SealedGameEventStatus? = null

        if (other is BaseGameViewModelImpl<*>) {
            otherLastGameStatusEventValue = other.gameStatusEventValue
        } else if (other is GenericGameStatusViewModelImpl) {
            otherLastGameStatusEventValue = other.teamGameStatusEventValue
        }

        // Equal only to another game view model whose last status value equals this one's; any
        // other item type is never the same content, even when both values are null.
        return (other is BaseGameViewModelImpl<*> || other is GenericGameStatusViewModelImpl) && gameStatusEventValue == otherLastGameStatusEventValue
    }

    // AR-compatible themes always use the light contrast resources
    protected val useLightContrastResource: Publisher<Boolean>
        get() = lightContrast.safeCombine(styleTheme).map {
            when (it.second) {
                GameViewStyleTheme.DEFAULT -> it.first
                GameViewStyleTheme.AR_COMPATIBLE -> true
            }
        }

    protected fun getLightContrastResourceTransform(
        normalResource: ZenvaZoTextAppearanceResource,
        lightContrastAppearanceResource: ZenvaZoTextAppearanceResource
    ): Publisher<TextAppearanceResourceTransform> {
        return getTextAppearanceResource(normalResource, lightContrastAppearanceResource).map {
            TextAppearanceResourceTransform(it)
        }
    }

    protected fun getTextAppearanceResource(
        normalResource: ZenvaZoTextAppearanceResource,
        lightContrastAppearanceResource: ZenvaZoTextAppearanceResource
    ): Publisher<ZenvaZoTextAppearanceResource> {
        // The choice follows both contrast and theme, so text restyles whenever either stream
        // emits.
        return useLightContrastResource.map {
            (if (it) lightContrastAppearanceResource else normalResource)
        }
    }
}
