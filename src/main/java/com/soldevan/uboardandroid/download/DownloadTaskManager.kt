/*
 * Tracks courseware downloads in three in-memory lists and mirrors each change into the courseware
 * DAO on fire-and-forget IO coroutines. The lists hold OkDownload tasks, their matching
 * CoursewareInfo records, and finished records. init must run first: it sets the storage directory
 * and DAO, then reloads the lists from the database. scheduleDownload drops any stale finished
 * copy, then after 200 ms adds the record and builds and enqueues a task. That task is tagged
 * under markValue with the record id and writes to the file id + fileName. TaskDownloadListener
 * pushes progress to the registered listener and, on end, marks the record finish or pause, moving
 * completed records to downloadedTaskQueue.
 */
package com.soldevan.uboardandroid.download

import android.content.ContentValues.TAG
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.util.Log
import com.soldevan.uboardandroid.bean.CoursewareInfo
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.m.PathConfig.INSTANCE as AppConfig
import com.soldevan.uboardandroid.db.CoursewareDao
import com.soldevan.uboardandroid.db.CoursewareDb
import com.soldevan.uboardandroid.listener.CoursewareInfoListener
import com.soldevan.uboardandroid.utils.FileUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object DownloadTaskManager {

    /**
     * Both fields stay null until init runs. While the DAO is null, every database call is skipped
     * through the safe call, and getStorageDir throws.
     */
    private var coursewareDao: CoursewareDao? = null
    private var storageDir: File? = null

    /**
     * Matched by position with customTaskQueue: the listener finds an index here and uses it on
     * customTaskQueue, so every add or removal must happen in both lists together.
     */
    val downloadTaskQueue: MutableList<DownloadTask> = mutableListOf()

    val customTaskQueue: MutableList<CoursewareInfo> = mutableListOf()
    /**
     * Holds records whose status is "finish". On reload, only records whose file still exists land
     * here.
     */
    val downloadedTaskQueue: MutableList<CoursewareInfo> = mutableListOf()

    private var progressListener: CoursewareInfoListener? = null

    val listener: CoursewareInfoListener?
        get() = progressListener

    fun setListener(listener: CoursewareInfoListener) {
        progressListener = listener
    }

    fun clearListener() {
        progressListener = null
    }

    /**
     * Each call starts its own scope, so two quick updates of the same record are not guaranteed
     * to reach the DAO in call order.
     */
    private fun saveProgress(progress: CoursewareInfo) {
        CoroutineScope(Dispatchers.IO).launch {
            coursewareDao?.update(progress)
        }
    }

    private fun saveTaskStatus(info: CoursewareInfo) {
        CoroutineScope(Dispatchers.IO).launch {
            coursewareDao?.update(info)
        }
    }

    /**
     * Only an empty queue is skipped; any other index outside the list still throws.
     */
    fun saveProgressAt(index: Int) {
        if (customTaskQueue.size == 0) return
        val task = customTaskQueue[index]
        saveProgress(task)
    }

    /**
     * Every read of customTaskQueue[index] happens before the two removeAt calls. Removing the
     * same index from both lists keeps them matched.
     */
    fun completeTaskAt(index: Int) {
        saveTaskStatus(customTaskQueue[index])
        saveProgressAt(index)
        downloadedTaskQueue.add(customTaskQueue[index])
        downloadTaskQueue.removeAt(index)
        customTaskQueue.removeAt(index)
    }

    private fun addTaskToDatabase(courseware: CoursewareInfo) {
        CoroutineScope(Dispatchers.IO).launch {
            coursewareDao?.insert(courseware)
        }
    }

    private fun deleteTaskFromDatabase(courseware: CoursewareInfo) {
        CoroutineScope(Dispatchers.IO).launch {
            coursewareDao?.delete(courseware)
        }
    }

    fun deleteAll() {
        CoroutineScope(Dispatchers.IO).launch {
            coursewareDao?.deleteAll()
        }
    }

    /**
     * Renames only records not currently in downloadTaskQueue. The in-memory lists change at once,
     * while the disk file and database row change on IO. For example, id "7" renamed from "a.pdf"
     * to "b.pdf" turns file "7a.pdf" into a file named "7b.pdf". It also sets filePath to
     * getUserDir() + "7b.pdf".
     */
    fun updateTask(taskId: String, fileName: String) {

        var isContains = false
        for (task in downloadTaskQueue) {
            if (task.getTag(AppConfig.markValue) == taskId) {
                isContains = true
                break
            }
        }
        if (isContains) {
            Log.d(TAG, "The file is already in the download queue")
            return
        } else {
            for (task in customTaskQueue) {
                if (task.id == taskId) {
                    task.fileName = fileName
                }
            }
            for (task in downloadedTaskQueue) {
                if (task.id == taskId) {
                    task.fileName = fileName
                }
            }
            CoroutineScope(Dispatchers.IO).launch {
                val coursewares = getAllData()
                coursewares?.forEach { task ->
                    if (task.id == taskId) {
                        // The old name comes from the database copy of the record, not from the
                        // in-memory records already changed above.
                        val file = File(getStorageDir(), task.id + task.fileName)
                        if (file.exists()) {
                            FileUtils.renameFile(
                                File(getStorageDir(), task.id + task.fileName),
                                task.id + fileName
                            )
                        }
                        task.fileName = fileName
                        task.filePath = AppConfig.getUserDir() + task.id + fileName
                        coursewareDao?.update(task)
                    }
                }
            }
        }

    }

    /**
     * Uses one connection and at most one progress callback per second. Passing false to
     * setPassIfAlreadyCompleted means an already completed file is downloaded again rather than
     * skipped.
     */
    fun createAndEnqueueTask(info: CoursewareInfo, isLocalFile: Boolean) {

        val downloadTask = DownloadTask.Builder(info.url, getStorageDir()).run {
            setFilename(info.id + info.fileName)
            setConnectionCount(1)
            setMinIntervalMillisCallbackProcess(1000)
            setPassIfAlreadyCompleted(false)
            build()
        }
        // The tag is how every other method and the listener tie this task back to its
        // CoursewareInfo by id.
        downloadTask.addTag(AppConfig.markValue, info.id)
        // The task joins the queue before enqueue, so the listener's lookups can find it when
        // callbacks arrive.
        addToQueue(downloadTask, isLocalFile)
        downloadTask.enqueue(TaskDownloadListener())
    }

    /**
     * Any other type is ignored. isLocalFile only matters for a CoursewareInfo, where it decides
     * whether the record is inserted into the database.
     */
    fun addToQueue(task: Any, isLocalFile: Boolean) {
        when (task) {
            is DownloadTask -> {
                downloadTaskQueue.add(task)
            }

            is CoursewareInfo -> {
                customTaskQueue.add(task)
                if (isLocalFile)
                    addTaskToDatabase(task)
            }
        }
    }

    /**
     * Cancels every task, deletes partial and finished files, empties all three lists and wipes
     * the database. task.file!! throws if a task has no file.
     */
    fun removeAllTasks() {
        for (task in downloadTaskQueue) {
            task.cancel()
            if (task.file!!.exists()) {
                task.file!!.delete()
            }
        }
        for (task in downloadedTaskQueue) {
            if (File(getStorageDir(), task.id + task.fileName).exists()) {
                File(getStorageDir(), task.id + task.fileName).delete()
            }
        }
        downloadTaskQueue.clear()
        customTaskQueue.clear()
        downloadedTaskQueue.clear()
        deleteAll()
    }


    /**
     * Returns null when the DAO is not set.
     */
    suspend fun getCoursewareById(id: String): CoursewareInfo? {
        return withContext(Dispatchers.IO) {
            coursewareDao?.queryById(id)
        }
    }

    suspend fun getAllData(): List<CoursewareInfo>? {
        return withContext(Dispatchers.IO) {
            coursewareDao?.getAll()
        }
    }

    /**
     * Returns the first task whose tag equals the id, or null.
     */
    fun findDownloadTask(id: String): DownloadTask? {
        for (task in downloadTaskQueue) {
            if (task.getTag(AppConfig.markValue) == id) {
                return task
            }
        }
        return null
    }

    fun getStorageDir(): File {
        return storageDir!!
    }

    /**
     * Must run before any method that touches the storage directory or the database.
     */
    fun init(context: Context) {
        Environment.getDataDirectory()
        storageDir = File(AppConfig.getUserDir())
        coursewareDao = CoursewareDb.companion.getDatabase(context).coursewareDao()
        initQueues()
    }

    /**
     * Loading runs in a coroutine, so the lists fill after this method returns.
     */
    private fun initQueues() {
        downloadedTaskQueue.clear()
        downloadTaskQueue.clear()
        customTaskQueue.clear()
        loadDataFromDatabase()
        Log.d(TAG, " DownloadTaskQueue.size : " + downloadTaskQueue.size)
        Log.d(TAG, " CusTomTaskQueue.size : " + customTaskQueue.size)
        Log.d(TAG, " DownloadedTaskQueue.size : " + downloadedTaskQueue.size)
    }

    /**
     * Finished records whose file is missing are removed from the database. Unfinished ones get a
     * rebuilt task that is only queued, not enqueued, so nothing downloads until attachListener or
     * scheduleDownload runs.
     */
    private fun loadDataFromDatabase() {
        CoroutineScope(Dispatchers.Main).launch {
            val coursewares = getAllData()
            coursewares?.forEach { task ->
                if (task.downloadStatus == "finish") {
                    val file =
                        File(getStorageDir(), task.id + task.fileName)
                    if (file.exists()) {
                        downloadedTaskQueue.add(task)
                    } else {
                        deleteTaskFromDatabase(task)
                    }
                } else {
                    val downloadTaskItem =
                        DownloadTask.Builder(task.url, getStorageDir()).run {
                            setFilename(task.id + task.fileName)
                            setConnectionCount(1)
                            setMinIntervalMillisCallbackProcess(1000)
                            setPassIfAlreadyCompleted(false)
                            build()
                        }
                    downloadTaskItem.addTag(AppConfig.markValue, task.id)
                    // Both adds happen in one pass, which keeps the two lists matched by position.
                    downloadTaskQueue.add(downloadTaskItem)
                    customTaskQueue.add(task)
                }
            }
        }
    }

    /**
     * Enqueues every queued task tagged with this id under a fresh listener, which starts or
     * resumes its download.
     */
    fun attachListener(info: CoursewareInfo) {
        for (task in downloadTaskQueue) {
            if (task.getTag(AppConfig.markValue) == info.id) {
                task.enqueue(TaskDownloadListener())
            }
        }
    }


    /**
     * Counts a request as a duplicate only when a queued task has both the same file name and the
     * same id tag.
     */
    fun scheduleDownload(task: CoursewareInfo, isLocalFile: Boolean) {

        var isContains = false
        for (item in downloadTaskQueue) {
            if (item.filename == task.id + task.fileName) {
                if (item.getTag(AppConfig.markValue) == task.id) {
                    isContains = true
                    break
                }
            }
        }

        if (isContains) {
            Log.d(TAG, "The file is already in the download queue")
            return
        } else {
            // A finished entry with the same id and file name loses its file and list entry. Its
            // database row is deleted only when isLocalFile is true.
            val downloadedIterator: MutableIterator<CoursewareInfo> = downloadedTaskQueue.iterator()
            while (downloadedIterator.hasNext()) {
                val item = downloadedIterator.next()
                if (item.fileName == task.fileName) {
                    if (item.id == task.id) {
                        if (File(getStorageDir(), item.id + item.fileName).exists()) {
                            File(getStorageDir(), item.id + item.fileName).delete()
                        }
                        downloadedIterator.remove()
                        if (isLocalFile) {
                            deleteTaskFromDatabase(item)
                        }
                    }
                }
            }
        }
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one. After the delay, the record and its task are added together.
        val handler = Handler()
        handler.postDelayed({
            addToQueue(task, isLocalFile)
            createAndEnqueueTask(task, isLocalFile)
        }, 200)
    }

    /**
     * Cancelling leads to taskEnd with CANCELED, which saves the record as "pause". The task stays
     * queued, so attachListener can resume it.
     */
    fun pauseTask(info: CoursewareInfo) {
        downloadTaskQueue.forEach { item ->
            if (item.getTag(AppConfig.markValue) == info.id) {
                item.cancel()
            }
        }
    }


    /**
     * Removes the id from all three lists, deletes partial and finished files, then deletes the
     * database row. If the cancel callback arrives after removal, taskEnd finds no index and
     * returns.
     */
    fun deleteTask(task: CoursewareInfo) {
        val taskQueueIterator: MutableIterator<DownloadTask> = downloadTaskQueue.iterator()
        while (taskQueueIterator.hasNext()) {
            val item = taskQueueIterator.next()
            if (item.getTag(AppConfig.markValue) == task.id) {
                item.cancel()
                if (item.file!!.exists()) {
                    item.file!!.delete()
                }
                taskQueueIterator.remove()
            }
        }

        val customQueueIterator: MutableIterator<CoursewareInfo> = customTaskQueue.iterator()
        while (customQueueIterator.hasNext()) {
            val item = customQueueIterator.next()

            if (item.id == task.id) {
                customQueueIterator.remove()
            }
        }

        val deletedQueueIterator: MutableIterator<CoursewareInfo> = downloadedTaskQueue.iterator()
        while (deletedQueueIterator.hasNext()) {
            val taskItem = deletedQueueIterator.next()
            if (taskItem.id == task.id) {
                if (File(getStorageDir(), taskItem.id + taskItem.fileName).exists()) {
                    File(getStorageDir(), taskItem.id + taskItem.fileName).delete()
                }
                deletedQueueIterator.remove()
            }
        }
        deleteTaskFromDatabase(task)
    }

    /**
     * Only taskEnd and progress do work; the other callbacks are empty.
     */
    class TaskDownloadListener : DownloadListener1() {

        override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
        }

        override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
        }

        override fun taskEnd(
            task: DownloadTask, cause: EndCause, realCause: Exception?,
            model: Listener1Assist.Listener1Model
        ) {
            // Keeps the last matching position in downloadTaskQueue. That position is then used on
            // customTaskQueue, relying on the two lists being matched.
            var index = -1
            for (item in downloadTaskQueue) {
                if (item.getTag(AppConfig.markValue) == task.getTag(AppConfig.markValue)) {
                    index = downloadTaskQueue.indexOf(item)
                }
            }

            if (index == -1) return
            // The listener sees the record before its status changes below.
            if (customTaskQueue.size > 0) {
                listener?.onCoursewareInfo(customTaskQueue[index])
            }
            when (cause) {
                EndCause.COMPLETED -> {
                    // The status is set before completeTaskAt, so the saved row reads "finish"
                    // when the record moves to downloadedTaskQueue.
                    customTaskQueue[index].downloadStatus = "finish"
                    completeTaskAt(index)
                    EventBus.getDefault()
                        .post(EventMessage("downloadComplete", true))
                }

                // A cancel and an error end the same way: status "pause", progress saved, and the
                // task left queued.
                EndCause.CANCELED -> {
                    customTaskQueue[index].downloadStatus = "pause"
                    saveProgressAt(index)
                }

                EndCause.ERROR -> {
                    customTaskQueue[index].downloadStatus = "pause"
                    saveProgressAt(index)
                }

                else -> {
                }
            }

        }

        /**
         * Runs at most once per second because of the builder setting. Each call stores the byte
         * counts, saves the record and notifies the listener.
         */
        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            for (item in customTaskQueue) {
                if (item.id == task.getTag(AppConfig.markValue)) {
                    item.progress = currentOffset
                    item.total = totalLength
                    saveProgress(item)
                    listener?.onCoursewareInfo(item)
                }
            }
        }
    }


}
