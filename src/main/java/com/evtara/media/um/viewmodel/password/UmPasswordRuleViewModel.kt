package com.evtara.media.um.viewmodel.password

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One row in the password rule list.
 */
interface UmPasswordRuleViewModel : ListItemViewModel {
	val icon: ImageViewModel
	val title: LabelViewModel
}
