package app.bytecode.core.api;

/** A Label handed to the bytecode visitors. */
public class Label {
}
