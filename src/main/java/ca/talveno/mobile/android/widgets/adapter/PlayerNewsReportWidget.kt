package ca.talveno.mobile.android.widgets.adapter

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerNewsReportBinding
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportBodyViewModel
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportFooterViewModel
import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportHeaderViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Each row type maps to its own layout. Any other item type throws IllegalArgumentException when
 * its layout is resolved.
 */
private fun getItemLayoutId(item: ListItemViewModel): Int {
    return when (item) {
        is PlayerNewsReportBodyViewModel -> R.layout.view_widget_player_news_report_body_list_item
        is PlayerNewsReportHeaderViewModel -> R.layout.view_widget_player_news_report_header_list_item
        is PlayerNewsReportFooterViewModel -> R.layout.view_widget_player_news_report_footer_list_item
        else -> throw IllegalArgumentException("Unsupported view model")
    }
}

fun setupPlayerNewsReportWidget(viewHolder: ViewModelAdapter<*>.ViewHolder<*>) {
    val binding = viewHolder.binding as ViewWidgetPlayerNewsReportBinding
    // The layout is chosen per item, so header, body and footer rows can share one table list.
    binding.content.table.adapter = viewModelAdapter<ListItemViewModel>(
        lifecycleOwner = viewHolder,
        layoutMapper = { getItemLayoutId(it) }
    )
}
