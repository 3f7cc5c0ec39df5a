package com.welredor.android.internal.errorreporting.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
internal abstract class ErrorDao {

    @Insert
    protected abstract suspend fun reportError(error: ErrorEntity): Long?

    @Transaction
    open suspend fun cullAndAttemptToReportError(error: ErrorEntity, fromTime: Date, errorQuotaLimit: Int): Long? {
        // Errors older than the window are deleted first, so only errors inside the window count
        // toward the limit.
        dropErrors(fromTime)
        // This uses a strict less-than, so a limit of zero or below never records anything.
        return if (countErrors(fromTime) < errorQuotaLimit) reportError(error) else null
    }

    @Query(
        """
        DELETE FROM errors
        WHERE id IN ( SELECT id
                      FROM errors
                      WHERE timeStamp < :fromTime)
    """
    )
    /**
     * This deletes rows whether or not they were published.
     */
    protected abstract suspend fun dropErrors(fromTime: Date)

    @Query(
        """
        SELECT count(*) FROM errors
        WHERE timeStamp >= :fromTime
        """
    )
    /**
     * The boundary is inclusive here and exclusive in the delete, so an error stamped exactly at
     * fromTime is kept and counted.
     */
    protected abstract suspend fun countErrors(fromTime: Date): Int

    @Transaction
    @Query(
        """
        SELECT * FROM errors
        WHERE isPublished = 0
        """
    )
    abstract fun unpublishedErrors(): Flow<List<ErrorEntity>>

    @Query(
        """
        UPDATE errors SET isPublished = 1
        WHERE id IN (:errorId)
        """
    )
    /**
     * Ids with no matching row are ignored, and an empty array updates nothing.
     */
    abstract suspend fun setPublished(errorId: LongArray)

    @Query("""
        DELETE FROM errors
    """)
    abstract suspend fun deleteAllErrors()
}
