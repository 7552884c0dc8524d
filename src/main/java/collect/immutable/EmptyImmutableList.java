/*
 * Provides the one shared empty ImmutableList, along with shared stateless iterator and
 * spliterator singletons that have nothing to visit. Queries answer directly from emptiness.
 * Index-taking methods check their bounds against size 0 and hand back a shared object. Mutators
 * go to ImmutableListDelegates. instance() casts the single object to any element type, which
 * holds because no element is ever read from it.
 */
package collect.immutable;

import static collect.Preconditions.checkNotNull;
import static collect.Preconditions.checkPositionIndex;
import static collect.Preconditions.checkPositionIndexes;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

class EmptyImmutableList implements ImmutableList<Object> {
    /**
     * Stateless, so one instance serves every listIterator call. It stays before the first
     * position forever, matching the ListIterator rule that nextIndex is 0 and previousIndex is -1
     * there.
     */
    private static class EmptyListIterator implements ImmutableListIterator<Object> {
        private static final EmptyListIterator INSTANCE = new EmptyListIterator();

        static <E> ImmutableListIterator<E> instance() {
            // The unchecked cast fits any E because this iterator never returns an element.
            return (ImmutableListIterator<E>)INSTANCE;
        }

        @Override
        public void add(Object e) {
            IteratorDelegates.add(this, e);
        }

        @Override
        public void forEachRemaining(Consumer<? super Object> consumer) {
            // No elements remain, so the consumer is only null-checked and never called.
            checkNotNull(consumer, "Consumer");
        }

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public boolean hasPrevious() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }

        @Override
        public int nextIndex() {
            return 0;
        }

        @Override
        public Object previous() {
            throw new NoSuchElementException();
        }

        @Override
        public int previousIndex() {
            return -1;
        }

        @Override
        public void remove() {
            IteratorDelegates.remove(this);
        }

        @Override
        public void set(Object e) {
            IteratorDelegates.set(this, e);
        }
    }

    /**
     * Spliterator with nothing to traverse: size 0, no split, and tryAdvance returns false after
     * checking the consumer.
     */
    private static class EmptySpliterator implements Spliterator<Object> {
        private static final EmptySpliterator INSTANCE = new EmptySpliterator();

        static <E> Spliterator<E> instance() {
            return (Spliterator<E>)INSTANCE;
        }

        @Override
        public int characteristics() {
            // DISTINCT | ORDERED | SIZED | NONNULL | IMMUTABLE | SUBSIZED
            return 17745;
        }

        @Override
        public long estimateSize() {
            return 0;
        }

        @Override
        public void forEachRemaining(Consumer<? super Object> consumer) {
            checkNotNull(consumer, "Consumer");
        }

        @Override
        public long getExactSizeIfKnown() {
            return 0;
        }

        @Override
        public boolean tryAdvance(Consumer<? super Object> consumer) {
            checkNotNull(consumer, "Consumer");
            return false;
        }

        @Override
        public Spliterator<Object> trySplit() {
            // Null tells callers the spliterator cannot be split, which holds for zero elements.
            return null;
        }
    }

    private static final Object[] EMPTY_ELEMENTS;
    private static final EmptyImmutableList INSTANCE;

    static {
        // Built once at class initialization. The constructor uses neither field, so the order of
        // these two assignments does not matter.
        INSTANCE = new EmptyImmutableList();
        EMPTY_ELEMENTS = new Object[0];
    }

    static <E> ImmutableList<E> instance() {
        // The cast through ImmutableList<?> is unchecked but holds, because the list has no
        // element of any type.
        return (ImmutableList<E>)(ImmutableList<?>)INSTANCE;
    }

    private EmptyImmutableList() {
    }

    @Override
    public void add(int i, Object e) {
        ImmutableListDelegates.add(this, i, e);
    }

    @Override
    public boolean add(Object e) {
        return ImmutableListDelegates.add(this, e);
    }

    @Override
    public boolean addAll(int i, Collection<?> collection) {
        return ImmutableListDelegates.addAll(this, i, collection);
    }

    @Override
    public boolean addAll(Collection<?> collection) {
        return ImmutableListDelegates.addAll(this, collection);
    }

    @Override
    public ImmutableList<Object> subList(int i, int i2) {
        // The bounds are checked against size 0, and the result is always this shared list.
        checkPositionIndexes(i, i2, 0);
        return this;
    }

    @Override
    public void clear() {
        ImmutableListDelegates.clear(this);
    }

    @Override
    public boolean contains(Object o) {
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        checkNotNull(collection, "Collection");
        // A non-empty collection would have an element missing here, so the answer depends on the
        // argument's size alone.
        return collection.size() == 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        // Any List reporting size 0 is equal, whatever its class; isEqual is cleared only for a
        // nonempty one.
        if (((List) o).size() != 0) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public void forEach(Consumer<? super Object> consumer) {
        checkNotNull(consumer, "Consumer");
    }

    @Override
    public Object get(int i) {
        // Every index is out of range for size 0, so the method throws without checking.
        throw new IndexOutOfBoundsException("Empty list");
    }

    @Override
    public int hashCode() {
        // 1 is the List.hashCode value of an empty list and the starting value of
        // ArrayImmutableList's hash.
        return 1;
    }

    @Override
    public int indexOf(Object o) {
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public ImmutableListIterator<Object> immutableIterator() {
        return ImmutableListDelegates.immutableIterator(this);
    }

    @Override
    public Iterator<Object> iterator() {
        return ImmutableListDelegates.iterator(this);
    }

    @Override
    public int lastIndexOf(Object o) {
        return -1;
    }

    @Override
    public ImmutableListIterator<Object> immutableListIterator() {
        return ImmutableListDelegates.immutableListIterator(this);
    }

    @Override
    public ImmutableListIterator<Object> listIterator(int i) {
        // Only position 0 fits size 0; the shared iterator then stands at that single position.
        checkPositionIndex(i, 0);
        return EmptyListIterator.instance();
    }

    @Override
    public ListIterator<Object> listIterator() {
        return ImmutableListDelegates.listIterator(this);
    }

    @Override
    public Object remove(int i) {
        return ImmutableListDelegates.remove(this, i);
    }

    @Override
    public boolean remove(Object o) {
        return ImmutableListDelegates.remove(this, o);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return ImmutableListDelegates.removeAll(this, collection);
    }

    @Override
    public boolean removeIf(Predicate<? super Object> predicate) {
        return ImmutableListDelegates.removeIf(this, predicate);
    }

    @Override
    public void replaceAll(UnaryOperator<Object> unaryOperator) {
        ImmutableListDelegates.replaceAll(this, unaryOperator);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return ImmutableListDelegates.retainAll(this, collection);
    }

    @Override
    public Object set(int i, Object e) {
        return ImmutableListDelegates.set(this, i, e);
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public void sort(Comparator<? super Object> comparator) {
        ImmutableListDelegates.sort(this, comparator);
    }

    @Override
    public Spliterator<Object> spliterator() {
        return EmptySpliterator.instance();
    }

    @Override
    public Object[] toArray() {
        // A zero-length array has no slots to write, so the same array goes to every caller.
        return EMPTY_ELEMENTS;
    }

    @Override
    public <T> T[] toArray(T[] t) {
        checkNotNull(t, "Array");
        // Following List.toArray(T[]), a null right after the zero copied elements marks the end
        // when the array has room. A zero-length array is returned unchanged.
        if (t.length > 0) {
            t[0] = null;
        }
        return t;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
