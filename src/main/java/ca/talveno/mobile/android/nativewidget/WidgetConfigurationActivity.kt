package ca.talveno.mobile.android.nativewidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.common.App
import com.evtara.media.widgets.repository.NWConfigurationRepository
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * A widget's configuration screen, as the launcher opens it for a new widget id: leaving without a choice cancels the
 * widget; [finishConfigured] keeps it.
 */
abstract class WidgetConfigurationActivity : ComponentActivity() {

    protected val app get() = application as App

    protected val appWidgetId by lazy {
        // INVALID_APPWIDGET_ID when the launcher sent no id.
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    /** The widget configuration the app keeps (its leagues and teams), as the widgets read it. */
    protected val widgetConfiguration
        get() = GlobalContext.get().get<NWConfigurationRepository>().apply { readAndSetConfiguration() }.configuration.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancel is set first, so leaving by back or home drops the widget. The result must carry
        // the widget id.
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
    }

    /**
     * Runs [update] (a widget with a configuration screen gets no first update from the launcher: it is asked for
     * here), then keeps the widget and closes.
     */
    protected fun finishConfigured(update: suspend () -> Unit) {
        lifecycleScope.launch {
            update()
            // Set only after update finishes. If update throws, the cancel result from onCreate
            // stays and the activity doesn't close here.
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            finish()
        }
    }
}
