package app.bytecode.core.api;

import app.bytecode.core.api.state.Index;
import app.bytecode.core.api.state.Registry;
import app.bytecode.core.api.state.Store;

/** Receives the state a frame is generated with. */
public interface FrameVisitor {
    void setRegistry(Registry registry);

    void setStore(Store store);

    void setIndex(Index index);
}
