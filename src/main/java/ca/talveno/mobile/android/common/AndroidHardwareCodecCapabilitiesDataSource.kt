package ca.talveno.mobile.android.common

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import com.evtara.media.sdk.datasource.HardwareCodecCapabilitiesDataSource

class AndroidHardwareCodecCapabilitiesDataSource : HardwareCodecCapabilitiesDataSource {

    override fun getConcurrentInstanceLimit(mimeType: String, isSecure: Boolean): Int {
        var concurrentInstanceLimit = -1
        val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        val allCodecInfo = mediaCodecList.codecInfos
        var decoder: MediaCodecInfo
        for (codecInfo in allCodecInfo) {
            decoder = codecInfo
            val types = decoder.supportedTypes
            if (!decoder.isEncoder && types.isNotEmpty()) {
                for (i in types.indices) {
                    if (types[i] == mimeType) {
                        try {
                            val capabilities = decoder.getCapabilitiesForType(types[i])
                            // When isSecure is true, decoders without secure playback are ignored,
                            // so they cannot lower the limit.
                            if (!isSecure || capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) {
                                // Keeps the smallest maxSupportedInstances across all matching
                                // decoders; for example, limits of 16 and 4 give 4.
                                if (concurrentInstanceLimit == -1 || concurrentInstanceLimit > capabilities.maxSupportedInstances) {
                                    concurrentInstanceLimit = capabilities.maxSupportedInstances
                                }
                            }
                        } catch (e: IllegalArgumentException) {
                            // Types whose capabilities cannot be queried are skipped.
                        }
                    }
                }
            }
        }
        // Returns -1 when no decoder matches the MIME type and security requirement.
        return concurrentInstanceLimit
    }

}
