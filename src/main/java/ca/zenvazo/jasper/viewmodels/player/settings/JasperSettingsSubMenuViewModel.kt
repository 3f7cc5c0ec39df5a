package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperSettingsSubMenuViewModel : ViewModel {
    val backButton: ButtonViewModel
}
