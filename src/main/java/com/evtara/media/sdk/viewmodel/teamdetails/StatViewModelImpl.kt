package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.toLocalizedOrdinalString
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform

class StatViewModelImpl(
    label: String,
    value: String,
    ranking: String? = null,
    brand: Brand
) : MutableViewModel(), StatViewModel {
    /**
     * Rows are identified by label, so two stats with the same label share an id.
     */
    override var comparableId: String = label

    companion object {
        private fun bindLabelText(label: String, labelViewModel: MutableLabelViewModel) {
            labelViewModel.text = just(label)
        }

        private fun bindValueText(value: String, labelViewModel: MutableLabelViewModel) {
            labelViewModel.text = just(value)
        }

        private fun bindRankingLabel(
            ranking: String?,
            brand: Brand,
            statViewModelImpl: StatViewModelImpl,
            labelViewModel: MutableLabelViewModel
        ) {
            // A ranking that is not an integer reaches the ordinal formatter as null.
            val localizedOrdinalString = ranking?.toIntOrNull().toLocalizedOrdinalString(brand)
            // Wraps the ordinal in parentheses, e.g. ranking "3" becomes "(3rd)" when the brand
            // uses English ordinals.
            labelViewModel.richText = just(statViewModelImpl.toOrdinalRichText("($localizedOrdinalString)"))
            // Null or empty rankings hide the label, though rich text is still built for them.
            labelViewModel.hidden = just(ranking == null || ranking.isEmpty())
        }
    }

    override val label: LabelViewModel = label { bindLabelText(label, this) }

    override val value: LabelViewModel = label { bindValueText(value, this) }

    override val ranking: LabelViewModel = label { bindRankingLabel(ranking, brand, this@StatViewModelImpl, this) }

    /**
     * Styles digits and opening parenthesis, the ordinal letters (twice, adding superscript), and
     * closing parenthesis separately. For "(3rd)", "(3" gets the digit style, "rd" the letter and
     * superscript styles, and ")" the digit style.
     */
    private fun toOrdinalRichText(ordinalNumber: String): RichText {
        val ordinalNumericDigits = ordinalNumber.filter(Char::isDigit)

        val ordinalNumericLetters = ordinalNumber.filter(Char::isLetter)
        // rangeOf finds the first match, so letters that also occur earlier in the string would
        // style the wrong span.
        val ordinalNumericLettersRange = ordinalNumber.rangeOf(ordinalNumericLetters)

        return RichText(
            ordinalNumber,
            listOf(
                RichTextRange(
                    ordinalNumber.rangeOf("($ordinalNumericDigits"),
                    TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.TEAM_STATS_ORDINAL_NUMBER_DIGITS)
                ),
                RichTextRange(
                    ordinalNumericLettersRange,
                    TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.TEAM_STATS_ORDINAL_NUMBER_LETTERS)
                ),
                RichTextRange(
                    ordinalNumericLettersRange,
                    TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.TEAM_STATS_ORDINAL_NUMBER_LETTERS_SUPERSCRIPT)
                ),
                RichTextRange(
                    ordinalNumber.rangeOf(")"),
                    TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.TEAM_STATS_ORDINAL_NUMBER_DIGITS)
                )
            )
        )
    }
}
