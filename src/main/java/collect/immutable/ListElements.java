/*
 * The size check comes before get(0). An empty list therefore throws IllegalArgumentException
 * instead of an index error, and a longer list never returns its first element.
 */
package collect.immutable;

import java.util.List;

final class ListElements {

    private ListElements() {
    }

    /**
     * The single element of a list of size one; any other size throws IllegalArgumentException.
     */
    static <E> E onlyElement(List<E> list) {
        if (list.size() != 1) {
            throw new IllegalArgumentException("Expected one element, found " + list.size());
        }
        return list.get(0);
    }
}
