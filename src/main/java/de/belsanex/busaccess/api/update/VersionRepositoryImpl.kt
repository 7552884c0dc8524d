/*
 * Reads a single version number from the version table of an SQLite file named by protocol in the
 * app's files directory. onCreate and onUpgrade do nothing, so the table must already exist in
 * that file.
 */
package de.belsanex.busaccess.api.update

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import timber.log.Timber
import java.io.File

/**
 * Current version on device
 */
class VersionRepositoryImpl(context: Context, protocol: String): SQLiteOpenHelper(context, File(context.filesDir, protocol).absolutePath, null, 1), VersionRepository {

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    override fun version(): Long? {
        var c: Cursor? = null
        var v: Long? = null
        try {
            // Errors such as a missing table are logged and return null, as does an empty table;
            // the database is closed after every call.
            c = super.getWritableDatabase().rawQuery("select version from version", null)
            val cVersionIndex = c.getColumnIndexOrThrow("version")
            if (c.moveToFirst()) {
                v = c.getLong(cVersionIndex)
            }
        } catch (e: Throwable) {
            Timber.e(e)
        } finally {
            c?.close()
            super.close()
        }
        return v
    }
}
