package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

class WatchAgainButtonViewModel : MutableButtonViewModel(), ButtonViewModel, ListItemViewModel {
    /**
     * Uses the identity hash, so list diffing treats every instance as distinct.
     */
    override var comparableId: String = hashCode().toString()
}
