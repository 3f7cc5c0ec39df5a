package ca.zenvazo.jasper.viewmodels.player.strip

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * A titled strip of content items with next and previous buttons for moving through the list.
 */
public interface JasperContentStripViewModel : ViewModel {
    public val title: LabelViewModel
    /**
     * Emits the whole item list each time, not incremental changes.
     */
    public val items: Publisher<List<JasperContentStripItemViewModel>>
    public val nextButton: ButtonViewModel
    public val previousButton: ButtonViewModel
}
