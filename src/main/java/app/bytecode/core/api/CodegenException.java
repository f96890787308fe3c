package app.bytecode.core.api;

/** Thrown by a visitor that cannot generate code for what it visits. */
public class CodegenException extends Exception {
}
