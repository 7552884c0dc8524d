/*
 * Keeps up to capacity shared Flowables by key and hands them out as a FlowableTransformer. Each
 * fetch reinserts its key at the end of the insertion-ordered map, so the oldest-fetched key is
 * evicted first.
 */
package app.state.cache;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import java.util.LinkedHashMap;

import org.reactivestreams.Publisher;

public class KeyedCache<K, V>
{
    private final int capacity;

    private LinkedHashMap<K, Flowable<V>> entries;

    private KeyedCache(final int capacity) {
        this.capacity = capacity;
        this.entries = new LinkedHashMap<>(Math.min(10, capacity));
    }

    public static <K, V> KeyedCache<K, V> create(final int capacity) { return new KeyedCache<>(capacity); }

    @SuppressWarnings("unchecked")
    private Publisher loadOrCreate(final Object key, final int retries, final Flowable source) {
        Flowable<V> flowable = this.entries.remove(key);
        // A negative retries replays every item; otherwise only the last retries items are
        // replayed. autoConnect subscribes upstream on the first subscriber and shares that
        // subscription.
        if(flowable == null) flowable = (retries < 0 ? source.replay() : source.replay(retries)).autoConnect();
        this.insertEvicting((K) key, flowable);
        return flowable;
    }

    private void insertEvicting(final K key, final Flowable<V> flowable) {
        this.entries.remove(key);
        // drop the oldest entries until there is room for the new one
        while(this.entries.size() >= this.capacity) this.entries.remove(this.entries.keySet().toArray()[0]);
        this.entries.put(key, flowable);
    }

    public FlowableTransformer<V, V> cache(final K key, final int retries) { return source -> loadOrCreate(key, retries, source); }

    /**
     * Subscribers already holding a Flowable keep it.
     */
    public void clearCache() { this.entries.clear(); }
}
