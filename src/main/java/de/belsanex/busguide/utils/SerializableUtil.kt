/*
 * Stores and restores one object with Java serialization in a named file under the app's private
 * files directory. Both directions log failures instead of throwing them, so callers only see a
 * null result or an unwritten file. The caller must cast whatever deserialization returns.
 */
package de.belsanex.busguide.utils

import android.content.Context

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import timber.log.Timber

object SerializableUtil {

    private fun getFilePath(context: Context, filename: String): File {
        return File(context.filesDir, filename)
    }

    /**
     * Returns null for a null context, a missing file, or any stream or class failure while
     * reading.
     */
    fun deserialization(context: Context?, filePath: String): Any? {
        if (context == null) {
            return null
        }
        val file = getFilePath(context, filePath)
        if (!file.exists()) {
            Timber.w("%s not exists", filePath)
            return null
        }
        var `is`: ObjectInputStream? = null
        var result: Any? = null
        try {
            `is` = ObjectInputStream(FileInputStream(file))
            result = `is`.readObject()
        } catch (e: Throwable) {
            Timber.w(e, "Deserialization")
        } finally {
            `is`?.close()
        }

        return result
    }

    @Throws(IOException::class)
    fun serialization(context: Context?, filePath: String, obj: Any?) {
        if (obj == null) {
            return
        }
        if (context == null) {
            return
        }
        val file = getFilePath(context, filePath)
        var os: ObjectOutputStream? = null
        try {
            os = ObjectOutputStream(FileOutputStream(file))
            os.writeObject(obj)
        } catch (e: Throwable) {
            Timber.w(e, "Serialization")
        } finally {
            os?.close()
        }
    }

}
