/*
 * Answers destination, line and stop lookups from the fixed_destinations, fixed_lines and stations
 * tables, returning the text column of the first matching row. Each lookup follows the same
 * pattern: a parameterized query, a column index resolved before the row is read, any failure or
 * empty result logged and turned into RecordException, and closeCursor in finally. Lookups it does
 * not override, such as short line with prefix or next stop with flag, still throw DecodeException
 * from BaseDatabase.
 */
package app.db.lookup;

import android.content.Context;
import android.database.Cursor;

import app.bus.scan.error.RecordException;
import timber.log.Timber;

public class StationDatabase extends BaseDatabase {

    public StationDatabase(Context context, String databaseName) {
        super(context, databaseName);
    }

    /**
     * Matches by id only. When fixed_destinations holds one id under several lines, this returns
     * whichever row the query yields first; getDestinationWithLine narrows the match by line as
     * well.
     */
    @Override
    public String getFixedDestination(String destinationIdentifier) throws RecordException {
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery("SELECT * FROM fixed_destinations WHERE id = ?", new String[]{String.valueOf(destinationIdentifier)});
            int columnIndex = cursor.getColumnIndexOrThrow("text");
            if (cursor.moveToFirst()) {
                return cursor.getString(columnIndex);
            }
        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            closeCursor(cursor);
        }
        throw new RecordException("Could not find fixed_destinations for id " + destinationIdentifier + " in " + protocol);
    }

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
        throw new RecordException("Could not find fixed_lines for id " + text + " in " + protocol);
    }

    /**
     * Filters on both id and line. hardwareId and protocolVersion are accepted for the interface
     * but are not used in the query, so a destination stored only for another line gives
     * RecordException.
     */
    @Override
    public String getDestinationWithLine(String destinationIdentifier, String shortLineNumber, int hardwareId, int protocolVersion) throws RecordException {
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery("SELECT * FROM fixed_destinations WHERE id = ? AND line = ?", new String[]{String.valueOf(destinationIdentifier), String.valueOf(shortLineNumber)});
            int columnIndex = cursor.getColumnIndexOrThrow("text");
            if (cursor.moveToFirst()) {
                return cursor.getString(columnIndex);
            }
        } catch (Throwable e) {
            Timber.e(e);
        } finally {
            closeCursor(cursor);
        }
        throw new RecordException("Could not find fixed_destinations for id " + destinationIdentifier + " with line " + shortLineNumber + " in " + protocol);
    }

    /**
     * Runs the same query as LineDatabase.getNextStop. Because getNextStopWithFlag is not
     * overridden, that form still throws DecodeException here.
     */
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
