package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingTitleListItemViewModel

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

public class TvCaptionsStylingTitleListItemViewModelImpl(title: String) :
    MutableListItemViewModel(),
    JasperTvCaptionsStylingTitleListItemViewModel {

    /**
     * The id is built from the title, so two title items with the same text share a comparableId.
     */
    override var comparableId: String = "jasper_tv_captions_styling_title_list_item_viewmodel_$title"
    override val label: MutableLabelViewModel = label {
        bindTitleText(title, this)
    }

    /**
     * Sets a single fixed value; the label text never changes after construction.
     */
    private fun bindTitleText(text: String, it: MutableLabelViewModel) {
        it.text = text.just()
    }
}
