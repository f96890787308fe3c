package app.mirorio.core.base.entity;

import app.data.storage.KeyValueStore;
import app.storage.store.api.result.model.StoreResult;
import common.util.json.JsonUtils;
import io.reactivex.rxjava3.core.Single;

/** Entities kept as JSON in the KeyValueStore; a key never written reads as the type's new instance. */
public final class EntityStore {
    public static final EntityStore INSTANCE = new EntityStore();

    public final <T extends BaseEntity> Single<StoreResult> save(String key, T entity) {
        return KeyValueStore.Companion.getInstance().write(key, JsonUtils.toJson(entity));
    }

    public final <T extends BaseEntity> Single<T> observe(String key, Class<T> type) {
        return KeyValueStore.Companion.getInstance().read(key)
                .map(json -> json.isEmpty() ? type.newInstance() : JsonUtils.fromJson(json, type));
    }
}
