/*
 * Keeps one process-wide CoursewareDb, built lazily by Companion.getDatabase from the application
 * context under the database name "Courseware" and cached in a static field that later calls
 * return.
 */
package com.soldevan.uboardandroid.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.soldevan.uboardandroid.bean.CoursewareInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Database(entities = {CoursewareInfo.class}, version = 1, exportSchema = false)
public abstract class CoursewareDb extends RoomDatabase {
    public static final Companion companion = new Companion(null);
    // Read and written through getInstance and setInstance; only getDatabase checks and fills it
    // under a lock.
    private static CoursewareDb instance;

    public abstract CoursewareDao coursewareDao();

    public static final CoursewareDb getInstance() {
        return CoursewareDb.instance;
    }

    public static final void setInstance(CoursewareDb coursewareDb) {
        CoursewareDb.instance = coursewareDb;
    }

    public static final class Companion {
        private Companion() {
        }

        public final CoursewareDb getDatabase(Context context) {
            // Locking the companion makes the null check and the build one step, so two threads
            // calling at once cannot build two databases.
            synchronized (this) {
                Intrinsics.checkNotNullParameter(context, "context");
                if (CoursewareDb.getInstance() == null) {
                    // The cached database holds the application context, not a shorter-lived
                    // context such as an activity.
                    Context applicationContext = context.getApplicationContext();
                    CoursewareDb.setInstance(Room.databaseBuilder(applicationContext, CoursewareDb.class, "Courseware").build());
                }
                CoursewareDb instance = CoursewareDb.getInstance();
                if (instance != null) {
                    return instance;
                }
                Intrinsics.throwNpe();
                throw null;
            }
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
