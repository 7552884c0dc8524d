package de.belsanex.busguide.utils;

import d.m.a.a;

import de.belsanex.busguide.core.baseclasses.State;

import i.b.e0.b.k_2;

public class RxLocationStateUtil {
    /**
     * Passes the states through unchanged if the permission's flag is set; otherwise replaces the
     * second value of each present pair with a fixed location state.
     */
    public static <T> k_2<State<solid.collections.a<T, f.b.a.b.k_2>>, State<solid.collections.a<T, f.b.a.b.k_2>>> composeLocationPermission(a permission) {
        // The permission flag is read once, when the transformer is applied, not for each state.
        return upstream -> {
            if (permission.b) {
                return upstream;
            }

            // Only states that hold data are rewritten; the first value of each pair is kept.
            return upstream.l0(state -> state.mapDataIfPresent(it -> new solid.collections.a<>(it.a, f.b.a.b.k_2.c_2.a)));
        };
    }

    /**
     * Passes the pairs through unchanged if the permission's flag is set; otherwise replaces the
     * second value of each pair with a fixed location state.
     */
    public static <T> k_2<solid.collections.a<T, f.b.a.b.k_2>, solid.collections.a<T, f.b.a.b.k_2>> composePairLocationPermission(a permission) {
        // As above, the flag is checked once, when the transformer is applied.
        return upstream -> {
            if (permission.b) {
                return upstream;
            }

            return upstream.l0(tStateTuple2 -> new solid.collections.a<>(tStateTuple2.a, f.b.a.b.k_2.c_2.a));
        };
    }
}
