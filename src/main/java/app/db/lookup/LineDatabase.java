/*
 * Answers line and stop lookups from the fixed_lines and stations tables, each with a single
 * parameterized query whose first row supplies the result. A missing row or any failure during the
 * query is logged and reported as RecordException, and closeCursor runs in every case. Destination
 * and prefix lookups are left to BaseDatabase and throw DecodeException.
 */
package app.db.lookup;

import android.content.Context;
import android.database.Cursor;

import app.bus.scan.error.RecordException;
import timber.log.Timber;

public class LineDatabase extends BaseDatabase {

    public LineDatabase(Context context, String databaseName) {
        super(context, databaseName);
    }

    /**
     * The direction argument names the column to read from the fixed_lines row. A direction that
     * is not a column makes getColumnIndexOrThrow fail, which is logged and ends in
     * RecordException.
     */
    @Override
    public String getDestinationWithDirection(String text, String direction) throws RecordException {
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery("SELECT * FROM fixed_lines WHERE id = ?", new String[]{String.valueOf(text)});
            int columnIndex = cursor.getColumnIndexOrThrow(direction);
            if (cursor.moveToFirst()) {
                return cursor.getString(columnIndex);
            }
        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            closeCursor(cursor);
        }
        throw new RecordException("Could not find fixed_lines for id " + text + " with direction " + direction + " in " + protocol);
    }

    /**
     * Reads the text column of fixed_lines for the given id, the same row that
     * getDestinationWithDirection reads per direction column.
     */
    @Override
    public String getShortLine(String text) throws RecordException {
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery("SELECT * FROM fixed_lines WHERE id = ?", new String[]{String.valueOf(text)});
            int columnIndex = cursor.getColumnIndexOrThrow("text");
            if (cursor.moveToFirst()) {
                return cursor.getString(columnIndex);
            }
        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            closeCursor(cursor);
        }
        throw new RecordException("Could not find short line for id " + text + " in " + protocol);
    }

    @Override
    public String getNextStop(String nextStopIdentifier) throws RecordException {
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery("SELECT * FROM stations WHERE id = ?", new String[]{String.valueOf(nextStopIdentifier)});
            int columnIndex = cursor.getColumnIndexOrThrow("text");
            if (cursor.moveToFirst()) {
                return cursor.getString(columnIndex);
            }
        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            closeCursor(cursor);
        }
        throw new RecordException("Could not find stations for id " + nextStopIdentifier + " in " + protocol);
    }

}
