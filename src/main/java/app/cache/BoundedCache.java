/*
 * Caches up to capacity Singles by key and hands them out as a SingleTransformer, so repeat
 * requests reuse an earlier result. Every fetch moves its key to the end of the insertion-ordered
 * map, so eviction drops the least recently fetched key first.
 */
package app.cache;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.core.Single;

import java.util.LinkedHashMap;

public class BoundedCache<K, V>
{
    private final int capacity;

    private LinkedHashMap<K, Single<V>> entries;

    private BoundedCache(final int capacity) {
        this.capacity = capacity;
        this.entries = new LinkedHashMap<>(Math.min(10, capacity));
    }

    public static <K, V> BoundedCache<K, V> create(final int capacity) { return new BoundedCache<>(capacity); }

    @SuppressWarnings("unchecked")
    private SingleSource loadOrCreate(final Object key, final Single source) {
        // Removing first means a hit is reinserted as the newest entry; on a hit the incoming
        // source is ignored.
        Single<V> single = this.entries.remove(key);
        // On a miss, cache() subscribes upstream once and replays the same success or error to
        // every later subscriber.
        if(single == null) single = source.cache();
        this.insertEvicting((K) key, single);
        return single;
    }

    private void insertEvicting(final K key, final Single<V> single) {
        this.entries.remove(key);
        // drop the oldest entries until there is room for the new one
        while(this.entries.size() >= this.capacity) this.entries.remove(this.entries.keySet().toArray()[0]);
        this.entries.put(key, single);
    }

    public SingleTransformer<V, V> fetch(final K key) { return source -> loadOrCreate(key, source); }

    public void clear() { this.entries.clear(); }
}
