/*
 * Caches one composable content lambda per key and reuses it while the stored index and content
 * type still match the request. getOrCompute looks the key up in the KeyedMap and builds the
 * content lazily on first use, storing it on the entry. When the index or type differs, it puts a
 * fresh entry under the same key. peek returns the content type for a key, taking it from a cached
 * entry when there is one and otherwise asking the provider that the factory returns.
 */
package unnamed;

public final class ComputeCache {
    public final StateStore store;
    public final ProviderSource factory;
    /**
     * Maps each key to its CacheEntry; an entry is replaced, not updated, when its index or
     * content type changes.
     */
    public final KeyedMap cache;

    public ComputeCache(StateStore stateStore, ProviderSource providerSource) {
        this.store = stateStore;
        this.factory = providerSource;
        // touches the shared map defaults before the cache is created
        long[] emptyGroup = MapDefaults.emptyGroup;
        this.cache = new KeyedMap();
    }

    public final TwoArgTransform getOrCompute(int i, Object obj, Object obj2) {
        KeyedMap keyedMap = this.cache;
        CacheEntry entry = (CacheEntry) keyedMap.get(obj);
        // A hit needs the same key, index and content type; for example, the same key moved from
        // index 3 to index 4 fails here, gets a new entry and so gets new content.
        if (entry != null && entry.index == i && Equality.areEqual(entry.contentType, obj2)) {
            CacheEntry existing = entry;
            ComposableLambdaImpl content = existing.content;
            // Content is built once per entry and returned as is on later hits.
            if (content != null) {
                return content;
            }
            ComputeCache owner = existing.owner;
            ContentLambda lambda = new ContentLambda(7, owner, existing);
            ComposableLambdaImpl created = new ComposableLambdaImpl(lambda, true, 818252804);
            existing.content = created;
            return created;
        }
        CacheEntry newEntry = new CacheEntry(this, i, obj, obj2);
        // put overwrites any older entry for this key, so at most one entry per key is kept.
        keyedMap.put(obj, newEntry);
        ComposableLambdaImpl newContent = newEntry.content;
        if (newContent != null) {
            return newContent;
        }
        ContentLambda newLambda = new ContentLambda(7, this, newEntry);
        ComposableLambdaImpl createdContent = new ComposableLambdaImpl(newLambda, true, 818252804);
        newEntry.content = createdContent;
        return createdContent;
    }

    public final Object peek(Object obj) {
        if (obj == null) {
            return null;
        }
        Object cached = this.cache.get(obj);
        // A cached entry answers without consulting the provider.
        if (cached != null) {
            return ((CacheEntry) cached).contentType;
        }
        ItemProvider provider = (ItemProvider) this.factory.get();
        int index = provider.getIndex(obj);
        // getIndex returning -1 means the provider does not know the key, so peek returns null.
        if (index != -1) {
            return provider.getContentType(index);
        }
        return null;
    }
}
