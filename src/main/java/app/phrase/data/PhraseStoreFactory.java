/*
 * Supplies the initializer for PhraseStore's lazy holder: each invoke builds a new PhraseStore,
 * and the lazy holder calls it only once.
 */
package app.phrase.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhraseStoreFactory extends Lambda<PhraseStore> implements Function0<PhraseStore> {
  public static final PhraseStoreFactory INSTANCE = new PhraseStoreFactory();

  @Override
  public final PhraseStore invoke() {
    return new PhraseStore(null);
  }

  public PhraseStoreFactory() {
    super(0);
  }
}
