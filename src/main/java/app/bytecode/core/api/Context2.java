package app.bytecode.core.api;

/** A Context2 handed to the bytecode visitors. */
public class Context2 {
}
