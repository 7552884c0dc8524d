package app.state.cache;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import org.reactivestreams.Publisher;

/**
 * Holds a single value and keeps the first one built until clearCache is called, whatever source comes
 * later.
 */
public class IndexedCache<V>
{
    private Flowable<V> value;

    private IndexedCache() { this.value = null; }

    public static <V> IndexedCache<V> create() { return new IndexedCache<>(); }

    private Publisher load(final int retries, final Flowable source) {
        if(this.value == null) this.value = (retries < 0 ? source.replay() : source.replay(retries)).autoConnect();
        return this.value;
    }

    /**
     * A value of -1 selects the path with no retry count.
     */
    public FlowableTransformer<V, V> cache() { return fetchAt(-1); }

    public FlowableTransformer<V, V> fetchAt(final int retries) { return source -> load(retries, source); }

    public void clearCache() { this.value = null; }
}
