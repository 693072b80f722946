/*
 * Multi-value map whose per-key collections are sets, with their kind chosen from the fixed type
 * code 2.
 */
package app.util.collect;

import androidx.constraintlayout.core.state.e;

import com.bumptech.glide.j_2;

import java.util.AbstractSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SetMultiMap<K, V> extends MultiValueMap<K, V, Set<V>> {
    public final int setType;

    public SetMultiMap(HashMap hashMap) {
        super(hashMap);
        this.setType = 2;
    }

    @Override // app.util.collect.MultiValueMap
    public final AbstractSet createCollection() {
        // An index of 0 yields a HashSet, 1 yields a CopyOnWriteArraySet, and any other index
        // throws IllegalStateException.
        int typeIndex = j_2.b(this.setType);
        if (typeIndex != 0) {
            if (typeIndex == 1) {
                return new CopyOnWriteArraySet();
            }
            throw new IllegalStateException("Unknown set type: " + e.d(this.setType));
        }
        return new HashSet();
    }
}
