package app.storage.store.api.result.model;

/** What a store emits once a value is written: the key it was written under. */
public final class StoreResult {
    public final String key;

    public StoreResult(String key) {
        this.key = key;
    }
}
