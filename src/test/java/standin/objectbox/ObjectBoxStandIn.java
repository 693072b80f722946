/*
 * Stand-in for ObjectBox's native library (libobjectbox-jni), which is served for Linux x86_64 only.
 * On x86_64 the tests run the real library; on other machines (Arm), or with -Dobjectbox.standin=true,
 * Robolectric instruments io.objectbox and these shadows answer its native calls from an in-memory
 * store: rows per entity as property id -> value, written through the generated cursors' collect
 * calls, read back into entities by field name, and queried with the conditions the app builds.
 */
package standin.objectbox;

import io.objectbox.model.Model;
import io.objectbox.model.ModelEntity;
import io.objectbox.model.ModelProperty;
import io.objectbox.relation.ToOne;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

public class ObjectBoxStandIn implements GlobalConfigProvider {

    @Override
    public Config get() {
        String arch = System.getProperty("os.arch");
        // Boolean.getBoolean is true only when the property's text is "true", ignoring case, so
        // any other value keeps the real library on amd64 or x86_64 JVMs. There, an empty config
        // adds no shadows.
        if (!Boolean.getBoolean("objectbox.standin") && (arch.equals("amd64") || arch.equals("x86_64"))) {
            return new Config.Builder().build();
        }
        // Only instrumented classes can be shadowed, so io.objectbox must be listed here, and a
        // shadow class takes effect only if setShadows names it.
        return new Config.Builder().setInstrumentedPackages("io.objectbox")
                .setShadows(ShadowLoader.class, ShadowStore.class, ShadowTx.class, ShadowCursor.class,
                        ShadowQueryBuilder.class, ShadowQuery.class)
                .build();
    }

    /**
     * Every store, transaction, cursor and query handle comes from this one counter, starting at
     * 1, so no handle is 0. OPEN maps each handle to its state object, and nothing here removes an
     * entry.
     */
    static final AtomicLong HANDLES = new AtomicLong();
    static final Map<Long, Object> OPEN = new HashMap<>();

    static long open(Object o) {
        long handle = HANDLES.incrementAndGet();
        synchronized (OPEN) {
            OPEN.put(handle, o);
        }
        return handle;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long handle) {
        synchronized (OPEN) {
            return (T) OPEN.get(handle);
        }
    }

    /**
     * Holds one Entity per model entity, found by name for the name-based native calls and by
     * numeric id for nativeGetCursorFor.
     */
    static final class Store {
        final Map<String, Entity> byName = new HashMap<>();
        final Map<Integer, Entity> byId = new HashMap<>();
    }

    static final class Entity {
        final Store store;
        final int id;
        final Map<String, ModelProperty> props = new HashMap<>();
        /**
         * Keyed by object id, each row maps a property id to its raw value. The TreeMap keeps
         * ascending id order for iteration and queries, and its lastKey drives new id assignment
         * in collect.
         */
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        /**
         * Set by nativeRegisterEntityClass. read instantiates it, so reading before registration
         * fails with a NullPointerException.
         */
        Class<?> type;

        Entity(Store store, ModelEntity e) {
            this.store = store;
            this.id = (int) e.id().id();
            for (int i = 0; i < e.propertiesLength(); i++) props.put(e.properties(i).name(), e.properties(i));
        }

        /**
         * Rebuilds an entity from a row through its no-argument constructor and its field names,
         * and returns null for a key with no row.
         */
        Object read(long key, Object boxStore) {
            Map<Integer, Object> row = rows.get(key);
            if (row == null) return null;
            try {
                Object o = type.getDeclaredConstructor().newInstance();
                for (ModelProperty p : props.values()) {
                    // Flag bit 1 marks the id property, which is ObjectBox's PropertyFlags.ID. The
                    // id's value comes from the row key, not from the row.
                    boolean isId = (p.flags() & 1) != 0;
                    Object v = isId ? (Object) key : row.get((int) p.id().id());
                    // A missing value sets a boxed field to null and leaves a primitive at its
                    // constructor value. ToOne id properties are skipped.
                    if (v == null) {
                        Field f = p.virtualTarget() == null ? field(type, p.name()) : null;
                        if (f != null && !f.getType().isPrimitive()) f.set(o, null);
                        continue;
                    }
                    // A property with a virtual target holds a ToOne's id. The number goes to the
                    // ToOne field of that name, which the constructor must already have created,
                    // or this throws a NullPointerException.
                    if (p.virtualTarget() != null) {
                        ((ToOne<?>) field(type, p.virtualTarget()).get(o)).setTargetId(((Number) v).longValue());
                    } else {
                        Field f = field(type, p.name());
                        Class<?> t = f.getType();
                        // Numbers stay in whatever box the collect call used, so they are narrowed
                        // or widened to the field type. Booleans arrive as numbers: a stored 1L
                        // sets true and 0 sets false. Strings, byte arrays and similar values are
                        // set as stored.
                        if (t == int.class || t == Integer.class) v = ((Number) v).intValue();
                        else if (t == long.class || t == Long.class) v = ((Number) v).longValue();
                        else if (t == boolean.class || t == Boolean.class) v = ((Number) v).intValue() != 0;
                        f.set(o, v);
                    }
                }
                // Entities that declare __boxStore get the store object the cursor was given.
                Field boxStoreField = field(type, "__boxStore");
                if (boxStoreField != null) boxStoreField.set(o, boxStore);
                return o;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Searches the class and then each superclass, and returns the first field of that name,
         * made accessible. Returns null when no class declares it.
         */
        static Field field(Class<?> c, String name) {
            for (; c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
            return null;
        }
    }

    static final class CursorState {
        final Entity entity;
        /**
         * Values collected for the object being written. The flags passed to collect decide when
         * this map is reset and when it becomes a row.
         */
        Map<Integer, Object> pending = new HashMap<>();
        Object boxStore;
        /**
         * Key of the row last returned by first/next iteration. It is null before the first call
         * and after the end.
         */
        Long position;

        CursorState(Entity entity) {
            this.entity = entity;
        }

        List<Object> readAll(Predicate<Map<Integer, Object>> keep) {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> row : entity.rows.entrySet()) {
                if (keep.test(row.getValue())) out.add(entity.read(row.getKey(), boxStore));
            }
            return out;
        }
    }

    static final class QueryState {
        final Entity entity;
        final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
        /**
         * Compares nothing until nativeOrder chains a key. List.sort is stable, so rows left equal
         * stay in ascending key order.
         */
        Comparator<Map.Entry<Long, Map<Integer, Object>>> order = (a, b) -> 0;

        QueryState(Entity entity) {
            this.entity = entity;
        }

        long add(Predicate<Map<Integer, Object>> condition) {
            conditions.add(condition);
            // Returns the condition count as the condition's handle, so the first handle is 1 and
            // none is 0.
            return conditions.size();
        }

        List<Long> keys() {
            List<Map.Entry<Long, Map<Integer, Object>>> hits = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> row : entity.rows.entrySet()) {
                if (conditions.stream().allMatch(c -> c.test(row.getValue()))) hits.add(row);
            }
            hits.sort(order);
            List<Long> keys = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> hit : hits) keys.add(hit.getKey());
            return keys;
        }
    }

    /**
     * The empty static initializer and ensureLoaded keep the loader from looking for the native
     * library file.
     */
    @Implements(className = "io.objectbox.internal.NativeLibraryLoader")
    public static class ShadowLoader {
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static void ensureLoaded() {
        }
    }

    @Implements(className = "io.objectbox.BoxStore")
    public static class ShadowStore {
        @Implementation
        protected static long nativeCreateWithFlatOptions(byte[] options, byte[] model) {
            Store store = new Store();
            Model m = Model.getRootAsModel(ByteBuffer.wrap(model));
            for (int i = 0; i < m.entitiesLength(); i++) {
                Entity e = new Entity(store, m.entities(i));
                store.byName.put(m.entities(i).name(), e);
                store.byId.put(e.id, e);
            }
            return open(store);
        }

        @Implementation
        protected static int nativeRegisterEntityClass(long store, String entityName, Class<?> entityClass) {
            Entity e = ObjectBoxStandIn.<Store>get(store).byName.get(entityName);
            e.type = entityClass;
            return e.id;
        }

        @Implementation
        protected static long nativeBeginTx(long store) {
            // Write and read transactions differ only in the read-only slot of the state array,
            // and both start out not recycled.
            return open(new long[] {store, 0, 0});
        }

        @Implementation
        protected static long nativeBeginReadTx(long store) {
            return open(new long[] {store, 0, 1});
        }
    }

    /** A transaction's state: [0] its store, [1] 1 when recycled, [2] 1 when read-only. Writes apply at once. */
    @Implements(className = "io.objectbox.Transaction")
    public static class ShadowTx {
        @Implementation
        protected long nativeCreateCursor(long tx, String entityName, Class<?> entityClass) {
            Store store = get(ObjectBoxStandIn.<long[]>get(tx)[0]);
            return open(new CursorState(store.byName.get(entityName)));
        }

        @Implementation
        protected boolean nativeIsReadOnly(long tx) {
            return ObjectBoxStandIn.<long[]>get(tx)[2] == 1;
        }

        @Implementation
        protected boolean nativeIsOwnerThread(long tx) {
            return true;
        }

        /**
         * No commit or abort state is kept, so a transaction counts as active exactly while it is
         * not recycled.
         */
        @Implementation
        protected boolean nativeIsActive(long tx) {
            return ObjectBoxStandIn.<long[]>get(tx)[1] == 0;
        }

        @Implementation
        protected boolean nativeIsRecycled(long tx) {
            return ObjectBoxStandIn.<long[]>get(tx)[1] == 1;
        }

        @Implementation
        protected void nativeRecycle(long tx) {
            ObjectBoxStandIn.<long[]>get(tx)[1] = 1;
        }

        @Implementation
        protected void nativeRenew(long tx) {
            ObjectBoxStandIn.<long[]>get(tx)[1] = 0;
        }
    }

    @Implements(className = "io.objectbox.Cursor")
    public static class ShadowCursor {
        /**
         * Takes (property id, value) pairs, where an id of 0 marks an unused slot. Flag bit 1
         * starts a fresh pending map. Without bit 2 the call returns 0 and waits for more pairs.
         * With bit 2 the row is stored, replacing any old row with that key whole. A key of 0
         * takes the next id: rows 1, 2 and 5 give 6, and an empty entity gives 1.
         */
        private static long collect(long cursor, long key, int flags, Object... idValues) {
            CursorState c = get(cursor);
            if ((flags & 1) != 0) c.pending = new HashMap<>();
            for (int i = 0; i < idValues.length; i += 2) {
                int id = (Integer) idValues[i];
                if (id != 0) c.pending.put(id, idValues[i + 1]);
            }
            if ((flags & 2) == 0) return 0;
            if (key == 0) key = c.entity.rows.isEmpty() ? 1 : c.entity.rows.lastKey() + 1;
            // The pending map itself becomes the row, so the next object's first call must carry
            // flag bit 1, or its values would land in this stored row.
            c.entity.rows.put(key, c.pending);
            return key;
        }

        @Implementation
        protected static long collect313311(long cursor, long keyIfComplete, int flags,
                int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
                int idBA1, byte[] valueBA1, int idLong1, long valueLong1, int idLong2, long valueLong2,
                int idLong3, long valueLong3, int idInt1, int valueInt1, int idInt2, int valueInt2,
                int idInt3, int valueInt3, int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
            // Passes every slot pair on in order. Java boxes each primitive, so ints become
            // Integer and longs become Long, and read converts them back later.
            return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                    idBA1, valueBA1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                    idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1, idDouble1, valueDouble1);
        }

        @Implementation
        protected static long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
            return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                    idStr4, valueStr4);
        }

        @Implementation
        protected static long collect004000(long cursor, long keyIfComplete, int flags, int idLong1, long valueLong1,
                int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
            return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                    idLong4, valueLong4);
        }

        @Implementation
        protected static Object nativeGetEntity(long cursor, long key) {
            CursorState c = get(cursor);
            return c.entity.read(key, c.boxStore);
        }

        @Implementation
        protected static boolean nativeDeleteEntity(long cursor, long key) {
            // True only when a row with that key existed and was removed.
            return ObjectBoxStandIn.<CursorState>get(cursor).entity.rows.remove(key) != null;
        }

        @Implementation
        protected static Object nativeFirstEntity(long cursor) {
            CursorState c = get(cursor);
            // Restarts iteration at the lowest key. An empty entity leaves the position null and
            // returns null.
            c.position = c.entity.rows.isEmpty() ? null : c.entity.rows.firstKey();
            return c.position == null ? null : c.entity.read(c.position, c.boxStore);
        }

        @Implementation
        protected static Object nativeNextEntity(long cursor) {
            CursorState c = get(cursor);
            // Steps to the next higher key, so rows deleted meanwhile are skipped. Once past the
            // end, or without a first call, the position stays null.
            c.position = c.position == null ? null : c.entity.rows.higherKey(c.position);
            return c.position == null ? null : c.entity.read(c.position, c.boxStore);
        }

        @Implementation
        protected int nativePropertyId(long cursor, String propertyName) {
            return (int) ObjectBoxStandIn.<CursorState>get(cursor).entity.props.get(propertyName).id().id();
        }

        @Implementation
        protected void nativeSetBoxStoreForEntities(long cursor, Object boxStore) {
            ObjectBoxStandIn.<CursorState>get(cursor).boxStore = boxStore;
        }

        @Implementation
        protected long nativeGetCursorFor(long cursor, int entityId) {
            CursorState c = get(cursor);
            // Opens a fresh cursor on the entity with that id and carries this cursor's store
            // object, so entities read through it get the same one.
            CursorState target = new CursorState(c.entity.store.byId.get(entityId));
            target.boxStore = c.boxStore;
            return open(target);
        }

        @Implementation
        protected List<Object> nativeGetBacklinkEntities(long cursor, int entityId, int propertyId, long key) {
            // Returns this cursor's entities whose numeric value at propertyId equals key,
            // compared as long.
            return ObjectBoxStandIn.<CursorState>get(cursor).readAll(row -> row.get(propertyId) instanceof Number
                    && ((Number) row.get(propertyId)).longValue() == key);
        }
    }

    @Implements(className = "io.objectbox.query.QueryBuilder")
    public static class ShadowQueryBuilder {
        @Implementation
        protected long nativeCreate(long storeHandle, String entityName) {
            return open(new QueryState(ObjectBoxStandIn.<Store>get(storeHandle).byName.get(entityName)));
        }

        @Implementation
        protected long nativeBuild(long handle) {
            // Building returns the same handle, so the query and its builder share one QueryState.
            return handle;
        }

        @Implementation
        protected void nativeOrder(long handle, int propertyId, int flags) {
            QueryState q = get(handle);
            // Sorts by the raw stored value in natural order with nulls first. Flag bit 1 reverses
            // this, which also moves nulls last. Each call adds a tie-breaker after the earlier
            // orders.
            Comparator<Map.Entry<Long, Map<Integer, Object>>> next = Comparator.comparing(
                    row -> (Comparable) row.getValue().get(propertyId), Comparator.nullsFirst(Comparator.naturalOrder()));
            q.order = q.order.thenComparing((flags & 1) != 0 ? next.reversed() : next);
        }

        @Implementation
        protected long nativeNotNull(long handle, int propertyId) {
            return ObjectBoxStandIn.<QueryState>get(handle).add(row -> row.get(propertyId) != null);
        }

        @Implementation
        protected long nativeEqual(long handle, int propertyId, long value) {
            // Compares as long, so a stored Integer 3 matches 3L. A missing or non-numeric value
            // never matches.
            return ObjectBoxStandIn.<QueryState>get(handle).add(row -> row.get(propertyId) instanceof Number
                    && ((Number) row.get(propertyId)).longValue() == value);
        }

        @Implementation
        protected long nativeNotEqual(long handle, int propertyId, long value) {
            // A row with no numeric value for the property matches neither this nor nativeEqual.
            return ObjectBoxStandIn.<QueryState>get(handle).add(row -> row.get(propertyId) instanceof Number
                    && ((Number) row.get(propertyId)).longValue() != value);
        }

        @Implementation
        protected long nativeEqual(long handle, int propertyId, String value, boolean caseSensitive) {
            // Only string values match. With caseSensitive false the comparison uses
            // equalsIgnoreCase, so "Abc" matches "aBC".
            return ObjectBoxStandIn.<QueryState>get(handle).add(row -> row.get(propertyId) instanceof String
                    && (caseSensitive ? value.equals(row.get(propertyId)) : value.equalsIgnoreCase((String) row.get(propertyId))));
        }
    }

    @Implements(className = "io.objectbox.query.Query")
    public static class ShadowQuery {
        @Implementation
        protected List<Object> nativeFind(long handle, long cursorHandle, long offset, long limit) {
            // Entities are read through the cursor passed in, which gives them its store object,
            // in the order keys returns.
            CursorState c = get(cursorHandle);
            List<Object> out = new ArrayList<>();
            for (long key : ObjectBoxStandIn.<QueryState>get(handle).keys()) out.add(c.entity.read(key, c.boxStore));
            return out;
        }

        @Implementation
        protected Object nativeFindFirst(long handle, long cursorHandle) {
            List<Object> all = nativeFind(handle, cursorHandle, 0, 0);
            return all.isEmpty() ? null : all.get(0);
        }

        @Implementation
        protected long nativeRemove(long handle, long cursorHandle) {
            QueryState q = get(handle);
            List<Long> keys = q.keys();
            // Deletes every matching row and returns how many were deleted, which is zero when
            // nothing matches.
            keys.forEach(q.entity.rows::remove);
            return keys.size();
        }
    }
}
