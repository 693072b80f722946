/*
 * Writes SearchHistory objects into ObjectBox. The nested Factory is the cursor factory that
 * SearchHistory_ hands out. put() sends history, time and type in one native call, each under the
 * property id taken from SearchHistory_.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class SearchHistoryCursor extends Cursor<SearchHistory> {
    private final static SearchHistory_.SearchHistoryIdGetter ID_GETTER = SearchHistory_.__ID_GETTER;

    /**
     * The ids come from the Property objects in SearchHistory_ (2, 3 and 4), so they always follow
     * the ids declared there.
     */
    private final static int __ID_history = SearchHistory_.history.id;
    private final static int __ID_time = SearchHistory_.time.id;
    private final static int __ID_type = SearchHistory_.type.id;

    public SearchHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SearchHistory entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SearchHistory entity) {
        String history = entity.getHistory();
        // a null string is passed with property id 0 so it is skipped
        int historyId = history != null ? __ID_history : 0;
        // Flag 3 marks this call as both the first and the completing part of the put. The
        // object's id is the key: an id of 0 makes the store assign a new one. The assigned id is
        // stored back on the object, so a later put of the same object hits the same row.
        long __assignedRowId = Cursor.collect313311(cursor, entity.getId(), 3,
                historyId, history,
                0, null,
                0, null,
                0, null,
                __ID_time, entity.getTime(),
                __ID_type, entity.getType(),
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        entity.setId(__assignedRowId);
        return __assignedRowId;
    }

    public static final class Factory implements CursorFactory<SearchHistory> {
        @Override
        public Cursor<SearchHistory> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SearchHistoryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
