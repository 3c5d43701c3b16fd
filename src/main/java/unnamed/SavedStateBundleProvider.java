/*
 * Gathers and restores saved state for a set of state handles. performRestore, which runs once
 * until the next save, consumes the bundle stored under a fixed key in the registry and merges it
 * into savedState. saveState returns savedState plus each handle's non-empty bundle under its key,
 * then clears restored so a later restore consumes again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class SavedStateBundleProvider implements StateSaver {
   public final TypedHolder registry;
   public final LazyHolder handlesProvider;
   public Bundle savedState;
   public boolean restored;

   public SavedStateBundleProvider(TypedHolder registry, ViewModelOwner owner) {
      registry.getClass();
      this.registry = registry;
      IndexedSupplier supplier = new IndexedSupplier(owner, 5);
      this.handlesProvider = new LazyHolder(supplier);
   }

   @Override
   public final Bundle saveState() {
      Bundle bundle = BundleUtils.toBundle(Arrays.copyOf(new ValuePair[0], 0));
      Bundle pending = this.savedState;
      if (pending != null) {
         // Pending entries go in first, so a handle's bundle with the same key replaces them.
         bundle.putAll(pending);
      }

      Iterator iterator = ((Map)((HandlesViewModel)this.handlesProvider.getValue()).handles).entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         Bundle handleState = ((StateProducer)((HandleEntry)entry.getValue()).handle.provider).produce();
         if (!handleState.isEmpty()) {
            key.getClass();
            bundle.putBundle(key, handleState);
         }
      }

      this.restored = false;
      return bundle;
   }

   public final void performRestore() {
      if (!this.restored) {
         Bundle restoredBundle = this.registry.consumeBundle("androidx.lifecycle.internal.SavedStateHandlesProvider");
         Bundle merged = BundleUtils.toBundle(Arrays.copyOf(new ValuePair[0], 0));
         Bundle pending = this.savedState;
         if (pending != null) {
            merged.putAll(pending);
         }

         if (restoredBundle != null) {
            // Restored entries are added after pending ones, so they win on equal keys.
            merged.putAll(restoredBundle);
         }

         this.savedState = merged;
         this.restored = true;
         // Reading the value forces the lazy handles holder to be created from the owner.
         HandlesViewModel handles = (HandlesViewModel)this.handlesProvider.getValue();
      }

   }
}
