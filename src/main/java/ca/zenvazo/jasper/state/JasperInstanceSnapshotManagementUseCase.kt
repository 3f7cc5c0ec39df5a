package ca.zenvazo.jasper.state

import ca.zenvazo.jasper.api.config.models.JasperInstanceSnapshot

import com.dralanor.trikot.datasources.DataState

/**
 * A generated string is accepted by load only when its version equals instanceSnapshotVersion,
 * unless validation is skipped.
 */
interface JasperInstanceSnapshotManagementUseCase {
    val instanceSnapshotVersion: String
    fun generate(instanceSnapshot: JasperInstanceSnapshot): String
    fun load(encodedInstanceSnapshot: String, skipVersionValidation: Boolean = false): DataState<JasperInstanceSnapshot, Throwable>
}
