package app.storage.store.api.result.model;

/** What a store emits once a value is written. */
public final class StoreResult {
}
