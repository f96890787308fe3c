package app.bytecode.core.api;

/** A Operand handed to the bytecode visitors. */
public class Operand {
}
