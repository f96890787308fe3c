package app.bytecode.core.api.state;

/** The visitors' Index state. */
public class Index {
}
