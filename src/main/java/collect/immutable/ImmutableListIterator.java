package collect.immutable;

import java.util.ListIterator;

/**
 * A list iterator whose add, remove and set throw.
 */
public interface ImmutableListIterator<E> extends ListIterator<E> {
}
