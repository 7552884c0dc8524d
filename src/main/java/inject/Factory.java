/*
 * Marker interface with no methods; it only carries the type parameter T.
 */
package inject;

public interface Factory<T> {}
