package com.evtara.media.articles.viewmodel.content

import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class AcNativeTableContentViewModelImpl(
    tableEmbed: ArticleViewData.BodyContent.NativeTableEmbed,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), AcBodyContentViewModel.NativeTableEmbed {

    override val header: List<String> = tableEmbed.header
    override val rows: List<List<String>> = tableEmbed.rows
    /**
     * Derived from the embed's string form, so two identical tables share one identifier.
     */
    override val identifier: String = tableEmbed.toString()
}
