package com.evtara.media.sdk.viewmodel.widgets.leaders

import com.evtara.media.sdk.extensions.defaultIfEmpty
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.widgets.LeaderData
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.leagues.LeadersListener
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform
import kotlin.ranges.IntRange
import org.reactivestreams.Publisher

class SubLeaderViewModelImpl(
    leaderData: LeaderData?,
    itemIndex: Int,
    listener: LeadersListener,
) : MutableListItemViewModel(), SubLeaderViewModel {
    /**
     * A null leaderData still yields a row, hidden rather than removed, so list positions stay
     * stable.
     */
    override var hidden: Publisher<Boolean> = just(leaderData == null)

    override var action: Publisher<ViewModelAction> = just(
        ViewModelAction {
            leaderData?.playerIdentifier?.let { listener.navigateToPlayerDetails(it) }
        }
    )

    /**
     * With no leader or no player id this becomes the text "null", so such rows share one id.
     */
    override var comparableId: String = leaderData?.playerIdentifier?.playerId.toString()

    /**
     * Rank shows "-" when missing, but the label is hidden in that case anyway.
     */
    private val rankLabel = MutableRawValueLabelViewModel(leaderData?.rank?.toString().defaultIfEmpty(EMPTY_VALUE), rawHidden = leaderData?.rank == null)

    private val teamLogoImage = MutableRawValueImageViewModel(
        rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER,
        rawUrl = leaderData?.teamLogoUrl,
    )

    /**
     * Joins whichever name parts are present; with neither part, returns "-".
     */
    private fun buildFullName(firstName: String?, lastName: String?) = when {
        firstName.isNullOrEmpty().not() && lastName.isNullOrEmpty().not() -> "$firstName $lastName"
        firstName.isNullOrEmpty() -> if (lastName.isNullOrEmpty().not()) lastName else EMPTY_VALUE
        else -> firstName
    }

    private val nameLabel = MutableRawValueLabelViewModel(
        rawRichText = buildNameRichText(
            name = buildFullName(leaderData?.firstName, leaderData?.lastName),
            position = leaderData?.position.defaultIfEmpty(EMPTY_VALUE)
        )
    )

    // The name and its trailing separator are shown in bold
    private fun buildNameRichText(name: String?, position: String?): RichText {
        val separator = ", "
        // Position is already "-" when missing, so the text always has a comma part, e.g. "Ann
        // Lee, -".
        val completeName = mutableListOf(name, position).joinToString(separator)
        // The bold range ends one past the separator, so it covers the name, the comma and the
        // space. For name "Ann Lee" that is 0..9.
        val richTextRange = RichTextRange(range = IntRange(0, "$name$separator".length), transform = StyleTransform(StyleTransform.Style.BOLD))

        return RichText(completeName, listOf(richTextRange))
    }

    private val statValueLabel = MutableRawValueLabelViewModel(leaderData?.statValue.defaultIfEmpty(EMPTY_VALUE))

    override val name: LabelViewModel
        get() = nameLabel

    override val rank: LabelViewModel
        get() = rankLabel

    override val statValue: LabelViewModel
        get() = statValueLabel

    override val teamLogo: ImageViewModel
        get() = teamLogoImage

    /**
     * Even indexes are dark here, while DoubleTextListItemViewModelImpl uses odd indexes.
     */
    override val darkBackground: Boolean = itemIndex % 2 == 0

    companion object {
        private const val EMPTY_VALUE = "-"
    }
}
