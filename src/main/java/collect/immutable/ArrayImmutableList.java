/*
 * Implements an immutable list backed by one Object array, plus a range view over that same array
 * and a bidirectional iterator bounded to a range. Reads index straight into the array. The static
 * helpers for equality, hashing, array copying and text each work on a slice of it, so the full
 * list passes 0 and the array length while a view passes its own bounds. Mutating methods are
 * handed to ImmutableListDelegates or IteratorDelegates. Depending on the length of the range,
 * subList returns the shared empty list, a SingletonImmutableList, this list or a view.
 */
package collect.immutable;

import static collect.Preconditions.checkElementIndex;
import static collect.Preconditions.checkNotNull;
import static collect.Preconditions.checkPositionIndex;
import static collect.Preconditions.checkPositionIndexes;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

class ArrayImmutableList<E> implements ImmutableList<E> {
    /**
     * Compares the slice [after, before) with list in order, giving the List.equals result for
     * that slice. The size test comes first, so each loop below can index the slice without
     * running past before. RandomAccess lists are read by get(i - after). Other lists are walked
     * with their iterator while after advances as the running array index. The stored element's
     * equals is the one called, so a null in list compares unequal.
     */
    private static boolean rangeEquals(Object[] elements, int after, int before, List<?> list) {
        if(before - after != list.size()){
            return false;
        }
        if(list instanceof RandomAccess){
            for(int i = after; i < before; i++){
                if(!elements[i].equals(list.get(i - after))){
                    return false;
                }
            }
        }else{
            for(Object element : list){
                int i = after++;
                if(!elements[i].equals(element)){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Folds the slice with the List.hashCode recipe: start at 1, then hash * 31 + element hash. It
     * therefore agrees with other List implementations and with SingletonImmutableList's element
     * hash + 31. For elements hashing to 2 and 5: (1 * 31 + 2) * 31 + 5 = 1028.
     */
    private static int rangeHashCode(Object[] elements, int after, int before) {
        int hash = 1;
        for(int i = after; i < before; i++){
            hash = hash * 31 + elements[i].hashCode();
        }
        return hash;
    }

    /**
     * Fills the caller's array following List.toArray(T[]). A too-short array is replaced by a new
     * one, and in a longer one the slot just after the copied elements is set to null. Here before
     * is the number of elements copied starting at index after, not an end index;
     * ArraySubList.toArray passes size() for it. Example: after 2, before 3 and an array of length
     * 5 put elements 2..4 into slots 0..2 and null into slot 3.
     */
    private static <T> T[] copyToArray(Object[] elements, int after, int before, T[] array) {
        checkNotNull(array, "Array");
        if(array.length < before){
            // Array.newInstance keeps the runtime component type, so a String[] argument yields a
            // String[].
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), before);
        }else if(array.length > before){
            array[before] = null;
        }
        System.arraycopy(elements, after, array, 0, before);
        return array;
    }

    /**
     * Joins the slice [after, before) into bracketed text.
     */
    private static String rangeToString(Object[] elements, int after, int before) {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        for(;;){
            // Each element is appended before the end test, so ", " lands only between elements; a
            // slice holding a and b gives [a, b].
            int i = after++;
            builder.append(elements[i]);
            if(after == before)
                break;
            builder.append(", ");
        }
        builder.append(']');
        return builder.toString();
    }

    /**
     * Bidirectional iterator over the array slice [start, end). cursor is an absolute array index,
     * while nextIndex and previousIndex report positions relative to start. For a view at offset 2
     * and end 5 opened at position 1, cursor starts at 3, nextIndex is 1 and previousIndex is 0.
     */
    private class ArrayListIterator implements ImmutableListIterator<E> {
        private final int end;
        private int cursor;
        private final int start;

        @Override
        public void add(E element) {
            IteratorDelegates.add(this, element);
        }

        @Override
        public boolean hasNext() {
            return this.cursor < this.end;
        }

        @Override
        public boolean hasPrevious() {
            return this.cursor > this.start;
        }

        @Override
        public E next() {
            if(!hasNext()){
                throw new NoSuchElementException();
            }
            // This get is the outer list's, so the absolute cursor is checked against the whole
            // array; the hasNext test above is what keeps it under end.
            return get(this.cursor++);
        }

        @Override
        public int nextIndex() {
            return this.cursor - this.start;
        }

        @Override
        public E previous() {
            if(!hasPrevious()){
                throw new NoSuchElementException();
            }
            // Decrements first, because cursor points one past the element that previous returns.
            return get(--this.cursor);
        }

        @Override
        public int previousIndex() {
            return this.cursor - this.start - 1;
        }

        @Override
        public void remove() {
            IteratorDelegates.remove(this);
        }

        @Override
        public void set(E e) {
            IteratorDelegates.set(this, e);
        }

        /**
         * Whole-list form: the bounds span the full array.
         */
        private ArrayListIterator(int cursor) {
            this.start = 0;
            this.end = ArrayImmutableList.this.elements.length;
            this.cursor = cursor;
        }

        private ArrayListIterator(int start, int end, int cursor) {
            this.start = start;
            this.end = end;
            this.cursor = cursor;
        }
    }

    /**
     * Read-only view of the outer array's slice [offset, end), sharing the array without copying.
     * Index arguments are relative to the view; they are checked against size() before offset is
     * added.
     */
    private class ArraySubList implements ImmutableList<E> {
        private final int end;
        private final int offset;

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
        public ImmutableList<E> subList(int i, int i2) {
            checkPositionIndexes(i, i2, size());
            // Indices are shifted to absolute ones and sent through the outer subList, so zero-
            // and one-element ranges become the shared empty list or a singleton. For a view at
            // offset 3, subList(1, 4) asks the outer list for 4..7.
            return ArrayImmutableList.this.subList(this.offset + i, this.offset + i2);
        }

        @Override
        public void clear() {
            ImmutableListDelegates.clear(this);
        }

        @Override
        public boolean contains(Object o) {
            return ImmutableListDelegates.contains(this, o);
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return ImmutableListDelegates.containsAll(this, collection);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof List)) {
                return false;
            }
            // Equality is decided on the slice alone, so a view equals any List holding the same
            // elements in the same order.
            return rangeEquals(ArrayImmutableList.this.elements, this.offset, this.end, (List) o);
        }

        @Override
        public void forEach(Consumer<? super E> consumer) {
            checkNotNull(consumer, "Consumer");
            for(int i = this.offset; i < this.end; i++){
                // The outer get rechecks each absolute index against the full array.
                consumer.accept(ArrayImmutableList.this.get(i));
            }
        }

        @Override
        public E get(int i) {
            // Checks the index against the view size, then shifts to the absolute index.
            return ArrayImmutableList.this.get(this.offset + checkElementIndex(i, size()));
        }

        @Override
        public int hashCode() {
            return rangeHashCode(ArrayImmutableList.this.elements, this.offset, this.end);
        }

        @Override
        public int indexOf(Object o) {
            if(o == null){
                return -1;
            }
            // Scans absolute indices and converts a hit back to a view position; with offset 2, a
            // match at array index 4 returns 2. A null argument never matches.
            for (int i = this.offset; i < this.end; i++) {
                if (o.equals(ArrayImmutableList.this.elements[i])) {
                    return i - this.offset;
                }
            }
            return -1;
        }

        @Override
        public boolean isEmpty() {
            // ArraySubList is built only in subList's default branch, past the zero-length case,
            // so a view is never built for an empty range.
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
            if(o == null){
                return -1;
            }
            // Scans backwards so that the last match wins, again returned relative to offset.
            for(int i = this.end - 1; i >= this.offset; i--){
                if(o.equals(ArrayImmutableList.this.elements[i])){
                    return i - this.offset;
                }
            }
            return -1;
        }

        @Override
        public ImmutableListIterator<E> immutableListIterator() {
            return ImmutableListDelegates.immutableListIterator(this);
        }

        @Override
        public ImmutableListIterator<E> listIterator(int i) {
            // The iterator is bounded to this view, and the relative position i becomes the
            // absolute cursor offset + i.
            return new ArrayListIterator(this.offset, this.end, this.offset + checkPositionIndex(i, size()));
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
            return this.end - this.offset;
        }

        @Override
        public void sort(Comparator<? super E> comparator) {
            ImmutableListDelegates.sort(this, comparator);
        }

        @Override
        public Spliterator<E> spliterator() {
            // ORDERED | NONNULL | IMMUTABLE
            return Spliterators.spliterator(ArrayImmutableList.this.elements, this.offset, this.end, 1296);
        }

        @Override
        public Object[] toArray() {
            // Returns a fresh copy of just the slice.
            return Arrays.copyOfRange(ArrayImmutableList.this.elements, this.offset, this.end);
        }

        @Override
        public <T> T[] toArray(T[] ts) {
            // size() is passed as the count that copyToArray expects, with offset as the start.
            return copyToArray(ArrayImmutableList.this.elements, this.offset, size(), ts);
        }

        @Override
        public String toString() {
            return rangeToString(ArrayImmutableList.this.elements, this.offset, this.end);
        }

        ArraySubList(int offset, int size) {
            // The second argument is stored as the exclusive absolute end; subList passes its i2
            // here.
            this.offset = offset;
            this.end = size;
        }
    }

    /**
     * Backing array read by this list, its views and its iterators; nothing in this class writes
     * to it after construction.
     */
    private final Object[] elements;

    ArrayImmutableList(Object[] elements) {
        // Stores the given array as is, without copying it.
        this.elements = elements;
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
        return ImmutableListDelegates.contains(this, o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return ImmutableListDelegates.containsAll(this, collection);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        // Compares the whole array against any List, so equality follows List.equals rather than
        // the concrete class.
        return rangeEquals(this.elements, 0, this.elements.length, (List) o);
    }

    @Override
    public void forEach(Consumer<? super E> consumer) {
        checkNotNull(consumer, "Consumer");
        for(int i = 0; i < this.elements.length; i++){
            consumer.accept(get(i));
        }
    }

    @Override
    public E get(int i) {
        // The unchecked cast to E is what lets one Object array serve any element type.
        return (E) this.elements[checkElementIndex(i, this.elements.length)];
    }

    @Override
    public int hashCode() {
        // Uses the same recipe as views and as other Lists, so equal lists hash equally.
        return rangeHashCode(this.elements, 0, this.elements.length);
    }

    @Override
    public int indexOf(Object o) {
        // A null argument never matches. Otherwise o.equals is called with each stored element,
        // from first to last.
        if(o == null){
            return -1;
        }
        for(int i = 0; i < this.elements.length; i++){
            if(o.equals(this.elements[i])){
                return i;
            }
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
        if(o == null){
            return -1;
        }
        for(int i = this.elements.length - 1; i >= 0; i--){
            if(o.equals(this.elements[i])){
                return i;
            }
        }
        return -1;
    }

    @Override
    public ImmutableListIterator<E> immutableListIterator() {
        return ImmutableListDelegates.immutableListIterator(this);
    }

    @Override
    public ImmutableListIterator<E> listIterator(int i) {
        // The position is checked against the length, since a cursor may also stand at the very
        // end.
        return new ArrayListIterator(checkPositionIndex(i, this.elements.length));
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
        return this.elements.length;
    }

    @Override
    public void sort(Comparator<? super E> comparator) {
        ImmutableListDelegates.sort(this, comparator);
    }

    @Override
    public Spliterator<E> spliterator() {
        // ORDERED | NONNULL | IMMUTABLE
        return Spliterators.spliterator(this.elements, 1296);
    }

    @Override
    public ImmutableList<E> subList(int i, int i2) {
        checkPositionIndexes(i, i2, this.elements.length);
        // Picks the result by range length. subList(2, 2) gives the shared empty list and
        // subList(2, 3) a SingletonImmutableList of element 2. A range covering the whole array
        // gives this list itself, and any other range an ArraySubList over the shared array.
        switch(i2 - i){
            case 0: return EmptyImmutableList.instance();
            case 1: return new SingletonImmutableList<>(get(i));
            default:
                if(i2 - i == this.elements.length){
                    return this;
                }
                return new ArraySubList(i, i2);
        }
    }

    @Override
    public Object[] toArray() {
        // Cloning hands out a separate array, so writes to it never reach this list.
        return (Object[])this.elements.clone();
    }

    @Override
    public <T> T[] toArray(T[] ts) {
        // Whole-array copy: start 0 and a count equal to the length.
        return copyToArray(this.elements, 0, this.elements.length, ts);
    }

    @Override
    public String toString() {
        return rangeToString(this.elements, 0, this.elements.length);
    }
}
