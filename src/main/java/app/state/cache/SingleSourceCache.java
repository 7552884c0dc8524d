package app.state.cache;

import i.b.e0.b.c0;
import i.b.e0.b.d0;
import i.b.e0.b.y;

/**
 * Holds one value built from the first source it sees; later sources are ignored until clear.
 */
public class SingleSourceCache<V>
{
    private y<V> value;

    private SingleSourceCache() { this.value = null; }

    public static <V> SingleSourceCache<V> create() { return new SingleSourceCache<>(); }

    private c0 load(final y source) {
        if(this.value == null) this.value = source.g();
        return this.value;
    }

    public d0<V, V> fetch() { return source -> load(source); }

    public void clear() { this.value = null; }
}
