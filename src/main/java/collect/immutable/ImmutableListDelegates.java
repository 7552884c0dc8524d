/*
 * Static helpers that an ImmutableList implementation forwards its List methods to. Each mutator
 * throws UnsupportedOperationException before looking at its arguments, so even a null or empty
 * collection throws. The query helpers call back into the list's own indexOf, contains and
 * listIterator(0). The implementation must therefore give those three methods real bodies of its
 * own and must not forward them here.
 */
package collect.immutable;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * Shared parts of the immutable lists: every changing operation throws, the queries are written
 * once against the list's own get, size and iterators.
 */
final class ImmutableListDelegates {

    private ImmutableListDelegates() {
    }

    /**
     * This returns the exception instead of throwing it, so each mutator can write throw
     * immutable() without needing a return value.
     */
    private static UnsupportedOperationException immutable() {
        return new UnsupportedOperationException("Immutable list");
    }

    static <E> ImmutableList<E> empty() {
        return EmptyImmutableList.instance();
    }

    static <E> boolean add(ImmutableList<E> list, E element) {
        throw immutable();
    }

    static <E> void add(ImmutableList<E> list, int index, E element) {
        throw immutable();
    }

    static <E> boolean addAll(ImmutableList<E> list, Collection<? extends E> collection) {
        throw immutable();
    }

    static <E> boolean addAll(ImmutableList<E> list, int index, Collection<? extends E> collection) {
        throw immutable();
    }

    static <E> void clear(ImmutableList<E> list) {
        throw immutable();
    }

    static <E> E remove(ImmutableList<E> list, int index) {
        throw immutable();
    }

    static <E> boolean remove(ImmutableList<E> list, Object element) {
        throw immutable();
    }

    static <E> boolean removeAll(ImmutableList<E> list, Collection<?> collection) {
        throw immutable();
    }

    static <E> boolean removeIf(ImmutableList<E> list, Predicate<? super E> predicate) {
        throw immutable();
    }

    static <E> void replaceAll(ImmutableList<E> list, UnaryOperator<E> operator) {
        throw immutable();
    }

    static <E> boolean retainAll(ImmutableList<E> list, Collection<?> collection) {
        throw immutable();
    }

    static <E> E set(ImmutableList<E> list, int index, E element) {
        throw immutable();
    }

    static <E> void sort(ImmutableList<E> list, Comparator<? super E> comparator) {
        throw immutable();
    }

    static <E> boolean contains(ImmutableList<E> list, Object element) {
        // Membership uses the same equality as the list's indexOf. An absent element gives -1
        // there and false here.
        return list.indexOf(element) >= 0;
    }

    static <E> boolean containsAll(ImmutableList<E> list, Collection<?> collection) {
        // An empty collection gives true. Each element goes through list.contains, so with an
        // indexOf scan, n elements against a list of size m take up to n times m comparisons.
        for (Object element : collection) {
            if (!list.contains(element)) {
                return false;
            }
        }
        return true;
    }

    static <E> ImmutableListIterator<E> immutableIterator(ImmutableList<E> list) {
        // All four iterator helpers return the list's own listIterator(0), so iterator,
        // listIterator and both immutable variants behave the same.
        return list.listIterator(0);
    }

    static <E> ImmutableListIterator<E> immutableListIterator(ImmutableList<E> list) {
        return list.listIterator(0);
    }

    static <E> Iterator<E> iterator(ImmutableList<E> list) {
        return list.listIterator(0);
    }

    static <E> ListIterator<E> listIterator(ImmutableList<E> list) {
        return list.listIterator(0);
    }
}
