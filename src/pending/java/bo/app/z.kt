package bo.app

import android.graphics.Bitmap
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.io.IOException

/**
 * Cache backed by disk
 */
@Instrumented
class z @Throws(IOException::class) constructor(directory: File) {

    @JvmField
    val a: hr = hr.a(directory)

    /**
     * Entries are stored under the decimal string of the key's hashCode, so two keys with the same
     * hash share one entry.
     */
    fun a(key: String): Boolean {
        val cacheKey = key.hashCode().toString()
        return try {
            // Returning from inside use still closes the snapshot; a null snapshot means no entry,
            // so the result is false.
            a.b(cacheKey).use { snap -> return snap != null }
        } catch (e: Throwable) {
            brazelog(
                    priority = BrazeLogger.Priority.E,
                    throwable = e,
                    message = v(key, cacheKey)
            )
            // Any failure while looking up the entry counts as absent rather than propagating.
            return false
        }
    }

    fun a(key: String, bitmap: Bitmap) {
        val cacheKey = key.hashCode().toString()
        try {
            val editor = a.a(cacheKey)
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            editor.a().use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            // Commit the edit, or abort it and drop the entry if writing failed
            if (editor.c) {
                hr.a(editor.d, editor, false)
                editor.d.d(editor.a.a)
            } else {
                hr.a(editor.d, editor, true)
            }
        } catch (e: Throwable) {
            brazelog(
                    priority = BrazeLogger.Priority.E,
                    throwable = e,
                    message = y_2(key, cacheKey)
            )
        }
    }

    /**
     * Returns null on a miss or on any failure, including a missing snapshot or a decode error.
     */
    fun b(key: String): Bitmap? {
        val cacheKey = key.hashCode().toString()
        try {
            return a.b(cacheKey).use { snap ->
                val stream = snap!!.a[0]
                return@use BitmapFactoryInstrumentation.decodeStream(stream)
            }
        } catch (e: Throwable) {
            brazelog(
                    priority = BrazeLogger.Priority.E,
                    throwable = e,
                    message = w(key, cacheKey)
            )
        }
        // Cache miss :(
        brazelog(message = x_2(key, cacheKey))
        return null
    }

}
