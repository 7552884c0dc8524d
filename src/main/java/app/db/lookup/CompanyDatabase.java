/*
 * Resolves lookups in two steps. findCompanyName reads the company name for a hardware id and
 * protocol version from transportation_company_list, then the ProtocolRegistry maps that name to
 * another StopDatabase, which answers the actual query. Only destination-with-line and
 * next-stop-with-flag are routed this way; the other lookups keep the DecodeException from
 * BaseDatabase.
 */
package app.db.lookup;

import android.content.Context;
import android.database.Cursor;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.RecordException;
import app.bus.scan.error.UnsupportedException;
import app.bus.scan.parse.ProtocolRegistry;
import timber.log.Timber;

public class CompanyDatabase extends BaseDatabase {

    private ProtocolRegistry resolver;

    public CompanyDatabase(Context context, String databaseName, ProtocolRegistry registry) {
        super(context, databaseName);
        resolver = registry;
    }

    /**
     * Returns the first matching company_name. When there is no row, or the query or column lookup
     * fails for any reason, the error is logged and a RecordException is thrown instead. The
     * cursor and helper are closed in finally, even on the return path.
     */
    public String findCompanyName(int identifier, int protocolVersion) throws RecordException {
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery(new StringBuilder().append("SELECT * FROM transportation_company_list WHERE tc_id = ").append(identifier).append(" AND protocol = ").append(protocolVersion).toString(), null);
            int columnIndex = cursor.getColumnIndexOrThrow("company_name");
            if (cursor.moveToFirst()) {
                return cursor.getString(columnIndex);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Timber.e(e);
        } finally {
            closeCursor(cursor);
        }
        throw new RecordException("Could not find company_name from transportation_company_list for tc_id " + identifier + " with protocol " + protocolVersion + " in " + protocol);
    }

    @Override
    public String getDestinationWithLine(String destinationIdentifier, String shortLineNumber, int hardwareId, int protocolVersion) throws RecordException, DecodeException {
        try {
            String name = findCompanyName(hardwareId, protocolVersion);
            StopDatabase database = resolver.getProtocol(name);
            return database.getDestinationWithLine(destinationIdentifier, shortLineNumber, hardwareId, protocolVersion);
        } catch (UnsupportedException e) {
            throw new RecordException("Could not find destination for id " + destinationIdentifier + " with flag " + hardwareId + ", line " + shortLineNumber + " and protocol " + protocol);
        }
    }

    /**
     * Passes only the stop identifier on: the resolved database is asked through getNextStop, not
     * getNextStopWithFlag, so hardwareId and protocolVersion serve only to choose the company. An
     * UnsupportedException in the try block becomes a RecordException.
     */
    @Override
    public String getNextStopWithFlag(String nextStopIdentifier, int hardwareId, int protocolVersion) throws RecordException, DecodeException {
        try {
            String name = findCompanyName(hardwareId, protocolVersion);
            StopDatabase database = resolver.getProtocol(name);
            return database.getNextStop(nextStopIdentifier);
        } catch (UnsupportedException e) {
            throw new RecordException("Could not find next stop for id " + nextStopIdentifier + " with flag " + hardwareId + " and protocol " + protocol);
        }
    }
}
