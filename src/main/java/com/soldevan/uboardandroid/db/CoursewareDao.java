/*
 * Declares the Room operations on the CoursewareInfo table: the two reads take a Kotlin
 * Continuation and complete asynchronously, while insert, update and both deletes block the
 * calling thread.
 */
package com.soldevan.uboardandroid.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.soldevan.uboardandroid.bean.CoursewareInfo;

import kotlin.coroutines.Continuation;

import java.util.List;

@Dao
public interface CoursewareDao {
    @Query("SELECT * FROM CoursewareInfo")
    Object getAll(Continuation<? super List<CoursewareInfo>> continuation);

    @Query("DELETE FROM CoursewareInfo")
    void deleteAll();

    @Insert
    void insert(CoursewareInfo coursewareInfo);

    @Update
    int update(CoursewareInfo... coursewareInfoArr);

    @Delete
    void delete(CoursewareInfo... coursewareInfoArr);

    /**
     * The single string argument is bound to the :id placeholder.
     */
    @Query("SELECT * FROM CoursewareInfo WHERE id=:id")
    Object queryById(String str, Continuation<? super CoursewareInfo> continuation);
}
