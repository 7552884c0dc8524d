/*
 * Lets Moshi read and write SolidList values as JSON arrays. create accepts only unannotated types
 * whose raw class is SolidList. For those it asks Moshi for an adapter of the element type and
 * wraps it in SolidListAdapter, which passes each element through that adapter. Any other type,
 * and any annotated SolidList, yields null so Moshi tries its other factories.
 */
package de.belsanex.busguide.utils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import solid.collections.SolidList;

public class SolidListAdapterFactory implements JsonAdapter.Factory {

    private static class SolidListAdapter<T> extends JsonAdapter<SolidList<T>> {
        private final JsonAdapter<T> elementAdapter;

        public SolidListAdapter(JsonAdapter<T> elementAdapter) {
            this.elementAdapter = elementAdapter;
        }

        @Override
        public SolidList<T> fromJson(JsonReader reader) throws IOException {
            // A JSON null becomes a null list, not an empty one, and the token must be consumed so
            // the reader moves past it.
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull();
                return null;
            }

            List<T> result = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                result.add(elementAdapter.fromJson(reader));
            }
            reader.endArray();
            // An empty array [] reaches here with no elements and yields an empty SolidList.
            return new SolidList<>(result);
        }

        @Override
        public void toJson(JsonWriter writer, SolidList<T> value) throws IOException {
            // A null list is written as JSON null, mirroring fromJson.
            if (value == null) {
                writer.nullValue();
                return;
            }

            writer.beginArray();
            for (T element : value) {
                elementAdapter.toJson(writer, element);
            }
            writer.endArray();
        }
    }

    private static <T> JsonAdapter<SolidList<T>> newSolidListAdapter(Type type, Moshi moshi) {
        // The element type is found by viewing the declared type as a Collection, so
        // SolidList<String> gets Moshi's String adapter.
        JsonAdapter<T> elementAdapter = moshi.adapter(Types.collectionElementType(type, Collection.class));
        return new SolidListAdapter<>(elementAdapter);
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        Class<?> rawType = Types.getRawType(type);

        if (!annotations.isEmpty())
            return null;

        if (rawType == SolidList.class)
            return newSolidListAdapter(type, moshi);

        return null;
    }
}
