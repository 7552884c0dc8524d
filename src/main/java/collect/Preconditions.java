/*
 * Static argument checks that throw with a message naming the failing value and return it when it
 * is valid. A check can therefore wrap an argument or assignment in a single expression.
 */
package collect;

/**
 * Argument checks of the immutable lists; each returns its checked value.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return reference;
    }

    /**
     * index is used only in the exception message; the caller passes the position of the element
     * it is checking.
     */
    public static <T> T checkElementNotNull(T element, String description, int index) {
        if (element == null) {
            throw new NullPointerException(description + " contains null at index " + index);
        }
        return element;
    }

    /** An index of an element: 0 <= index < size. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        return index;
    }

    /** A position between elements: 0 <= index <= size. */
    public static int checkPositionIndex(int index, int size) {
        // Unlike checkElementIndex, size itself passes here. For size 3, index 3 is a valid end
        // position, while checkElementIndex(3, 3) throws.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position " + index + ", size " + size);
        }
        return index;
    }

    /** A range of positions: 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        // start equal to end passes and means an empty range. For size 5, the range 2..2 passes,
        // while 3..2 and 0..6 throw.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("Range " + start + ".." + end + ", size " + size);
        }
    }
}
