package ca.zenvazo.jasper.common.services

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import ca.zenvazo.jasper.clipboard.JasperClipboardService
import com.dralanor.trikot.streams.reactive.promise.Promise

class AndroidClipboardService(application: ContextWrapper) : JasperClipboardService {

    /**
     * Fetched once at construction, so the application context must already be able to provide
     * system services when this service is created.
     */
    private val clipboardManager: ClipboardManager = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun writeText(text: String): Promise<Unit> {
        // The label "Text" is only a description of the clip; the pasted content is the text
        // argument.
        val clipboardData = ClipData.newPlainText("Text", text)
        clipboardManager.setPrimaryClip(clipboardData)

        // The clipboard write happens synchronously above, so the promise is already resolved when
        // returned.
        return Promise.resolve(Unit)
    }
}
