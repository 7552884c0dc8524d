package app.state.cache;

import i.b.e0.b.g_2;
import i.b.e0.b.k_2;

import java.util.LinkedHashMap;

import o.d.a;

/**
 * Keeps at most capacity entries and drops the least recently fetched key first; a value, once
 * stored, ignores later sources.
 */
public class KeyedCache<K, V>
{
    private final int capacity;

    private LinkedHashMap<K, g_2<V>> entries;

    private KeyedCache(final int capacity) {
        this.capacity = capacity;
        this.entries = new LinkedHashMap<>(Math.min(10, capacity));
    }

    public static <K, V> KeyedCache<K, V> create(final int capacity) { return new KeyedCache<>(capacity); }

    @SuppressWarnings("unchecked")
    private a loadOrCreate(final Object key, final int retries, final g_2 source) {
        g_2<V> flowable = this.entries.remove(key);
        // A negative retries value selects the branch without an argument, and zero or more passes
        // the count on.
        if(flowable == null) flowable = (retries < 0 ? source.z0() : source.A0(retries)).f1();
        // Re-inserting on a hit moves the key to the newest position, so a recently fetched key is
        // not evicted first.
        this.insertEvicting((K) key, flowable);
        return flowable;
    }

    private void insertEvicting(final K key, final g_2<V> flowable) {
        this.entries.remove(key);
        // drop the oldest entries until there is room for the new one
        while(this.entries.size() >= this.capacity) this.entries.remove(this.entries.keySet().toArray()[0]);
        this.entries.put(key, flowable);
    }

    /**
     * The retries value only matters the first time a key is stored; later hits reuse the value
     * built earlier.
     */
    public k_2<V, V> fetch(final K key, final int retries) { return source -> loadOrCreate(key, retries, source); }

    public void clear() { this.entries.clear(); }
}
