package app.state.cache;

import i.b.e0.b.g_2;
import i.b.e0.b.k_2;

import o.d.a;

/**
 * Holds a single value and keeps the first one built until clear is called, whatever source comes
 * later.
 */
public class IndexedCache<V>
{
    private g_2<V> value;

    private IndexedCache() { this.value = null; }

    public static <V> IndexedCache<V> create() { return new IndexedCache<>(); }

    private a load(final int retries, final g_2 source) {
        if(this.value == null) this.value = (retries < 0 ? source.z0() : source.A0(retries)).f1();
        return this.value;
    }

    /**
     * A value of -1 selects the path with no retry count.
     */
    public k_2<V, V> fetch() { return fetchAt(-1); }

    public k_2<V, V> fetchAt(final int retries) { return source -> load(retries, source); }

    public void clear() { this.value = null; }
}
