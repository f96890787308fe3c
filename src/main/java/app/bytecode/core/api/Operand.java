package app.bytecode.core.api;

/** An Operand handed to the bytecode visitors. */
public class Operand {
}
