/*
 * Looks up display text for an id in three SQLite tables. Each method runs one parameterized
 * query, reads the first matching row and closes the cursor in finally. Any error inside the
 * query, including a missing column, is logged through Timber and swallowed. Callers therefore see
 * the same RecordException, naming the id and the protocol string, whether the row is absent or
 * the read failed.
 */
package app.db.lookup;

import timber.log.Timber;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.bus.scan.error.RecordException;

public class StationDatabase2 extends BaseDatabase {
  public StationDatabase2(Context context, String protocol) {
    super(context, protocol);
  }

  /**
   * Returns the text column of the first stations row with a matching id. The string is read
   * before finally closes the cursor. Zero rows, or any thrown error, end at the RecordException
   * below.
   */
  @Override public String getNextStop(String id) throws RecordException {
    Cursor cursor = null;
    try {
      String selectClause = "SELECT * FROM stations WHERE id = ?";
      SQLiteDatabase db = getWritableDatabase();
      cursor = db.rawQuery(selectClause, new String[] {id});
      int textIndex = cursor.getColumnIndexOrThrow("text");
      if (cursor.moveToFirst()) {
        return cursor.getString(textIndex);
      }
    } catch (Throwable t) {
      Timber.e(t);
    } finally {
      closeCursor(cursor);
    }

    throw new RecordException("Could not find stations for id " + id + " in " + protocol);
  }

  /**
   * Same query-and-read pattern as getNextStop, against the fixed_destinations table.
   */
  @Override public String getFixedDestination(String id) throws RecordException {
    Cursor cursor = null;
    try {
      SQLiteDatabase db = getWritableDatabase();
      String selectClause = "SELECT * FROM fixed_destinations WHERE id = ?";
      cursor = db.rawQuery(selectClause, new String[] {id});
      int textIndex = cursor.getColumnIndexOrThrow("text");
      if (cursor.moveToFirst()) {
        return cursor.getString(textIndex);
      }
    } catch (Throwable t) {
      Timber.e(t);
    } finally {
      closeCursor(cursor);
    }

    throw new RecordException(
        "Could not find fixed_destinations for id " + id + " in " + protocol);
  }

  /**
   * Joins the given prefix with the row's stored prefix according to its type column. With stored
   * "N" and given "5": type 0 gives "N5", type 1 gives "N" and type 2 gives "5N". A type outside 0
   * to 2, no row, or an error all fall through to the RecordException.
   */
  @Override public String getShortLineWithPrefix(String id, String prefix) throws RecordException {
    String result;
    Cursor cursor = null;
    try {
      String selectClause = "SELECT * FROM linenumber WHERE id = ?";
      SQLiteDatabase db = getWritableDatabase();
      cursor = db.rawQuery(selectClause, new String[] {id});
      int typeIndex = cursor.getColumnIndexOrThrow("type");
      int prefixIndex = cursor.getColumnIndexOrThrow("prefix");
      if (cursor.moveToFirst()) {
        int type = cursor.getInt(typeIndex);
        String dbPrefix = cursor.getString(prefixIndex);
        // type 0: stored value before the given one, 1: stored value only, 2: stored value after
        if (type == 0) {
          result = dbPrefix + prefix;
          return result;
        }

        if (type == 1) {
          return dbPrefix;
        }

        if (type == 2) {
          result = prefix + dbPrefix;
          return result;
        }
      }
    } catch (Throwable t) {
      Timber.e(t);
    } finally {
      closeCursor(cursor);
    }
    throw new RecordException(
        "Could not find linenumber for id "
            + id
            + " with suffix "
            + prefix
            + " in "
            + protocol);
  }
}
