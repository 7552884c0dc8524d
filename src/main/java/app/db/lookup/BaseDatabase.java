/*
 * Provides the shared base for the SQLite lookup stores: it opens a version-1 database file of the
 * given name inside the app's files directory and answers each StopDatabase lookup with a
 * DecodeException naming the store. Subclasses override only the lookups their tables support, and
 * call closeCursor after each query. Because onCreate and onUpgrade are empty, the helper never
 * creates or migrates tables, so the file must already contain them.
 */
package app.db.lookup;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.RecordException;

import java.io.File;

public class BaseDatabase extends SQLiteOpenHelper implements StopDatabase {

    /**
     * Holds the database file name, which getProtocol also returns as the protocol name and every
     * error message quotes.
     */
    protected final String protocol;

    public BaseDatabase(Context context, String databaseName) {
        super(context, new File(context.getFilesDir(), databaseName).getAbsolutePath(), null, 1);
        protocol = databaseName;
    }

    /**
     * Closes the cursor when a query produced one and then closes the helper itself, so each
     * lookup ends with the database closed and the next getWritableDatabase call opens it again.
     */
    protected void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
        close();
    }

    @Override
    public String getShortLineWithPrefix(String lineIdentifier, String prefix) throws RecordException, DecodeException {
        throw new DecodeException(protocol + " not support short line number with prefix.");
    }

    @Override
    public String getFixedDestination(String destinationIdentifier) throws RecordException, DecodeException {
        throw new DecodeException(protocol + " not support destination.");
    }

    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public String getDestinationWithDirection(String text, String direction) throws RecordException, DecodeException {
        throw new DecodeException(protocol + " not support destination with direction.");
    }

    @Override
    public String getShortLine(String text) throws RecordException, DecodeException {
        throw new DecodeException(protocol + " not support short line number.");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}

    @Override
    public void onCreate(SQLiteDatabase database) {}

    @Override
    public String getDestinationWithLine(String destinationIdentifier, String shortLineNumber, int hardwareId, int protocolVersion) throws RecordException, DecodeException {
        throw new DecodeException(protocol + " not support destination with line.");
    }

    @Override
    public String getNextStopWithFlag(String nextStopIdentifier, int hardwareId, int protocolVersion) throws RecordException, DecodeException {
        throw new DecodeException(protocol + " not support next stop with flag and protocolVersion");
    }

    @Override
    public String getNextStop(String text) throws RecordException, DecodeException {
        throw new DecodeException(protocol + " not support next stop.");
    }

}
