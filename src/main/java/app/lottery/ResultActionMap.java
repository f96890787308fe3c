/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.lottery;

public final class ResultActionMap {
}
