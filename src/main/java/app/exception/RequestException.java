/*
 * Checked exception with a required message, so callers must declare or handle it.
 */
package app.exception;

import androidx.annotation.NonNull;

public class RequestException extends Exception
{
    public RequestException(@NonNull final String msg) { super(msg); }
}
