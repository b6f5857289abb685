/*
 * Supplies the concrete CoursewareDb: it hands out a lazily created DAO, wipes the table on
 * request, and tells Room how to create, validate, drop and open the single CoursewareInfo table.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates the table and the master table
 * holding the identity hash, runs registered callbacks on create, open and destructive migration,
 * and checks that the table on disk matches the nine expected columns. The invalidation tracker
 * follows only the CoursewareInfo table.
 */
package com.soldevan.uboardandroid.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoursewareDb_Impl extends CoursewareDb {
    // volatile so that a DAO published by one thread is seen fully built by threads reading it
    // without the lock.
    private volatile CoursewareDao _coursewareDao;

    @Override
    public CoursewareDao coursewareDao() {
        CoursewareDao coursewareDao;
        // Once the DAO exists this returns without locking; the second null check inside the lock
        // stops two threads from each creating one.
        if (this._coursewareDao != null) {
            return this._coursewareDao;
        }
        synchronized (this) {
            if (this._coursewareDao == null) {
                this._coursewareDao = new CoursewareDao_Impl(this);
            }
            coursewareDao = this._coursewareDao;
        }
        return coursewareDao;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM below all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a Room transaction, so it commits or rolls back as a whole.
            writableDatabase.execSQL("DELETE FROM `CoursewareInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the changes into the main
            // database file; the returned cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; only changes to CoursewareInfo are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "CoursewareInfo");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 given to the Delegate is the schema version, matching @Database; the two strings
        // are identity hashes that RoomOpenHelper checks against the one stored in
        // room_master_table.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every column is NOT NULL and id is the primary key, so SQLite itself rejects
                // null or duplicate ids.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CoursewareInfo` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `downloadStatus` TEXT NOT NULL, `total` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE leaves one row at this fixed id, overwriting any earlier hash.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b09fbd77be84c327d0bb9ad4670f8af3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `CoursewareInfo`");
                List<? extends RoomDatabase.Callback> list = CoursewareDb_Impl.this.mCallbacks;
                // A null callback list is skipped; otherwise each callback learns that the table
                // was dropped.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CoursewareDb_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List<? extends RoomDatabase.Callback> list = CoursewareDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CoursewareDb_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is stored and the invalidation tracker set up before user callbacks
                // run, so their onOpen sees a ready database.
                CoursewareDb_Impl.this.mDatabase = supportSQLiteDatabase;
                CoursewareDb_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = CoursewareDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CoursewareDb_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes FTS sync triggers before a migration; this database declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(9);
                // Column arguments: name, SQL type, not-null flag, primary-key position, default
                // value and a final constant; only id has position 1.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                hashMap.put("downloadStatus", new TableInfo.Column("downloadStatus", "TEXT", true, 0, null, 1));
                hashMap.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
                hashMap.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                hashMap.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, 1));
                // The empty sets mean the expected table has no foreign keys and no indices.
                TableInfo tableInfo = new TableInfo("CoursewareInfo", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "CoursewareInfo");
                // A mismatch returns a message listing the expected and found table info, so the
                // difference can be read from the failure.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "CoursewareInfo(com.soldevan.uboardandroid.bean.CoursewareInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }

        }, "b09fbd77be84c327d0bb9ad4670f8af3", "37e7d08d6539ed2002ed6c59023b193f")).build());
    }
}
