package com.optimizely.ab.android.event_handler;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.apache.commons.codec.binary.Base64;

/**
 * Utils for the event handler.
 */

public class EventHandlerUtils {

    /**
     * Decode a base 64 string to set of bytes.
     * @param events base 64 encoded string to decode.
     * @return Resulting byte array.
     */
    static byte[] decodeBase64(String events) {
        // Uses the platform default charset to turn the text into bytes before decoding.
        return Base64.decodeBase64(events.getBytes());

    }

    /**
     * Base64 encodes a set of bytes.
     * @param events The binary data to encode
     * @return String containing the Base64 data, or an empty string for null input
     */
    static String encodeBase64(byte[] events) {
        // Null input yields an empty string rather than null, so callers never get null back.
        String value = "";

        if (events != null) {
            byte[] encoded = Base64.encodeBase64(events);
            value = new String(encoded);
        }

        return value;
    }

    /**
     * Convert a string representing an event batch into a deflate compressed, base64 encoded string.
     *
     * @param eventJSONBatch An event batch serialized into JSON.
     * @return A deflate compressed and base64 encoded string representing the event batch.
     */
    public static String compress(@NonNull String eventJSONBatch) throws IOException {
        // Bytes come from the platform default charset, so decompress must run under the same
        // charset to get identical text back.
        byte[] input = eventJSONBatch.getBytes();
        Deflater compressed = new Deflater();
        compressed.setInput(input);
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length)) {
            // finish() must come before the loop, or finished() never turns true and the loop
            // would not end.
            compressed.finish();
            byte[] buf = new byte[1024 * 32];
            while (!compressed.finished()) {
                int count = compressed.deflate(buf);
                bos.write(buf, 0, count);
            }
            return encodeBase64(bos.toByteArray());
        } finally {
            // Frees the native zlib memory even when writing or encoding throws.
            compressed.end();
        }
    }

    /**
     * Reverses {@link #compress(String)}: base64 decodes and inflates the input.
     */
    public static String decompress(@NonNull String compressedInput) throws Exception {
        byte[] input = decodeBase64(compressedInput);
        Inflater inflater = new Inflater();
        inflater.setInput(input);
        try (ByteArrayOutputStream stringOutputStream = new ByteArrayOutputStream(input.length)) {
            byte[] buffer = new byte[1024 * 32];
            // If the input is truncated or not deflate data, inflate returns 0 without finishing,
            // so this loop can spin forever; malformed zlib data throws DataFormatException
            // instead.
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                stringOutputStream.write(buffer, 0, count);
            }
            return stringOutputStream.toString();
        } finally {
            // Frees the native zlib memory on every exit path.
            inflater.end();
        }
    }
}
