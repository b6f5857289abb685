/*
 * Implements the courseware DAO on a RoomDatabase, holding one statement adapter per write
 * operation, each built once in the constructor and reused on every call. Writes bind an entity's
 * fields to positional parameters and run inside a transaction that commits only if the statement
 * finishes without throwing. The two reads bind a pooled query and pass a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the continuation with each cursor row mapped
 * into a CoursewareInfo. Pooled queries and the shared delete-all statement are released in
 * finally blocks.
 */
package com.soldevan.uboardandroid.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soldevan.uboardandroid.bean.CoursewareInfo;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoursewareDao_Impl implements CoursewareDao {
    // Every statement and query runs against this database, which also supplies the transaction
    // calls used by the write methods.
    private final RoomDatabase __db;
    // Binds only the id, so delete matches rows by primary key alone.
    private final EntityDeletionOrUpdateAdapter<CoursewareInfo> __deletionAdapterOfCoursewareInfo;
    private final EntityInsertionAdapter<CoursewareInfo> __insertionAdapterOfCoursewareInfo;
    // Acquired and released on each deleteAll call instead of being rebuilt.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final EntityDeletionOrUpdateAdapter<CoursewareInfo> __updateAdapterOfCoursewareInfo;

    // Each adapter supplies its SQL through createQuery and its parameter values through bind.
    public CoursewareDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCoursewareInfo = new EntityInsertionAdapter<CoursewareInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT: an id that already exists violates the primary key, so the
                // insert throws and the transaction in insert rolls back instead of replacing the
                // row.
                return "INSERT OR ABORT INTO `CoursewareInfo` (`id`,`url`,`fileName`,`timestamp`,`filePath`,`downloadStatus`,`total`,`progress`,`isSelect`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CoursewareInfo coursewareInfo) {
                // Parameter positions follow the column list: 1 id, 2 url, 3 fileName, 4
                // timestamp, 5 filePath, 6 downloadStatus, 7 total, 8 progress, 9 isSelect. A null
                // string is bound as SQL NULL, which the table's NOT NULL columns reject, so the
                // statement throws.
                if (coursewareInfo.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, coursewareInfo.getId());
                }
                if (coursewareInfo.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, coursewareInfo.getUrl());
                }
                if (coursewareInfo.getFileName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, coursewareInfo.getFileName());
                }
                // timestamp, total and progress go through bindLong with no null check.
                supportSQLiteStatement.bindLong(4, coursewareInfo.getTimestamp());
                if (coursewareInfo.getFilePath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, coursewareInfo.getFilePath());
                }
                if (coursewareInfo.getDownloadStatus() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, coursewareInfo.getDownloadStatus());
                }
                supportSQLiteStatement.bindLong(7, coursewareInfo.getTotal());
                supportSQLiteStatement.bindLong(8, coursewareInfo.getProgress());
                // SQLite has no boolean type, so isSelect is stored as 1 or 0; the readers turn
                // any nonzero value back into true.
                supportSQLiteStatement.bindLong(9, (long) (coursewareInfo.isSelect() ? 1 : 0));
            }
        };
        this.__deletionAdapterOfCoursewareInfo = new EntityDeletionOrUpdateAdapter<CoursewareInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // An entity whose id matches a stored row deletes that row even if its other
                // fields are stale.
                return "DELETE FROM `CoursewareInfo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CoursewareInfo coursewareInfo) {
                if (coursewareInfo.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, coursewareInfo.getId());
                }
            }
        };
        this.__updateAdapterOfCoursewareInfo = new EntityDeletionOrUpdateAdapter<CoursewareInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // Positions 1 to 9 set every column, including id, and position 10 finds the row
                // by id; both come from the same getter, so this statement never changes a key.
                // UPDATE OR ABORT makes a constraint failure throw instead of skipping the row.
                return "UPDATE OR ABORT `CoursewareInfo` SET `id` = ?,`url` = ?,`fileName` = ?,`timestamp` = ?,`filePath` = ?,`downloadStatus` = ?,`total` = ?,`progress` = ?,`isSelect` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CoursewareInfo coursewareInfo) {
                if (coursewareInfo.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, coursewareInfo.getId());
                }
                if (coursewareInfo.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, coursewareInfo.getUrl());
                }
                if (coursewareInfo.getFileName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, coursewareInfo.getFileName());
                }
                supportSQLiteStatement.bindLong(4, coursewareInfo.getTimestamp());
                if (coursewareInfo.getFilePath() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, coursewareInfo.getFilePath());
                }
                if (coursewareInfo.getDownloadStatus() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, coursewareInfo.getDownloadStatus());
                }
                supportSQLiteStatement.bindLong(7, coursewareInfo.getTotal());
                supportSQLiteStatement.bindLong(8, coursewareInfo.getProgress());
                supportSQLiteStatement.bindLong(9, (long) (coursewareInfo.isSelect() ? 1 : 0));
                // The id is bound again for the WHERE clause; an entity with no matching row
                // changes nothing and adds 0 to the count update returns.
                if (coursewareInfo.getId() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, coursewareInfo.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Unlike clearAllTables in the database class, this runs no checkpoint or VACUUM.
                return "DELETE FROM CoursewareInfo";
            }
        };
    }

    @Override
    public void delete(CoursewareInfo... coursewareInfoArr) {
        // Rejects being called inside a suspending transaction block.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities are deleted in one transaction: if any delete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every one of them.
            this.__deletionAdapterOfCoursewareInfo.handleMultiple(coursewareInfoArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object queryById(String str, Continuation<? super CoursewareInfo> continuation) {
        // One bind slot for the single placeholder; the query object comes from a shared pool, and
        // the finally in the Callable returns it there.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CoursewareInfo WHERE id=?", 1);
        // A null id is bound as NULL; "id = NULL" is never true in SQL, so the result is then
        // null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // false means no transaction wraps the read; the returned Object follows the Kotlin
        // suspend convention, either the result or the suspension marker.
        return CoroutinesRoom.execute(this.__db, false, new Callable<CoursewareInfo>() {
            @Override
            public CoursewareInfo call() throws Exception {
                CoursewareInfo coursewareInfo;
                Cursor query = DBUtil.query(CoursewareDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are looked up by name before any row is read, so the mapping does
                    // not depend on the column order of SELECT *; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "downloadStatus");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "total");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "progress");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
                    // Only the first row is read; id is the primary key, so at most one row can
                    // match. No row gives null.
                    if (query.moveToFirst()) {
                        // isSelect stored as 1: getInt gives 1, and 1 != 0 makes the flag true.
                        coursewareInfo = new CoursewareInfo(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0);
                    } else {
                        coursewareInfo = null;
                    }
                    return coursewareInfo;
                } finally {
                    // The cursor is closed before the query returns to its pool, on both the
                    // success and the exception path.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<CoursewareInfo>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CoursewareInfo", 0);
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<CoursewareInfo>>() {
            @Override
            public List<CoursewareInfo> call() throws Exception {
                Cursor query = DBUtil.query(CoursewareDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "downloadStatus");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "total");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "progress");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isSelect");
                    // The list is sized from getCount; an empty table yields an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once;
                    // three rows give a three-entity list in cursor order.
                    while (query.moveToNext()) {
                        arrayList.add(new CoursewareInfo(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public int update(CoursewareInfo... coursewareInfoArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple adds up the rows changed by each entity's statement; updating two
            // entities where only one id exists returns 1.
            int handleMultiple = 0 + this.__updateAdapterOfCoursewareInfo.handleMultiple(coursewareInfoArr);
            // Returning from inside try still runs the finally, so the commit happens before the
            // caller receives the count.
            this.__db.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(CoursewareInfo coursewareInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A duplicate or null id throws here, skipping setTransactionSuccessful so
            // endTransaction rolls back.
            this.__insertionAdapterOfCoursewareInfo.insert(coursewareInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released after it
        // ends, so the next deleteAll can reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // The count of removed rows is discarded.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }
}
