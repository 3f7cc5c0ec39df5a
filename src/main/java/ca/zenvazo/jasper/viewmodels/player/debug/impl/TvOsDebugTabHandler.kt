package ca.zenvazo.jasper.viewmodels.player.debug.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.viewmodels.button

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlinx.atomicfu.atomic

/**
 * Hidden gesture on tvOS: the version and device model buttons each count presses, and the debug
 * tab opens once both reach the threshold.
 */
internal class TvOsDebugTabHandler(
    i18N: I18N,
    jasperVersionName: String,
    model: String,
    private val onShow: () -> Unit
) {
    /**
     * Atomic counters keep each increment from being lost if presses arrive on different threads.
     */
    private val jasperVersionTaps = atomic(0)
    private var jasperVersion: Int
        get() = jasperVersionTaps.value
        set(jasperVersion) {
            jasperVersionTaps.value = jasperVersion
        }
    private val deviceModelTaps = atomic(0)
    private var deviceModel: Int
        get() = deviceModelTaps.value
        set(deviceModel) {
            deviceModelTaps.value = deviceModel
        }

    val tvOSJasperVersionButton: MutableButtonViewModel = button {
        text = just("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_VERSION_LABEL)}: $jasperVersionName")
        action = just(ViewModelAction {
            // Not a single atomic operation: a read followed by a write, so two presses at the
            // same moment can still count as one.
            jasperVersion += 1
            checkTapThresholds()
        })
    }

    val tvOSDeviceModelButton: MutableButtonViewModel = button {
        text = just("${i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_DEVICE_MODEL)}: $model")
        action = just(ViewModelAction {
            deviceModel += 1
            checkTapThresholds()
        })
    }

    // Shows the debug tab once both buttons were pressed enough times, then resets the counters
    private fun checkTapThresholds() {
        // The two counts are independent and the order does not matter. For example, 4 version
        // presses followed by 4 model presses opens the tab on the fourth model press.
        if (jasperVersion >= 4 && deviceModel >= 4) {
            // Resetting both counters before onShow means the next opening takes four more presses
            // on each button.
            jasperVersion = 0
            deviceModel = 0
            onShow()
        }
    }
}
