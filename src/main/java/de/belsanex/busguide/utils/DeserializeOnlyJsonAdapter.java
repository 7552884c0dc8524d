package de.belsanex.busguide.utils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads JSON through a delegate, but toJson never writes the value it is given.
 */
public final class DeserializeOnlyJsonAdapter<T> extends JsonAdapter<T> {
  /** Marks a property whose value is read from JSON but never written back. */
  @JsonQualifier
  @Retention(RetentionPolicy.RUNTIME)
  public @interface DeserializeOnly {
  }

  public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
    @Override
    public JsonAdapter<?> create(
      Type type, Set<? extends Annotation> annotations, Moshi moshi) {
      // The factory only handles types carrying DeserializeOnly. It returns null for everything else
      // so that Moshi tries other factories.
      Annotation annotation = findAnnotation(annotations, DeserializeOnly.class);
      if (annotation == null) return null;
      // DeserializeOnly is removed before asking for the delegate. If it stayed, Moshi would return
      // this same factory's adapter again.
      Set<Annotation> delegateAnnotations = new LinkedHashSet<>(annotations);
      delegateAnnotations.remove(annotation);
      JsonAdapter<Object> delegate = moshi.adapter(type, delegateAnnotations);
      return new DeserializeOnlyJsonAdapter<>(delegate);
    }
  };

  private final JsonAdapter<T> delegate;

  private DeserializeOnlyJsonAdapter(JsonAdapter<T> delegate) {
    this.delegate = delegate;
  }

  private static Annotation findAnnotation(Set<? extends Annotation> annotations, Class<? extends Annotation> type) {
    if (annotations.isEmpty()) {
      return null;
    }
    for (Annotation annotation : annotations) {
      if (annotation.annotationType() == type) {
        return annotation;
      }
    }
    return null;
  }

  @Override public T fromJson(JsonReader reader) throws IOException {
    return delegate.fromJson(reader);
  }

  @Override public void toJson(JsonWriter writer, T value) throws IOException {
    // Always writes null in place of the value, whatever the value is.
    delegate.toJson(writer, null);
  }

  @Override public String toString() {
    return delegate + ".deserializeOnly()";
  }
}
