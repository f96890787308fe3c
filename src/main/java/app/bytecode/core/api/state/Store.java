package app.bytecode.core.api.state;

/** The visitors' Store state. */
public class Store {
}
