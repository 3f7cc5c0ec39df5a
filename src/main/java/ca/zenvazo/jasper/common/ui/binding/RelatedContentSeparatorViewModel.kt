package ca.zenvazo.jasper.common.ui.binding

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class RelatedContentSeparatorViewModel: MutableViewModel(), ListItemViewModel {
    /**
     * Fixed id, so every separator compares equal to every other when diffing.
     */
    override var comparableId: String = "related_content_separator"
}
