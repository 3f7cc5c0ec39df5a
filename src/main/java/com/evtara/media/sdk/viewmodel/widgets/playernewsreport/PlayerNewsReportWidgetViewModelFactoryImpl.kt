package com.evtara.media.sdk.viewmodel.widgets.playernewsreport

import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single

@Single
internal class PlayerNewsReportWidgetViewModelFactoryImpl(
    private val i18n: I18N
) : PlayerNewsReportWidgetViewModelFactory {
    override fun createBodyViewModel(text: String): PlayerNewsReportBodyViewModel =
        PlayerNewsReportBodyViewModelImpl(text)

    override fun createHeaderViewModel(text: String): PlayerNewsReportHeaderViewModel =
        PlayerNewsReportHeaderViewModelImpl(text)

    /**
     * The footer is collapsed when isToggled is false, so isToggled = false gives "show more" and
     * the down arrow.
     */
    override fun createFooter(
        isToggled: Boolean,
        widgetId: String,
        internalListener: WidgetsInternalListener
    ): PlayerNewsReportFooterViewModel =
        PlayerNewsReportFooterViewModelImpl(
            i18n,
            !isToggled,
            ViewModelAction {
                // The widget id is passed as both arguments of onPeriodCollapsed.
                internalListener.onPeriodCollapsed(widgetId, widgetId)
            }
        )
}
