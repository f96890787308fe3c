package app.bytecode.core.api;

/** The context pool handed to the bytecode visitors. */
public class ContextPool {
}
