package de.belsanex.busguide.utils;

import app.location.LocationState2;

import com.tbruyelle.rxpermissions3.Permission;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.rxjava3.core.FlowableTransformer;

import solid.collections.Pair;

public class RxLocationStateUtil {
    /**
     * Passes the states through unchanged if the permission's flag is set; otherwise replaces the
     * second value of each present pair with a fixed location state.
     */
    public static <T> FlowableTransformer<State<Pair<T, LocationState2>>, State<Pair<T, LocationState2>>> composeLocationPermission(Permission permission) {
        // The permission flag is read once, when the transformer is applied, not for each state.
        return upstream -> {
            if (permission.granted) {
                return upstream;
            }

            // Only states that hold data are rewritten; the first value of each pair is kept.
            return upstream.map(state -> state.mapDataIfPresent(it -> new Pair<>(it.first, LocationState2.PermissionDenied.INSTANCE)));
        };
    }

    /**
     * Passes the pairs through unchanged if the permission's flag is set; otherwise replaces the
     * second value of each pair with a fixed location state.
     */
    public static <T> FlowableTransformer<Pair<T, LocationState2>, Pair<T, LocationState2>> composePairLocationPermission(Permission permission) {
        // As above, the flag is checked once, when the transformer is applied.
        return upstream -> {
            if (permission.granted) {
                return upstream;
            }

            return upstream.map(tStateTuple2 -> new Pair<>(tStateTuple2.first, LocationState2.PermissionDenied.INSTANCE));
        };
    }
}
