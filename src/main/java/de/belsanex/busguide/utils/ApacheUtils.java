/*
 * Deep-copies a serializable object graph by writing it to an in-memory byte array and reading it
 * straight back, so the copy shares no mutable references with the source.
 */
package de.belsanex.busguide.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Copies through Java serialization, the way Apache Commons' SerializationUtils does.
 */
public final class ApacheUtils {

    private ApacheUtils() {
    }

    /** A deep copy: the object and everything it references are written out and read back. */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T clone(T object) {
        if (object == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            // The output stream is closed before toByteArray, which flushes its buffered data into
            // bytes.
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // A member that is not Serializable surfaces here as NotSerializableException and is
            // rethrown as an unchecked exception.
            throw new IllegalStateException("cannot clone " + object.getClass().getName(), e);
        }
    }
}
