/*
 * Provides file-system helpers on java.io.File: creating, clearing, deleting, listing and renaming
 * files and directories, writing byte arrays, formatting sizes and dates, and finding or adding a
 * MediaStore image row for a file path. createEmptyDir builds on createDir and then
 * clearDirectory. clearDirectory and deleteDirectory walk a tree through deleteFile and
 * deleteDirectory, and they stop at the first failure. deleteFolder and deleteDirContents instead
 * recurse into each other by path string and ignore the result of each delete. The listing helpers
 * send a recursive listFiles call to listFilesRecursive.
 */
package com.soldevan.uboardandroid.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.Date

object FileUtils {
    /** The callers reach this object as FileUtils.instance too. */
    @JvmField
    val instance: FileUtils = this

    private val LS = System.getProperty("line.separator")

    /**
     * Treats null, or a string made only of whitespace characters, as blank, and so also a string
     * with no characters.
     */
    private fun isBlank(s: String?): Boolean {
        if (s == null)
            return true

        for (i in 0..<s.length)
            if (!Character.isWhitespace(s[i]))
                return false
        return true
    }

    /**
     * Returns true once the directory exists, even when clearDirectory could not remove every
     * entry, because its result is not checked.
     */
    fun createEmptyDir(dir: File?): Boolean {
        if (createDir(dir)) {
            clearDirectory(dir)
            return true
        }
        return false
    }

    fun createDir(dir: File?): Boolean {
        // An existing path that is not a directory gives false and is left as it is. mkdirs also
        // creates any missing parents.
        return dir != null && if (dir.exists())
            dir.isDirectory
        else
            dir.mkdirs()
    }

    /**
     * An existing regular file gives true and an existing directory gives false. The parent is
     * made first because createNewFile does not create directories. An IOException is printed and
     * turned into false.
     */
    fun createFile(file: File?): Boolean {
        if (file == null)
            return false
        if (file.exists())
            return file.isFile

        if (!createDir(file.parentFile))
            return false

        try {
            return file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns true if at least one entry was found and handled, whether or not its delete worked.
     * A missing path, a plain file or an empty directory gives false.
     */
    fun deleteDirContents(path: String): Boolean {
        var flag = false
        val dir = File(path)
        if (!dir.exists())
            return false
        if (!dir.isDirectory)
            return false
        val tempList = dir.list()
        var temp: File? = null

        if (tempList != null) {
            for (i in tempList.indices) {
                // Avoids a doubled separator when the caller's path already ends with one.
                if (path.endsWith(File.separator)) {
                    temp = File(path + tempList[i])
                } else {
                    temp = File(path + File.separator + tempList[i])
                }

                if (temp.isFile) {
                    temp.delete()
                    flag = true
                }
                if (temp.isDirectory) {
                    // The subdirectory is emptied here. deleteFolder then runs deleteDirContents
                    // again on it, now empty, before deleting the directory itself.
                    deleteDirContents("$path/${tempList[i]}")
                    deleteFolder("$path/${tempList[i]}")
                    flag = true
                }
            }
        }
        return flag
    }

    /**
     * Returns silently for a missing path or a non-directory, and the result of the final delete
     * is dropped.
     */
    fun deleteFolder(folderPath: String) {
        val file = File(folderPath)
        if (!file.exists()) {
            return
        }
        if (!file.isDirectory) {
            return
        }
        deleteDirContents(folderPath)
        file.delete()
    }

    /**
     * A missing directory counts as success. The first child that fails makes the method return
     * false, and entries already deleted stay deleted.
     */
    fun deleteDirectory(dir: File?): Boolean {
        if (dir == null)
            return false

        if (!dir.exists())
            return true

        if (!dir.isDirectory)
            return false

        val children = dir.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    if (!deleteFile(child)) {
                        return false
                    }
                } else if (child.isDirectory) {
                    if (!deleteDirectory(child)) {
                        return false
                    }
                }
            }
        }

        // File.delete removes only an empty directory, which is why every child is removed first.
        return dir.delete()
    }

    fun deleteFile(file: File?): Boolean {
        // Null gives false and a missing file gives true. An existing directory gives false
        // because isFile fails before delete is tried.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    /**
     * Walks the tree the same way as deleteDirectory but keeps dir itself. A missing directory
     * counts as already clear.
     */
    fun clearDirectory(dir: File?): Boolean {
        if (dir == null) {
            return false
        }
        if (!dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return false
        }

        val children = dir.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    if (!deleteFile(child)) {
                        return false
                    }
                } else if (child.isDirectory) {
                    if (!deleteDirectory(child)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Returns null for a blank path instead of a File pointing at it.
     */
    fun toFile(filePath: String): File? {
        return if (isBlank(filePath)) {
            null
        } else File(filePath)

    }

    /**
     * Looks up the MediaStore image row whose DATA column equals the file's absolute path and
     * returns its content URI. If there is no row, it inserts one for an existing file.
     */
    fun getImageUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath), null
        )

        if (cursor != null && cursor.moveToFirst()) {
            // Only the first matching row is used, and its id is appended as the last path segment
            // of the images base URI.
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            val baseUri = Uri.parse("content://media/external/images/media")
            return Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            // With no row and no file on disk there is nothing to register, so the method returns
            // null. Otherwise it returns whatever insert returns.
            if (imageFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                return context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } else {
                return null
            }
        }
    }

    /**
     * Seconds are turned into milliseconds for Date. The deprecated getters use the default time
     * zone, a year offset of 1900 and a 0-based month. Month and day are not zero-padded, so a
     * month of 3 prints as 3.
     */
    fun formatDate(timeSeconds: Long): String {
        val date = Date(timeSeconds * 1000)
        val year = date.year + 1900
        val month = date.month + 1
        val day = date.date

        return "$year-$month-$day"
    }

    fun isExistingDirectory(file: File): Boolean {
        return fileExists(file) && file.isDirectory

    }

    fun isExistingDirectory(dir: String): Boolean {
        val file = File(dir)
        return file.exists() && file.isDirectory
    }

    fun fileExists(file: File?): Boolean {
        return file != null && file.exists()
    }

    /**
     * Lists in pre-order, with each directory added before its contents. A directory whose
     * listFiles returns null adds nothing below it.
     */
    fun listFilesRecursive(dir: File): List<File>? {
        if (!isExistingDirectory(dir))
            return null

        val result = ArrayList<File>()
        val children = dir.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (file in children) {
                result.add(file)
                if (file.isDirectory) {
                    val tmp = listFilesRecursive(file)
                    if (tmp != null)
                        result.addAll(tmp)
                }
            }
        }
        return result
    }

    /**
     * Without recursion it returns only the direct children, in the order listFiles gives them. A
     * missing directory or a non-directory gives null.
     */
    fun listFiles(dir: File, recursive: Boolean): List<File>? {
        if (!isExistingDirectory(dir))
            return null
        if (recursive)
            return listFilesRecursive(dir)

        val result = ArrayList<File>()
        val children = dir.listFiles()
        if (children != null && children.isNotEmpty()) {
            result.addAll(Arrays.asList(*children))
        }
        return result
    }

    fun listFiles(dirPath: String, recursive: Boolean): List<File>? {
        val dir = toFile(dirPath)
        // A blank path makes toFile return null, and the !! then throws NullPointerException.
        return listFiles(dir!!, recursive)
    }

    fun ensureDirectory(dir: String): Boolean {
        val file = File(dir)
        // mkdir creates only the last path segment, so a missing parent makes it fail. The
        // trailing isDirectory still gives true if the directory exists by then.
        return file.exists() && file.isDirectory || file.mkdir() || file.isDirectory
    }

    /**
     * Renames within the same parent directory. Null, missing or blank input gives false, and a
     * name equal to the current one gives true without touching the file.
     */
    fun renameFile(file: File?, newName: String): Boolean {
        if (file == null)
            return false
        if (!file.exists())
            return false
        if (isBlank(newName))
            return false
        if (newName == file.name)
            return true

        val newPath = file.parent + File.separator + newName
        val newFile = File(newPath)
        // An existing target is never overwritten. The result of renameTo is returned as it
        // stands.
        return !newFile.exists() && file.renameTo(newFile)
    }

    /**
     * Parent directories are not created. Any IOException, including a missing parent, is printed
     * and swallowed, so callers get no signal of failure.
     */
    fun writeFile(path: String, data: ByteArray) {
        try {
            val file = File(path)
            if (!file.exists()) {
                file.createNewFile()
            }
            // FileOutputStream truncates an existing file, so the data replaces the old contents.
            // use closes the stream even when write throws.
            FileOutputStream(file).use { bos -> bos.write(data) }
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    fun saveJpeg(fileName: String, frameId: Int, data: ByteArray) {
        // fileName is used as a directory, so "out" with frameId 7 writes out/7.jpg.
        writeFile("$fileName/$frameId.jpg", data)
    }

    // Truncates the number to four characters, e.g. 1.50MB or 12.3KB
    fun formatFileSize(fileSize: Long): String {
        var fileSizeString: String
        val kiloByte: Double
        var unit: String
        if (fileSize >= 1024 * 1024 * 1024) {
            kiloByte = fileSize * 1.0 / (1024.0 * 1024.0 * 1024.0)
            unit = "GB"
        } else if (fileSize >= 1024 * 1024) {
            kiloByte = fileSize * 1.0 / (1024.0 * 1024.0)
            unit = "MB"
        } else if (fileSize >= 1024) {
            kiloByte = fileSize * 1.0 / 1024.0
            unit = "KB"
        } else {
            kiloByte = fileSize.toDouble()
            unit = "byte"
        }
        // "%3f" keeps six decimals. For 1.5 MB, "1.500000" is cut to "1.50". For 512 bytes,
        // "512.000000" becomes "512.", the trailing dot is dropped, and the result is "512byte".
        fileSizeString = java.lang.String.format("%3f", kiloByte)
        fileSizeString = fileSizeString.substring(0, 4)
        if (fileSizeString[3] == '.') { // 处理诸如 “100.xx KB” 这种情况
            fileSizeString = fileSizeString.substring(0, 3)
        }
        fileSizeString += unit
        return fileSizeString
    }
}
