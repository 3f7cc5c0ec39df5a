package ca.zenvazo.jasper.common.ui.binding

import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripItemViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * An extension of the [JasperContentStripItemViewModel] and [MutableViewModel]s, but
 * with an added header title.
 */
class JasperRelatedContentItemAndroidViewModel(headerTitleLabelViewModel: LabelViewModel?,
                                               jasperContentStripItemViewModel: JasperContentStripItemViewModel) : MutableViewModel(),
    JasperContentStripItemViewModel {

    /**
     * With no header title given, an empty mutable label is used so bindings never receive null.
     */
    val headerTitle: LabelViewModel = headerTitleLabelViewModel ?: MutableLabelViewModel()

    /**
     * Members are copied from the wrapped item when constructed, so reassigning action or
     * comparableId here does not change the wrapped item.
     */
    override var action: Publisher<ViewModelAction> = jasperContentStripItemViewModel.action

    override var comparableId: String = jasperContentStripItemViewModel.comparableId

    override val title: LabelViewModel = jasperContentStripItemViewModel.title

    override val duration: LabelViewModel = jasperContentStripItemViewModel.duration

    override val thumbnailImage: ImageViewModel = jasperContentStripItemViewModel.thumbnailImage
}
