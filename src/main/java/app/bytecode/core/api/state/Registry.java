package app.bytecode.core.api.state;

/** The visitors' Registry state. */
public class Registry {
}
