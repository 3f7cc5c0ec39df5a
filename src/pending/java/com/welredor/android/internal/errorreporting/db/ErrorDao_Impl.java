package com.welredor.android.internal.errorreporting.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welredor.android.common.room.converters.DateConverter;
import com.welredor.android.common.room.converters.PlatformConverter;
import com.welredor.android.context.Platform;
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;
import com.welredor.android.internal.errorreporting.db.model.HostApp;
import com.welredor.android.internal.errorreporting.db.model.HostAppConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class ErrorDao_Impl extends ErrorDao {

    private final RoomDatabase database;

    private final EntityInsertionAdapter<ErrorEntity> errorInsertionAdapter;

    private final SharedSQLiteStatement deleteAllErrorsStatement;

    private final SharedSQLiteStatement dropErrorsStatement;

    class ErrorEntityInsertionAdapter extends EntityInsertionAdapter<ErrorEntity> {
        ErrorEntityInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public void bind(SupportSQLiteStatement supportSQLiteStatement, ErrorEntity errorEntity) {
            bindEntity(supportSQLiteStatement, errorEntity);
        }

        @Override
        public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; any other id
            // is stored as given, and a clash aborts the insert.
            return "INSERT OR ABORT INTO `errors` (`id`,`platform`,`sdkVersion`,`qlRuntimeVersion`,`welredorJavascriptVersion`,`timeStamp`,`userId`,`errorMessage`,`stackTrace`,`additionDetails`,`hostApp`,`device`,`isPublished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        public void bindEntity(SupportSQLiteStatement supportSQLiteStatement, ErrorEntity errorEntity) {
            // Placeholder indexes are 1-based and must follow the column order in createQuery
            // exactly.
            supportSQLiteStatement.bindLong(1, errorEntity.getId());
            String platform = PlatformConverter.INSTANCE.fromPlatform(errorEntity.getPlatform());
            if (platform == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, platform);
            }
            if (errorEntity.getSdkVersion() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, errorEntity.getSdkVersion());
            }
            if (errorEntity.getQlRuntimeVersion() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, errorEntity.getQlRuntimeVersion());
            }
            if (errorEntity.getWelredorJavascriptVersion() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, errorEntity.getWelredorJavascriptVersion());
            }
            Long timestamp = DateConverter.dateToTimestamp(errorEntity.getTimeStamp());
            if (timestamp == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindLong(6, timestamp.longValue());
            }
            if (errorEntity.getUserId() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, errorEntity.getUserId());
            }
            if (errorEntity.getErrorMessage() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, errorEntity.getErrorMessage());
            }
            if (errorEntity.getStackTrace() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, errorEntity.getStackTrace());
            }
            if (errorEntity.getAdditionDetails() == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, errorEntity.getAdditionDetails());
            }
            String hostApp = HostAppConverter.INSTANCE.fromHostApp(errorEntity.getHostApp());
            if (hostApp == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, hostApp);
            }
            if (errorEntity.getDevice() == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindString(12, errorEntity.getDevice());
            }
            // SQLite has no boolean type, so true is stored as 1 and false as 0; unpublishedErrors
            // reads any nonzero value back as true.
            supportSQLiteStatement.bindLong(13, errorEntity.isPublished() ? 1L : 0L);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No converter types are listed here; the converters are called directly as static or
        // singleton objects.
        return Collections.emptyList();
    }

    public ErrorDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.errorInsertionAdapter = new ErrorEntityInsertionAdapter(roomDatabase);
        this.deleteAllErrorsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Deletes every row without a filter.
                return "\n        DELETE FROM errors\n    ";
            }
        };
        this.dropErrorsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The placeholder takes the cutoff as epoch milliseconds; rows at exactly the
                // cutoff are kept, since the comparison is strict.
                return "\n        DELETE FROM errors\n        WHERE id IN ( SELECT id\n                      FROM errors\n                      WHERE timeStamp < ?)\n    ";
            }
        };
    }

    @Override
    protected Object countErrors(Date date, Continuation<? super Integer> continuation) {
        // The comparison is inclusive, the opposite of dropErrors, so a row stamped exactly at the
        // cutoff is counted here and also kept there.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT count(*) FROM errors\n        WHERE timeStamp >= ?\n        ", 1);
        Long timestamp = DateConverter.dateToTimestamp(date);
        if (timestamp == null) {
            // A null date binds NULL, and any comparison with NULL is never true, so the count
            // comes back 0.
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, timestamp.longValue());
        }
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(ErrorDao_Impl.this.database, acquire, false, null);
                try {
                    // count(*) always returns one row, so null is returned only if that row cannot
                    // be read.
                    Integer num = null;
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    // The query object comes from a shared pool and must be released once, after
                    // the cursor is closed.
                    acquire.release();
                }
            }
        }, continuation);
    }

    // Runs the base class implementation; called from inside the transaction below.
    private Object superCullAndAttemptToReportError(ErrorEntity errorEntity, Date date, int i, Continuation continuation) {
        return super.cullAndAttemptToReportError(errorEntity, date, i, continuation);
    }

    @Override
    public Object cullAndAttemptToReportError(final ErrorEntity errorEntity, final Date date, final int i, Continuation<? super Long> continuation) {
        // Wraps the whole base-class cull-and-report sequence in one transaction, so the steps
        // inside commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Long>, Object>() {
            @Override
            public Object invoke(Continuation<? super Long> continuation) {
                // Calls through a helper because an anonymous class cannot call super on the outer
                // class directly.
                return ErrorDao_Impl.this.superCullAndAttemptToReportError(errorEntity, date, i, continuation);
            }
        }, continuation);
    }

    @Override
    protected Object dropErrors(final Date date, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ErrorDao_Impl.this.dropErrorsStatement.acquire();
                Long timestamp = DateConverter.dateToTimestamp(date);
                if (timestamp == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindLong(1, timestamp.longValue());
                }
                // Parameters are bound before the transaction starts; the shared statement is
                // returned to its pool only after the transaction ends.
                ErrorDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ErrorDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ErrorDao_Impl.this.database.endTransaction();
                    ErrorDao_Impl.this.dropErrorsStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    protected Object reportError(final ErrorEntity errorEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                ErrorDao_Impl.this.database.beginTransaction();
                try {
                    // Returns the new rowid, or the id given when it is nonzero.
                    long insertAndReturnId = ErrorDao_Impl.this.errorInsertionAdapter.insertAndReturnId(errorEntity);
                    // Any exception skips this line, so endTransaction rolls back the insert.
                    ErrorDao_Impl.this.database.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    ErrorDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllErrors(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ErrorDao_Impl.this.deleteAllErrorsStatement.acquire();
                ErrorDao_Impl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ErrorDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ErrorDao_Impl.this.database.endTransaction();
                    ErrorDao_Impl.this.deleteAllErrorsStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<ErrorEntity>> unpublishedErrors() {
        // Has no parameters, hence an argument count of 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT * FROM errors\n        WHERE isPublished = 0\n        ", 0);
        // Re-runs the query each time the errors table changes, so publishing or deleting rows
        // emits a new list.
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"errors"}, new Callable<List<ErrorEntity>>() {
            @Override
            public List<ErrorEntity> call() throws IOException {
                // Reads inside a transaction so all rows come from one consistent snapshot.
                ErrorDao_Impl.this.database.beginTransaction();
                List<ErrorEntity> list;
                try {
                    Cursor cursor = DBUtil.query(ErrorDao_Impl.this.database, acquire, false, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int platformIndex = CursorUtil.getColumnIndexOrThrow(cursor, "platform");
                        int sdkVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sdkVersion");
                        int qlRuntimeVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qlRuntimeVersion");
                        int javascriptVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "welredorJavascriptVersion");
                        int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMessage");
                        int stackTraceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stackTrace");
                        int additionDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additionDetails");
                        int hostAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hostApp");
                        int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
                        int isPublishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPublished");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String platformName = cursor.isNull(platformIndex) ? null : cursor.getString(platformIndex);
                            Platform platform = PlatformConverter.INSTANCE.toPlatform(platformName);
                            String sdkVersion = cursor.isNull(sdkVersionIndex) ? null : cursor.getString(sdkVersionIndex);
                            String qlRuntimeVersion = cursor.isNull(qlRuntimeVersionIndex) ? null : cursor.getString(qlRuntimeVersionIndex);
                            String javascriptVersion = cursor.isNull(javascriptVersionIndex) ? null : cursor.getString(javascriptVersionIndex);
                            // A NULL timeStamp column becomes a null Date rather than the epoch.
                            Date timeStamp = DateConverter.fromTimestamp(cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex)));
                            String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                            String errorMessage = cursor.isNull(errorMessageIndex) ? null : cursor.getString(errorMessageIndex);
                            String stackTrace = cursor.isNull(stackTraceIndex) ? null : cursor.getString(stackTraceIndex);
                            String additionDetails = cursor.isNull(additionDetailsIndex) ? null : cursor.getString(additionDetailsIndex);
                            String hostAppValue = cursor.isNull(hostAppIndex) ? null : cursor.getString(hostAppIndex);
                            HostApp hostApp = HostAppConverter.INSTANCE.toHostApp(hostAppValue);
                            String device = cursor.isNull(deviceIndex) ? null : cursor.getString(deviceIndex);
                            // Any nonzero value counts as published.
                            boolean isPublished = cursor.getInt(isPublishedIndex) != 0;
                            list.add(new ErrorEntity(id, platform, sdkVersion, qlRuntimeVersion, javascriptVersion, timeStamp, userId, errorMessage, stackTrace, additionDetails, hostApp, device, isPublished));
                        }
                        ErrorDao_Impl.this.database.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    ErrorDao_Impl.this.database.endTransaction();
                }
                return list;
            }

            @Override
            protected void finalize() {
                // The query is reused on every emission of the flow, so it is returned to the pool
                // only when the callable is garbage-collected.
                acquire.release();
            }
        });
    }

    @Override
    public Object setPublished(final long[] ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("\n");
                newStringBuilder.append("        UPDATE errors SET isPublished = 1");
                newStringBuilder.append("\n");
                newStringBuilder.append("        WHERE id IN (");
                int length = ids.length;
                // Adds one placeholder per id; for example, three ids give "?,?,?".
                StringUtil.appendPlaceholders(newStringBuilder, length);
                newStringBuilder.append(")");
                newStringBuilder.append("\n");
                newStringBuilder.append("        ");
                // Compiled fresh on every call because the number of placeholders depends on
                // ids.length.
                SupportSQLiteStatement compileStatement = ErrorDao_Impl.this.database.compileStatement(newStringBuilder.toString());
                int i = 1;
                // Binding starts at 1 to match SQLite's 1-based parameter indexes.
                for (long id : ids) {
                    compileStatement.bindLong(i, id);
                    i++;
                }
                ErrorDao_Impl.this.database.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    ErrorDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ErrorDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
