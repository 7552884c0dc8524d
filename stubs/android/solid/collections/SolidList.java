// Stand-in for Solid's immutable list (info.android15.solid collections, which no registry serves):
// a read-only copy of the items it is built from. Written from the app's calls: new SolidList(items),
// SolidList.empty(), and the java.util.List reads.
package solid.collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SolidList<T> extends AbstractList<T> {

    private final List<T> items;

    public SolidList(Iterable<? extends T> source) {
        List<T> copy = new ArrayList<>();
        for (T item : source) copy.add(item);
        items = Collections.unmodifiableList(copy);
    }

    public static <T> SolidList<T> empty() {
        return new SolidList<>(Collections.<T>emptyList());
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
