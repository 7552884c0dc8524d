/*
 * Extends List and narrows subList and listIterator to immutable types, plus two methods that
 * return an ImmutableListIterator directly.
 */
package collect.immutable;

import java.util.List;

/**
 * A list that cannot change; its iterators and sub lists cannot change it either.
 */
public interface ImmutableList<E> extends List<E> {

    @Override
    ImmutableList<E> subList(int fromIndex, int toIndex);

    ImmutableListIterator<E> immutableIterator();

    ImmutableListIterator<E> immutableListIterator();

    @Override
    ImmutableListIterator<E> listIterator(int index);
}
