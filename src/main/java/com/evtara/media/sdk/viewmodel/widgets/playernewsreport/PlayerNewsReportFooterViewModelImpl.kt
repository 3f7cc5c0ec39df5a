package com.evtara.media.sdk.viewmodel.widgets.playernewsreport

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueButtonViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

class PlayerNewsReportFooterViewModelImpl(
    i18N: I18N,
    override val isCollapsed: Boolean,
    collapseAction: ViewModelAction
) : MutableRawValueViewModel(collapseAction),
    PlayerNewsReportFooterViewModel {

    /**
     * A collapsed report offers "show more", an expanded one offers "show less".
     */
    override val title: LabelViewModel =
        MutableRawValueLabelViewModel(
            i18N.get(
                if (isCollapsed) {
                    KWordTranslation.WIDGET_PLAYER_NEWS_REPORT_SHOW_MORE
                } else {
                    KWordTranslation.WIDGET_PLAYER_NEWS_REPORT_SHOW_LESS
                }
            )
        )

    override val collapseIndicator: ButtonViewModel =
        MutableRawValueButtonViewModel(
            rawAction = collapseAction,
            rawImageResource = if (isCollapsed) ZenvaZoImageResources.ARROW_DOWN else ZenvaZoImageResources.ARROW_UP
        )
    /**
     * Fixed id, so a list holds at most one footer and a toggle shows as a content change, not a
     * new row.
     */
    override var comparableId: String = "PlayerNewsReportFooter"

    /**
     * Only the collapse state is compared, since the title and arrow are derived from it.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean =
        when {
            this === other -> true
            other !is PlayerNewsReportFooterViewModelImpl -> false
            else -> other.isCollapsed == isCollapsed
        }
}
