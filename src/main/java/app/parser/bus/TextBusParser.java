/*
 * Takes the destination id as text read by the subclass through readText, and the short line id
 * from the subclass's own parseShortLineId. It resolves both through the database's
 * getFixedDestination and getShortLine. A RecordException or DecodeException from those lookups
 * reaches parseBus, which logs it and leaves the field null.
 */
package app.parser.bus;

import app.bus.scan.error.DecodeException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.RecordException;
import app.db.lookup.StopDatabase;

public abstract class TextBusParser extends BusParser {

    protected TextBusParser(StopDatabase database, int version) {
        super(database, version);
    }

    @Override
    public String parseDestination(byte[] data) throws InvalidDataException, RecordException, DecodeException {
        return getDatabase().getFixedDestination(parseDestinationId(data));
    }

    @Override
    public String parseShortLineNumber(byte[] data) throws InvalidDataException, RecordException, DecodeException {
        return getDatabase().getShortLine(parseShortLineId(data));
    }

    @Override
    public abstract String parseShortLineId(byte[] data) throws InvalidDataException;

    @Override
    public String parseDestinationId(byte[] data) throws InvalidDataException {
        return readText(data);
    }

    protected abstract String readText(byte[] data) throws InvalidDataException;

}
