package app.bytecode.core.api;

/** A Element handed to the bytecode visitors. */
public class Element {
}
