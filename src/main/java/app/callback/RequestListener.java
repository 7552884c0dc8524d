/*
 * Callback pair reporting whether a request succeeded, or failed with a non-null cause.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface RequestListener
{
    void onRequestSucceeded();

    void onRequestFailed(@NonNull final Throwable err);
}
