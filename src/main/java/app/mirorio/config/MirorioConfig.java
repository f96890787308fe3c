/*
 * Supplies the prize draw and entity persistence for this feature: two weighted lists, each built
 * on first access by its provider, back the random name and type picks, while storeEntity and
 * observeEntity pass MirorioEntity values to the shared EntityStore under a string key.
 */
package app.mirorio.config;

import io.reactivex.rxjava3.core.Single;

import app.storage.store.api.result.model.StoreResult;
import app.mirorio.core.base.entity.EntityStore;
import app.mirorio.core.base.model.PrizeType;
import app.common.util.random.WeightedList;

import app.mirorio.entity.MirorioEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class MirorioConfig {
    /**
     * Kotlin's lazy builds the list once, on the first getValue, and reuses it afterwards.
     */
    public final Lazy nameList = LazyKt.lazy(PrizeNameProvider.INSTANCE);
    public final Lazy typeList = LazyKt.lazy(PrizeTypeProvider.INSTANCE);

    public final Single<StoreResult> storeEntity(String key, MirorioEntity data) {
        // Null arguments fail here, before EntityStore is touched.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        return EntityStore.INSTANCE.save(key, data);
    }

    public final PrizeType selectedEntity() {
        return getTypeList().pick();
    }

    public final String selectedName() {
        return getNameList().pick();
    }

    public final WeightedList<String> getNameList() {
        return (WeightedList) this.nameList.getValue();
    }

    public final Single<MirorioEntity> observeEntity(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return EntityStore.INSTANCE.observe(key, MirorioEntity.class);
    }

    public final WeightedList<PrizeType> getTypeList() {
        return (WeightedList) this.typeList.getValue();
    }
}
