package ca.zenvazo.jasper.viewmodels.player.strip

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One entry in a content strip: a thumbnail, a title and a duration label.
 */
public interface JasperContentStripItemViewModel : ListItemViewModel {
    public val thumbnailImage: ImageViewModel
    public val title: LabelViewModel
    public val duration: LabelViewModel
}
