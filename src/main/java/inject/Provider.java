/*
 * Declares a single get() method that returns a T on demand.
 */
package inject;

public interface Provider<T> {
    T get();
}
