package inject.internal;

import java.util.Objects;

/**
 * Null checks that throw at the point of use instead of later.
 */
public final class Preconditions {

    /**
     * Throws {@link IllegalStateException} if {@code instance} is {@code null}.
     *
     * @param instance the instance to check.
     * @param usedClass part of the error message to inform users about the missing instance.
     * @param <T> The type of the instance.
     */
    public static <T> void requireSet(T instance, Class<T> usedClass) {
        if (instance == null) {
            throw new IllegalStateException(usedClass.getCanonicalName() + " must be set");
        }
    }

    /**
     * Checks that the given reference is not {@code null} and returns it.
     *
     * @throws NullPointerException if the given reference is {@code null}
     * @return the given reference
     */
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    /**
     * Checks that the given reference is not {@code null} and returns it.
     *
     * @param message the message to be used for the exception's message in case the reference is {@code null}
     * @throws NullPointerException if the given reference is {@code null}
     * @return the given reference
     */
    public static <T> T checkNotNullWithMessage(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }

    /**
     * Checks that the given reference is not {@code null} and returns it.
     *
     * @throws NullPointerException if the given reference is {@code null}
     * @return the given reference
     */
    public static <T> T checkProvidesNotNull(T reference) {
        return Objects.requireNonNull(
                reference, "Cannot return null from a non-@Nullable @Provides method");
    }
}
