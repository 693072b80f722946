/*
 * Holds a map from each key to a collection of values and forwards every Map operation to the
 * backing map while holding this object's lock. Subclasses supply the empty collection through
 * createCollection, which addValue calls the first time a key receives a value. put, get and
 * remove deal in whole collections rather than single values.
 */
package app.util.collect;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class MultiValueMap<K, V, C extends Collection<V>> implements Map {
    public Map<K, C> map;

    /**
     * Keeps the given map itself, so the caller's later changes to it show through this object.
     */
    public MultiValueMap(HashMap backingMap) {
        this.map = backingMap;
    }

    public abstract AbstractSet createCollection();

    @Override // java.util.Map
    public final synchronized void clear() {
        this.map.clear();
    }

    @Override // java.util.Map
    public final synchronized boolean containsKey(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Map
    public final synchronized boolean containsValue(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.Map
    public final synchronized Set<Map.Entry<K, C>> entrySet() {
        return this.map.entrySet();
    }

    /**
     * Equality and hashCode follow the backing map's key-to-collection content.
     */
    @Override // java.util.Map
    public final synchronized boolean equals(Object obj) {
        return this.map.equals(obj);
    }

    @Override // java.util.Map
    public final synchronized int hashCode() {
        return this.map.hashCode();
    }

    @Override // java.util.Map
    public final synchronized boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Map
    public final synchronized Set<K> keySet() {
        return this.map.keySet();
    }

    /**
     * Replaces whole collections instead of merging.
     */
    @Override // java.util.Map
    public final synchronized void putAll(Map otherMap) {
        this.map.putAll(otherMap);
    }

    @Override // java.util.Map
    public final synchronized int size() {
        return this.map.size();
    }

    @Override // java.util.Map
    public final synchronized Collection<C> values() {
        return this.map.values();
    }

    public final synchronized void addValue(Integer key, Object value) {
        // A missing key, or one mapped to null, gets a fresh collection stored before the add, so
        // values for one key accumulate in one collection; whether a repeated value is kept
        // depends on that collection.
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            collection = createCollection();
            ((Map) this.map).put(key, collection);
        }
        collection.add(value);
        collection.size();
    }

    @Override // java.util.Map
    public final synchronized Object get(Object obj) {
        return (Collection) this.map.get(obj);
    }

    @Override // java.util.Map
    public final synchronized Object put(Object obj, Object value) {
        // The value is cast to Collection, so a non-collection value throws ClassCastException;
        // the previous collection, or null, is returned.
        return (Collection) ((Map) this.map).put(obj, (Collection) value);
    }

    @Override // java.util.Map
    public final synchronized Object remove(Object obj) {
        return (Collection) this.map.remove(obj);
    }
}
