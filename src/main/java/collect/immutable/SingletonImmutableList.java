/*
 * Implements an immutable list of exactly one element, kept in a final field. Reads answer from
 * that field, with index arguments checked against size 1. The nested iterator and spliterator
 * track progress with a counter that flips between 0 and 1 instead of an index into storage. The
 * static factories check the element before wrapping it, while the package-private constructor
 * wraps what it gets. Mutators go to ImmutableListDelegates, and subList returns either this list
 * or the shared empty one.
 */
package collect.immutable;

import static collect.Preconditions.checkElementIndex;
import static collect.Preconditions.checkElementNotNull;
import static collect.Preconditions.checkNotNull;
import static collect.Preconditions.checkPositionIndex;
import static collect.Preconditions.checkPositionIndexes;

import java.lang.reflect.Array;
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

class SingletonImmutableList<E> implements ImmutableList<E> {
    /**
     * Cursor over one element: position 0 means before it and 1 means after it, which is also what
     * nextIndex returns. previousIndex is position - 1, so -1 or 0.
     */
    private class SingletonListIterator implements ImmutableListIterator<E> {
        private int position;

        @Override
        public void add(E element) {
            IteratorDelegates.add(this, element);
        }

        @Override
        public void forEachRemaining(Consumer<? super E> consumer) {
            checkNotNull(consumer, "Consumer");
            // The element is passed on only if not yet consumed, and position then moves to 1, so
            // a second call does nothing.
            if(hasNext()){
                consumer.accept(SingletonImmutableList.this.element);
                this.position = 1;
            }
        }

        @Override
        public boolean hasNext() {
            return this.position == 0;
        }

        @Override
        public boolean hasPrevious() {
            return this.position == 1;
        }

        @Override
        public E next() {
            if(!hasNext()){
                throw new NoSuchElementException();
            }
            this.position = 1;
            return SingletonImmutableList.this.element;
        }

        @Override
        public int nextIndex() {
            return this.position;
        }

        @Override
        public E previous() {
            if(!hasPrevious()){
                throw new NoSuchElementException();
            }
            this.position = 0;
            return SingletonImmutableList.this.element;
        }

        @Override
        public int previousIndex() {
            return this.position - 1;
        }

        @Override
        public void remove() {
            IteratorDelegates.remove(this);
        }

        @Override
        public void set(E e) {
            IteratorDelegates.set(this, e);
        }

        SingletonListIterator(int position) {
            // listIterator checks the position against size 1, so it starts at 0 or 1.
            this.position = position;
        }
    }

    /**
     * One-shot spliterator: remaining is 1 until the element is handed out and 0 afterwards, which
     * is also the size it reports.
     */
    private class SingletonSpliterator implements Spliterator<E> {
        private int remaining;

        @Override
        public int characteristics() {
            // DISTINCT | ORDERED | SIZED | NONNULL | IMMUTABLE | SUBSIZED
            return 17745;
        }

        @Override
        public long estimateSize() {
            return (long)this.remaining;
        }

        @Override
        public void forEachRemaining(Consumer<? super E> consumer) {
            // One tryAdvance call drains everything left, since at most one element remains.
            tryAdvance(consumer);
        }

        @Override
        public long getExactSizeIfKnown() {
            return (long)this.remaining;
        }

        @Override
        public boolean tryAdvance(Consumer<? super E> consumer) {
            checkNotNull(consumer, "Consumer");
            // Once the element has been handed out, further calls return false without calling the
            // consumer.
            if(this.remaining != 1){
                return false;
            }
            consumer.accept(SingletonImmutableList.this.element);
            this.remaining = 0;
            return true;
        }

        @Override
        public Spliterator<E> trySplit() {
            // One element cannot be divided, so no split is offered.
            return null;
        }

        private SingletonSpliterator() {
            this.remaining = 1;
        }
    }

    private final E element;

    static <E> ImmutableList<E> singleton(E e) {
        // Shares the checked path, supplying a default description text.
        return singletonWithMessage(e, "Immutable list");
    }

    static <E> ImmutableList<E> singletonWithMessage(E element, String description) {
        // The element goes through checkElementNotNull with the description and index 0 before it
        // is stored.
        return new SingletonImmutableList<>(checkElementNotNull(element, description, 0));
    }

    @Override
    public void add(int i, E e) {
        ImmutableListDelegates.add(this, i, e);
    }

    @Override
    public boolean add(E e) {
        return ImmutableListDelegates.add(this, e);
    }

    @Override
    public boolean addAll(int i, Collection<? extends E> collection) {
        return ImmutableListDelegates.addAll(this, i, collection);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return ImmutableListDelegates.addAll(this, collection);
    }

    @Override
    public void clear() {
        ImmutableListDelegates.clear(this);
    }

    @Override
    public boolean contains(Object o) {
        // Calls equals on the stored element, so a null argument gives false under the equals
        // contract.
        return this.element.equals(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return ImmutableListDelegates.containsAll(this, collection);
    }

    @Override
    public ImmutableList<E> subList(int i, int i2) {
        checkPositionIndexes(i, i2, 1);
        // Equal bounds, (0, 0) or (1, 1), give the shared empty list. The only other range allowed
        // for size 1, (0, 1), gives this list.
        return i2 == i ? ImmutableListDelegates.empty() : this;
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
        List<?> list = (List) o;
        // The other list must hold exactly one element equal to this one. The size test comes
        // first, so onlyElement only ever sees a one-element list.
        if (list.size() != 1 || !this.element.equals(ListElements.onlyElement(list))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public void forEach(Consumer<? super E> consumer) {
        checkNotNull(consumer, "Consumer");
        consumer.accept(this.element);
    }

    @Override
    public E get(int i) {
        // The check is kept for its exception alone, since any index that passes is 0.
        checkElementIndex(i, 1);
        return this.element;
    }

    @Override
    public int hashCode() {
        // Equals 31 * 1 + element hash, the List.hashCode value for one element. It therefore
        // matches equal one-element lists of other types.
        return this.element.hashCode() + 31;
    }

    @Override
    public int indexOf(Object o) {
        if(this.element.equals(o)){
            return 0;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public ImmutableListIterator<E> immutableIterator() {
        return ImmutableListDelegates.immutableIterator(this);
    }

    @Override
    public Iterator<E> iterator() {
        return ImmutableListDelegates.iterator(this);
    }

    @Override
    public int lastIndexOf(Object o) {
        // With one element, the first and last matches coincide.
        return indexOf(o);
    }

    @Override
    public ImmutableListIterator<E> immutableListIterator() {
        return ImmutableListDelegates.immutableListIterator(this);
    }

    @Override
    public ImmutableListIterator<E> listIterator(int i) {
        // Position 0 starts before the element and 1 after it.
        return new SingletonListIterator(checkPositionIndex(i, 1));
    }

    @Override
    public ListIterator listIterator() {
        return ImmutableListDelegates.listIterator(this);
    }

    @Override
    public E remove(int i) {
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
    public boolean removeIf(Predicate<? super E> predicate) {
        return ImmutableListDelegates.removeIf(this, predicate);
    }

    @Override
    public void replaceAll(UnaryOperator<E> unaryOperator) {
        ImmutableListDelegates.replaceAll(this, unaryOperator);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return ImmutableListDelegates.retainAll(this, collection);
    }

    @Override
    public E set(int i, E e) {
        return ImmutableListDelegates.set(this, i, e);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public void sort(Comparator<? super E> comparator) {
        ImmutableListDelegates.sort(this, comparator);
    }

    @Override
    public Spliterator<E> spliterator() {
        // Creates a new spliterator on each call, because each one carries its own remaining
        // count.
        return new SingletonSpliterator();
    }

    @Override
    public Object[] toArray() {
        // Creates a new array on each call, so writes to it never affect this list.
        return new Object[]{this.element};
    }

    @Override
    public <T> T[] toArray(T[] ts) {
        checkNotNull(ts, "Array");
        // Follows List.toArray(T[]). A zero-length array is replaced by a new one-slot array of
        // the same component type. In a longer array, slot 1 is nulled to mark the end, so a
        // length-3 array ends as [element, null, old third slot].
        if(ts.length < 1){
            ts = (T[]) Array.newInstance(ts.getClass().getComponentType(), 1);
        }else if(ts.length > 1){
            ts[1] = null;
        }
        ts[0] = (T) this.element;
        return ts;
    }

    @Override
    public String toString() {
        return "[" + this.element + "]";
    }

    SingletonImmutableList(E element) {
        // Stores the element as given; the static factories above run their check first.
        this.element = element;
    }
}
