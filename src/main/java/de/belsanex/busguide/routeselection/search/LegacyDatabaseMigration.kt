/*
 * Copies the station history and favorites from an older standalone SQLite file into the
 * StationDao table of the current database, then deletes that file. migrate does nothing unless
 * the file exists. It first runs upgradeLegacyDB so that every column read later exists, then
 * walks the STATION rows and after them the STATION_FAVORITE rows. For each row, find looks for a
 * matching StationDao row, by coordinates for coordinate-type stations and by id for all others. A
 * miss inserts a full row. A hit updates only lastUse or the favorite fields, so a favorite
 * already copied from history is flagged rather than inserted twice.
 */
package de.belsanex.busguide.routeselection.search

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import de.belsanex.busguide.routeselection.model.StationType
import timber.log.Timber
import java.util.Date

/**
 * Silences the IDE's SQL inspection for the raw query strings built below.
 */
@Suppress("SqlNoDataSourceInspection")
object LegacyDatabaseMigration {
    /**
     * Name of the legacy file inside the app's database directory; migrate checks for it and
     * deletes it under the same name.
     */
    private const val DATABASE_NAME = "busguide.db"
    private const val _ID = "id"
    private const val UID = "UID"
    private const val FULL_NAME = "FULL_NAME"
    private const val NAME = "NAME"
    private const val LOCALITY = "LOCALITY"
    /**
     * The value must match the column name as stored in the legacy schema, spelling included, or
     * getColumnIndex will not find it.
     */
    private const val LATITUDE = "LATTITUDE"
    private const val LONGITUDE = "LONGITUDE"
    private const val LAST_USE = "LAST_USE"
    private const val FAVORITE_NAME = "FAVORITE_NAME"
    private const val TYPE = "TYPE"
    private const val ACCESSIBLE = "ACCESSIBLE"
    private const val STATION_TABLE = "STATION" // field names similar to table StationDao
    private const val STATION_FAVORITE_TABLE = "STATION_FAVORITE"

    /**
     * db is the target database that holds StationDao. Once the legacy file has been deleted,
     * later calls find no file and return at once.
     */
    fun migrate(context: Context, db: SupportSQLiteDatabase) {
        val file = context.getDatabasePath(DATABASE_NAME)
        if (file.exists()) {
            Timber.i("doing manual migration of legacy DB")
            // Opened read-write because upgradeLegacyDB alters and creates tables in it before
            // anything is read.
            val legacyDb = SQLiteDatabase.openDatabase(file.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
            // Must run before the queries so that TYPE, ACCESSIBLE, FAVORITE_NAME and
            // STATION_FAVORITE exist even in the oldest files.
            upgradeLegacyDB(legacyDb)
            var c: Cursor? = null
            try {
                c = legacyDb.rawQuery("SELECT * FROM $STATION_TABLE ORDER BY $LAST_USE DESC", null)
                // Indexes are looked up once by name, so the physical column order of the legacy
                // table does not matter.
                val indexId = c.getColumnIndex(UID)
                val indexName = c.getColumnIndex(NAME)
                val indexLocality = c.getColumnIndex(LOCALITY)
                val indexLatitude = c.getColumnIndex(LATITUDE)
                val indexLongitude = c.getColumnIndex(LONGITUDE)
                val indexType = c.getColumnIndex(TYPE)
                val indexFavoriteName = c.getColumnIndex(FAVORITE_NAME)
                val indexAccessible = c.getColumnIndex(ACCESSIBLE)
                val indexLastUse = c.getColumnIndex(LAST_USE)

                while (c.moveToNext()) {
                    val id = c.getString(indexId)
                    val name: String? = if(c.isNull(indexName)) null else c.getString(indexName)
                    val locality: String? = if(c.isNull(indexLocality)) null else c.getString(indexLocality)
                    val latitude: Double = c.getDouble(indexLatitude)
                    val longitude: Double = c.getDouble(indexLongitude)
                    val type: String? = c.getString(indexType)
                    // Only a stored value of exactly 1 counts as accessible; any other value gives
                    // false.
                    val accessible: Boolean = c.getInt(indexAccessible) == 1
                    val favoriteName: String? = if(c.isNull(indexFavoriteName)) null else c.getString(indexFavoriteName)
                    // LAST_USE holds epoch milliseconds; it is wrapped in a Date here and turned
                    // back into milliseconds when bound below.
                    val lastUse: Date = Date(c.getLong(indexLastUse))

                    // A null result means no StationDao row matches, which selects the insert
                    // branch; otherwise the row's usedId is updated.
                    val usedId = find(db, type, latitude, longitude, id)
                    if (usedId == null) {
                        // The column list fixes the bind positions: 1 id, 2 name, 3 locality, 4
                        // latitude, 5 longitude, 6 lastUse, 7 favoriteName, 8 favorite, 9 type, 10
                        // accessible.
                        val query1 = db.compileStatement(
                            "INSERT INTO StationDao (" +
                                    "id, name, locality, " +
                                    "latitude, longitude, lastUse, " +
                                    "favoriteName, favorite, type, " +
                                    "accessible)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
                        )
                        query1.bindString(1, id)
                        if (name == null) {
                            query1.bindNull(2)
                        } else {
                            query1.bindString(2, name)
                        }
                        if (locality == null) {
                            query1.bindNull(3)
                        } else {
                            query1.bindString(3, locality)
                        }
                        query1.bindDouble(4, latitude)
                        query1.bindDouble(5, longitude)
                        query1.bindLong(6, lastUse.time)
                        if (favoriteName == null) {
                            query1.bindNull(7)
                        } else {
                            query1.bindString(7, favoriteName)
                        }
                        // History rows are inserted as not favorite; the favorites pass later sets
                        // 1 on the stations it matches.
                        query1.bindLong(8, 0L)
                        query1.bindString(9, type)
                        query1.bindLong(10, if (accessible) 1 else 0)
                        query1.execute()
                    } else {
                        // update lastUse
                        val query1 = db.compileStatement("UPDATE StationDao\n" +
                                "SET  lastUse = ?2\n" +
                                "WHERE usedId = ?1")
                        // The SQL uses numbered parameters ?1 and ?2, so binding 2 before 1 is
                        // valid.
                        query1.bindLong(2, lastUse.time)
                        query1.bindLong(1, usedId.toLong())
                        query1.execute()
                    }
                }
            } finally {
                // Closes the history cursor even when a row fails; the same variable is then
                // reused for the favorites query.
                c?.close()
            }

            try {
                // This runs after the history pass, so find also sees the rows that pass just
                // inserted.
                c = legacyDb.rawQuery("SELECT * FROM $STATION_FAVORITE_TABLE ORDER BY $FAVORITE_NAME ASC", null)
                val indexId = c.getColumnIndex(UID)
                val indexName = c.getColumnIndex(NAME)
                val indexLocality = c.getColumnIndex(LOCALITY)
                val indexLatitude = c.getColumnIndex(LATITUDE)
                val indexLongitude = c.getColumnIndex(LONGITUDE)
                val indexType = c.getColumnIndex(TYPE)
                val indexFavoriteName = c.getColumnIndex(FAVORITE_NAME)
                val indexAccessible = c.getColumnIndex(ACCESSIBLE)

                while (c.moveToNext()) {
                    val id = c.getString(indexId)
                    val name: String? = c.getString(indexName)
                    val locality: String? = c.getString(indexLocality)
                    val latitude: Double = c.getDouble(indexLatitude)
                    val longitude: Double = c.getDouble(indexLongitude)
                    val type: String? = c.getString(indexType)
                    val accessible: Boolean = c.getInt(indexAccessible) == 1
                    val favoriteName: String? = c.getString(indexFavoriteName)

                    val usedId = find(db, type, latitude, longitude, id)
                    if (usedId == null) {
                        val query1 = db.compileStatement(
                            "INSERT INTO StationDao (" +
                                    "id, name, locality, " +
                                    "latitude, longitude, lastUse, " +
                                    "favoriteName, favorite, type, " +
                                    "accessible)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
                        )
                        query1.bindString(1, id)
                        if (name == null) {
                            query1.bindNull(2)
                        } else {
                            query1.bindString(2, name)
                        }
                        if (locality == null) {
                            query1.bindNull(3)
                        } else {
                            query1.bindString(3, locality)
                        }
                        query1.bindDouble(4, latitude)
                        query1.bindDouble(5, longitude)
                        // Favorites have no last-use time in the legacy table, so lastUse is
                        // stored as NULL.
                        query1.bindNull(6)
                        if (favoriteName == null) {
                            query1.bindNull(7)
                        } else {
                            query1.bindString(7, favoriteName)
                        }
                        // Rows inserted from the favorites table are always flagged as favorite.
                        query1.bindLong(8, 1L)
                        query1.bindString(9, type)
                        query1.bindLong(10, if (accessible) 1 else 0)
                        query1.execute()
                    } else {
                        // update favoriteName and favorite
                        val query1 = db.compileStatement("UPDATE StationDao\n" +
                                "SET  favorite = ?2,\n     " +
                                "favoriteName = ?3\n" +
                                "WHERE usedId = ?1")
                        // On a match, only the favorite flag and favoriteName change; name,
                        // locality and lastUse copied from history are kept.
                        query1.bindLong(2, 1L)
                        if (favoriteName == null) {
                            query1.bindNull(3)
                        } else {
                            query1.bindString(3, favoriteName)
                        }
                        query1.bindLong(1, usedId.toLong())
                        query1.execute()
                    }
                }
            } finally {
                c?.close()
            }
            // Reached only if both passes finish without an exception, so a failed run leaves the
            // legacy file in place for the next call.
            context.deleteDatabase(DATABASE_NAME)
        }
    }

    // returns used id or null if not found
    private fun find(db: SupportSQLiteDatabase, type: String?, latitude: Double, longitude: Double, id: String?): Int? {
        // Returns the usedId of the first matching StationDao row, or null when there is no match
        // or that row's usedId is NULL.
        var c: Cursor? = null
        try {
            // Coordinate-type stations match on exact equality of both doubles, written into the
            // SQL text; all other types match on id. For example, an id of ab"c becomes the
            // condition id = "ab""c".
            val where = if (type == StationType.Coordinate.value) {
                "latitude = $latitude AND longitude = $longitude"
            } else {
                // quotes inside the id are doubled so it stays one quoted value
                "id = \"${id?.replace("\"", "\"\"")}\""
            }
            c = db.query("SELECT usedId FROM StationDao WHERE $where")

            // Only the first result row is read, so if several rows match, the others are ignored.
            if (c.moveToFirst()) {
                val index = c.getColumnIndex("usedId")
                return if (c.isNull(index)) null else c.getInt(index)
            }
        } finally {
            c?.close()
        }
        return null
    }

    // handles alter statements. Similar to SQLiteOpenHelper.onUpgrade()
    private fun upgradeLegacyDB(database: SQLiteDatabase) {
        // Each schema step has its own try, so a step that fails because it was already applied,
        // such as a column that already exists, is logged and the next step still runs.
        try {
            database.execSQL("ALTER TABLE $STATION_TABLE ADD COLUMN $TYPE String DEFAULT stop")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // The table is created with ACCESSIBLE already included, alongside the other columns
            // copied by the favorites pass.
            database.execSQL("CREATE TABLE $STATION_FAVORITE_TABLE ("
                    + "$_ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "$UID TEXT, "
                    + "$FULL_NAME TEXT, "
                    + "$NAME TEXT, "
                    + "$LOCALITY TEXT, "
                    + "$LATITUDE DOUBLE, "
                    + "$LONGITUDE DOUBLE, "
                    + "$FAVORITE_NAME TEXT, "
                    + "$TYPE TEXT, "
                    + "$ACCESSIBLE INTEGER);")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // Both ALTERs share one try, so if the STATION change throws, the STATION_FAVORITE
            // change is not attempted.
            database.execSQL("ALTER TABLE $STATION_TABLE ADD COLUMN $ACCESSIBLE INTEGER")
            database.execSQL("ALTER TABLE $STATION_FAVORITE_TABLE ADD COLUMN $ACCESSIBLE INTEGER")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            database.execSQL("ALTER TABLE $STATION_TABLE ADD COLUMN $FAVORITE_NAME TEXT")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
