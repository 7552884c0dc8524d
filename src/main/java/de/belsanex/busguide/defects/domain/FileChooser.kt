/*
 * Turns a picked image URI into a file path. File URIs give their own path; any other URI is
 * copied into one cache file.
 */
package de.belsanex.busguide.defects.domain

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Gives a file path for a picked image: a file URI's own path, or a copy of a content URI's data
 * in the cache folder.
 */
object FileChooser {

    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // The name is fixed, so each copy overwrites the last, and an earlier returned path then
        // holds the newer image.
        val file = File(context.cacheDir, "defect_image.jpg")
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file.path
    }
}
