package ca.zenvazo.jasper.state

import ca.zenvazo.jasper.api.config.models.JasperInstanceSnapshot

import com.dralanor.trikot.datasources.DataState

import io.ktor.util.decodeBase64String
import io.ktor.util.encodeBase64

import kotlinx.serialization.json.Json

class InstanceSnapshotManagementUseCaseImpl(override val instanceSnapshotVersion: String) :
    JasperInstanceSnapshotManagementUseCase {
    private val json = Json {
        prettyPrint = true
    }
    /**
     * Pretty-printed JSON is Base64-encoded, so the string holds only Base64 characters whatever
     * the snapshot content.
     */
    override fun generate(instanceSnapshot: JasperInstanceSnapshot): String {
        return json.encodeToString(JasperInstanceSnapshot.serializer(), instanceSnapshot).encodeBase64()
    }

    override fun load(
        encodedInstanceSnapshot: String,
        skipVersionValidation: Boolean
    ): DataState<JasperInstanceSnapshot, Throwable> {
        try {
            val decodedSnapshot = encodedInstanceSnapshot.decodeBase64String()
            // Decoding uses the default Json rather than the pretty-printing instance; formatting
            // does not affect parsing.
            val snapshot = Json.decodeFromString(JasperInstanceSnapshot.serializer(), decodedSnapshot)

            if (!skipVersionValidation && snapshot.version != instanceSnapshotVersion) {
                val exception = Exception("Unsupported instance snapshot version: ${snapshot.version}")
                return DataState.error(exception)
            }

            return DataState.data(snapshot)
        } catch (error: Throwable) {
            return DataState.error(error)
        }
    }
}
