package app.bytecode.core.api;

/** An Element handed to the bytecode visitors. */
public class Element {
}
