package app.cache;

import i.b.e0.b.c0;
import i.b.e0.b.d0;
import i.b.e0.b.y;

import java.util.LinkedHashMap;

/**
 * Keeps at most capacity entries per key and evicts the oldest inserted key first, because a hit
 * is re-inserted at the end.
 */
public class BoundedCache<K, V>
{
    private final int capacity;

    private LinkedHashMap<K, y<V>> entries;

    private BoundedCache(final int capacity) {
        this.capacity = capacity;
        this.entries = new LinkedHashMap<>(Math.min(10, capacity));
    }

    public static <K, V> BoundedCache<K, V> create(final int capacity) { return new BoundedCache<>(capacity); }

    @SuppressWarnings("unchecked")
    private c0 loadOrCreate(final Object key, final y source) {
        y<V> single = this.entries.remove(key);
        if(single == null) single = source.g();
        // Re-inserting on a hit moves the key to the newest position, so keys that were recently
        // fetched survive eviction.
        this.insertEvicting((K) key, single);
        return single;
    }

    private void insertEvicting(final K key, final y<V> single) {
        this.entries.remove(key);
        // drop the oldest entries until there is room for the new one
        while(this.entries.size() >= this.capacity) this.entries.remove(this.entries.keySet().toArray()[0]);
        this.entries.put(key, single);
    }

    /**
     * Each returned transformer caches under this key, and a later call with an equal key reuses
     * the stored value instead of the new source.
     */
    public d0<V, V> fetch(final K key) { return source -> loadOrCreate(key, source); }

    public void clear() { this.entries.clear(); }
}
