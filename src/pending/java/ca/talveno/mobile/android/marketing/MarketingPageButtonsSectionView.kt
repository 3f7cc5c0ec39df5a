package ca.talveno.mobile.android.marketing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ca.talveno.mobile.android.R

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import cs.bind

import j.ThemedContextWrapper

import q3.typeface

import wc.ButtonModel
import wc.ButtonStyle
import wc.ButtonsSection

import xr.subscribe

import ca.talveno.mobile.android.common.utils.dimenPx

/**
 * View responsible for handling display of a [ButtonsSection]
 */
class MarketingPageButtonsSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }

    private fun createButton(
        buttonCount: Int,
        button: ButtonModel,
        buttonPerRow: Int,
        lifecycleOwner: LifecycleOwnerWrapper
    ): View {
        val style = when (button.style()) {
            ButtonStyle.OUTLINE -> R.style.MarketingPageOutlineButton
            ButtonStyle.CLEAR -> R.style.MarketingPageClearButton
            else -> R.style.MarketingPageFillButton
        }
        val wrapper = ThemedContextWrapper(context, style)
        // The view is built with a context themed by the chosen style, so the style's attributes
        // apply to it.
        val themedButton = TextView(wrapper, null, 0)
        themedButton.typeface = context.typeface(style)
        val height = dimenPx(R.dimen.button_height)
        val lp = LinearLayout.LayoutParams(0, height).apply {
            // Each button takes an equal share of the row, whose weights sum to 1; with 3 buttons
            // each gets a weight of one third.
            weight = 1f / buttonPerRow
            if (buttonPerRow > 1) {
                val spacingBetweenButtons = dimenPx(
                    R.dimen.marketing_page_buttons_horizontal_space_between_buttons
                )
                // Half the spacing goes on each inner edge, so adjacent buttons are one full
                // spacing apart and the outer edges have none.
                if (buttonCount > 0) {
                    leftMargin = spacingBetweenButtons / 2
                }
                if (buttonCount < buttonPerRow - 1) {
                    rightMargin = spacingBetweenButtons / 2
                }
            }
        }
        themedButton.layoutParams = lp
        themedButton.bind(button, lifecycleOwner)

        return themedButton
    }

    private fun createButtonRow(
        rowCount: Int,
        rowContent: List<ButtonModel>,
        lifecycleOwner: LifecycleOwnerWrapper
    ): View {
        var buttonCount = 0
        val row = LinearLayout(context).apply {
            weightSum = 1f
            orientation = HORIZONTAL
            rowContent.forEach {
                addView(createButton(buttonCount++, it, rowContent.size, lifecycleOwner))
            }
        }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Only rows after the first get a top margin, keeping the section flush with its top.
            if (rowCount > 0) {
                topMargin = dimenPx(R.dimen.marketing_page_buttons_vertical_space_between_rows)
            }
        }
        row.layoutParams = params

        return row
    }

    fun bindButtonsSection(buttonsSection: ButtonsSection, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        fun onButtonsChanged(buttons: List<List<ButtonModel>>) {
            // Every change to the rows rebuilds the whole section from scratch.
            removeAllViews()
            var rowCount = 0
            buttons.forEach {
                addView(createButtonRow(rowCount++, it, lifecycleOwnerWrapper))
            }
        }

        // The subscription follows the wrapper's owner, so updates stop with that owner's
        // lifecycle.
        subscribe(buttonsSection.rows(), lifecycleOwnerWrapper.lifecycleOwner, ::onButtonsChanged)
    }
}
