/*
 * Enum with exactly one constant, EMPTY, so it has one possible non-null value.
 */
package app.state;

public enum EmptyKind
{
    EMPTY
}
