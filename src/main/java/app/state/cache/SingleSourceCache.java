/*
 * Holds one cached Single: the first source passed through fetch is cached and returned for every
 * later fetch, whatever source those calls bring, until clear, after which the next source is
 * cached instead.
 */
package app.state.cache;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public class SingleSourceCache<V>
{
    private Single<V> value;

    private SingleSourceCache() { this.value = null; }

    public static <V> SingleSourceCache<V> create() { return new SingleSourceCache<>(); }

    private SingleSource load(final Single source) {
        if(this.value == null) this.value = source.cache();
        return this.value;
    }

    public SingleTransformer<V, V> fetch() { return source -> load(source); }

    public void clear() { this.value = null; }
}
