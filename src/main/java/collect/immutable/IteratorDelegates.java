/*
 * Throwing bodies that an immutable ListIterator forwards add, remove and set to. The iterator and
 * element arguments are ignored, so every call throws UnsupportedOperationException whatever the
 * position.
 */
package collect.immutable;

import java.util.ListIterator;

/**
 * The changing operations of an immutable list iterator: each one throws.
 */
final class IteratorDelegates {

    private IteratorDelegates() {
    }

    static <E> void add(ListIterator<E> iterator, E element) {
        throw new UnsupportedOperationException("Immutable iterator");
    }

    static <E> void remove(ListIterator<E> iterator) {
        throw new UnsupportedOperationException("Immutable iterator");
    }

    static <E> void set(ListIterator<E> iterator, E element) {
        throw new UnsupportedOperationException("Immutable iterator");
    }
}
