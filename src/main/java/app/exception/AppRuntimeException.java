/*
 * Unchecked exception carrying an optional message, so callers need not declare it.
 */
package app.exception;

import androidx.annotation.Nullable;

public class AppRuntimeException extends RuntimeException
{
    public AppRuntimeException(@Nullable final String msg) { super(msg); }
}
