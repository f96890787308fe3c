/*
 * Persists phrase settings, step counts and an account flag as key-value pairs in the default MMKV
 * store, reached through one lazily created shared instance. Companion.getInstance returns that
 * instance, which PhraseStoreFactory builds on first access. MMKV has to be initialized before
 * that first access, because the mmkv field is filled during construction.
 */
package app.phrase.data;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 数据仓库管理类,直接使用MMKV保存配置、步数与账号状态
 */
public final class PhraseStore {

  public static Lazy getInstanceLazy() {
    return instanceLazy;
  }

  public PhraseStore() {
  }

  public PhraseStore(DefaultConstructorMarker marker) {
    this();
  }


  public final MMKV mmkv = MMKV.defaultMMKV();


  public void setDayConfig(String day) {
    mmkv.encode("phrase.day.config", day);
  }

  public void setTotalConfig(String total) {
    mmkv.encode("phrase.total.config", total);
  }

  public void setPhraseStepNum(int num) {
    mmkv.encode("app:step:phrase:num", num);
  }

  public void setHasAccount(boolean hasAccount) {
    mmkv.encode("app:has:account", hasAccount);
  }

  /**
   * Returns an empty string, not null, when the key has never been written.
   */
  public String getDayConfig() {
    return mmkv.decodeString("phrase.day.config", "");
  }


  public void setLotteryStepNum(int num) {
    mmkv.encode("app:step:lottery:num", num);
  }

  public String getTotalConfig() {
    return mmkv.decodeString("phrase.total.config", "");
  }


  /**
   * 实例
   */
  public static final Lazy instanceLazy = LazyKt.lazy(PhraseStoreFactory.INSTANCE);
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);

  public static final class Companion {
    /**
     * Kotlin's lazy creates the store at most once, even if several threads make the first call at
     * the same time.
     */
    public PhraseStore getInstance() {
      Lazy lazy = PhraseStore.getInstanceLazy();
      Companion companionInstance = PhraseStore.companion;
      return ((PhraseStore) lazy.getValue());
    }

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
