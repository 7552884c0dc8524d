package de.belsanex.busguide.utils;

import androidx.core.util.Pair;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.functions.Function;

import solid.optional.Optional;

public class RxFlowableUtils {
    /**
     * Items for which condition is false pass through unchanged as a single-item stream; the
     * others are replaced by the mapper's stream.
     */
    public static <T> FlowableTransformer<T, T> flatMapIf(Function<T, Boolean> condition, Function<T, Flowable<T>> mapper) {
        return upstream -> upstream.flatMap(x -> {
            if (condition.apply(x)) {
                return mapper.apply(x);
            } else {
                return Flowable.just(x);
            }
        });
    }

    /**
     * Runs the mapper only on a state's present data and puts each mapped result back into that
     * state. A state without data is emitted once, with its data mapped to Optional.empty().
     */
    public static <T, R> FlowableTransformer<State<T>, State<R>> flatMapStateData(Function<T, Flowable<R>> mapper) {
        return upstream -> upstream.flatMap(state -> Single.just(state)
                .filter(x -> x.getData().isPresent())
                .map(x -> x.getData().get())
                .flatMapPublisher(mapper::apply)
                .map((R data) -> state.mapDataIfPresent(ignored -> data))
                .defaultIfEmpty(state.mapData(x -> Optional.empty())));
    }

    public static <T> FlowableTransformer<T, Pair<T, T>> lastTwoItems() {
        return lastTwoItems(null);
    }

    // Pairs each item with the value kept from the previous pair, starting from the given initial value.
    public static <T> FlowableTransformer<T, Pair<T, T>> lastTwoItems(T initial) {
        return upstream -> upstream
                .scan(new Pair<T, T>(null, initial), (pair, newValue) -> new Pair<>(pair.second, newValue))
                .skip(1L);
    }

    /**
     * Like flatMapIf, but the mapper returns one value, so each item stays one item.
     */
    public static <T> FlowableTransformer<T, T> mapIf(Function<T, Boolean> condition, Function<T, T> mapper) {
        return upstream -> upstream.map(it -> {
            if (condition.apply(it)) {
                return mapper.apply(it);
            } else {
                return it;
            }
        });
    }
}
