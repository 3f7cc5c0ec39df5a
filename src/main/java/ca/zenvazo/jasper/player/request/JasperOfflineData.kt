package ca.zenvazo.jasper.player.request

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.offline.DownloadRequest

@OptIn(UnstableApi::class)
data class JasperOfflineData(
    val downloadRequest: DownloadRequest,
    val dataSourceFactory: DataSource.Factory,
    val externalClosedCaptionsDataSource: DataSource?
) {
    public companion object {
        // Must be initialized before mockData, which references it
        private val mockDataSource: DataSource = object : DataSource {
            override fun read(
                buffer: ByteArray,
                offset: Int,
                length: Int
            ): Int = 0

            override fun close() = Unit

            override fun addTransferListener(transferListener: TransferListener) = Unit

            override fun open(dataSpec: DataSpec): Long = 0L

            override fun getUri(): Uri = Uri.parse("https://host.com/manifest.mpd")
        }

        /**
         * Fixture with a DASH request; the factory and the captions source hand out the same
         * single stub instance.
         */
        internal val mockData = JasperOfflineData(
            downloadRequest = DownloadRequest.Builder(
                "mockId",
                Uri.parse("https://host.com/manifest.mpd")
            ).setMimeType("application/dash+xml").build(),
            dataSourceFactory = DataSource.Factory { getMockDataSource() },
            externalClosedCaptionsDataSource = mockDataSource
        )

        private fun getMockDataSource(): DataSource = mockDataSource
    }
}
