package de.belsanex.busguide.utils;

import b.h.k.d_2;

import de.belsanex.busguide.core.baseclasses.State;

import i.b.e0.b.g_2;
import i.b.e0.b.k_2;
import i.b.e0.b.y;
import i.b.z.f_2;

import q.b.a;

public class RxFlowableUtils {
    /**
     * Items for which condition is false pass through unchanged as a single-item stream; the
     * others are replaced by the mapper's stream.
     */
    public static <T> k_2<T, T> flatMapIf(f_2<T, Boolean> condition, f_2<T, g_2<T>> mapper) {
        return upstream -> upstream.U(x -> {
            if (condition.apply(x)) {
                return mapper.apply(x);
            } else {
                return g_2.k0(x);
            }
        });
    }

    /**
     * Runs the mapper only on a state's present data and puts each mapped result back into that
     * state. A state without data is emitted once, with its data mapped to a.a().
     */
    public static <T, R> k_2<State<T>, State<R>> flatMapStateData(f_2<T, g_2<R>> mapper) {
        return upstream -> upstream.U(state -> y.w(state)
                .p(x -> x.getData().d())
                .r(x -> x.getData().b())
                .n(mapper::apply)
                .l0((R data) -> state.mapDataIfPresent(ignored -> data))
                .z(state.mapData(x -> a.a())));
    }

    public static <T> k_2<T, d_2<T, T>> lastTwoItems() {
        return lastTwoItems(null);
    }

    // Pairs each item with the value kept from the previous pair, starting from the given initial value.
    public static <T> k_2<T, d_2<T, T>> lastTwoItems(T initial) {
        return upstream -> upstream
                .E0(new d_2<>(null, initial), (pair, newValue) -> new d_2<>(pair.b_4, newValue))
                .H0(1L);
    }

    /**
     * Like flatMapIf, but the mapper returns one value, so each item stays one item.
     */
    public static <T> k_2<T, T> mapIf(f_2<T, Boolean> condition, f_2<T, T> mapper) {
        return upstream -> upstream.l0(it -> {
            if (condition.apply(it)) {
                return mapper.apply(it);
            } else {
                return it;
            }
        });
    }
}
