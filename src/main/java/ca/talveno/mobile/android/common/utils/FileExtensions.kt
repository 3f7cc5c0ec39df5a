package ca.talveno.mobile.android.common.utils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Overwrites any existing file content; the output stream is closed by use, but the input stream
 * is left open for the caller to close.
 */
fun File.copyInputStreamToFile(inputStream: InputStream) {
    FileOutputStream(this).use { output ->
        inputStream.copyTo(output)
    }
}
