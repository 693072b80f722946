/*
 * Writes SearchHistoryBean objects into ObjectBox. The nested Factory is the cursor factory that
 * SearchHistoryBean_ hands out. put() sends name, createTime and tag in one native call, each
 * tagged with the property id read from SearchHistoryBean_.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class SearchHistoryBeanCursor extends Cursor<SearchHistoryBean> {
    private final static SearchHistoryBean_.SearchHistoryBeanIdGetter ID_GETTER = SearchHistoryBean_.__ID_GETTER;

    /**
     * The ids are read once from the Property objects, so they follow whatever ids
     * SearchHistoryBean_ declares (2, 3 and 4).
     */
    private final static int __ID_name = SearchHistoryBean_.name.id;
    private final static int __ID_createTime = SearchHistoryBean_.createTime.id;
    private final static int __ID_tag = SearchHistoryBean_.tag.id;

    public SearchHistoryBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchHistoryBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SearchHistoryBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SearchHistoryBean entity) {
        String name = entity.getName();
        // a null string is passed with property id 0 so it is skipped
        int nameId = name != null ? __ID_name : 0;
        // Flag 3 makes this single call both the first and the completing part of the put;
        // SearchRuleDataCursor splits its put into flags 1 then 2. The key is the object's current
        // id. For a new object with id 0 the store assigns one, and the line after this call
        // writes it back.
        long __assignedRowId = Cursor.collect313311(cursor, entity.getId(), 3,
                nameId, name,
                0, null,
                0, null,
                0, null,
                __ID_createTime, entity.getCreateTime(),
                __ID_tag, entity.getTag(),
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        entity.setId(__assignedRowId);
        return __assignedRowId;
    }

    public static final class Factory implements CursorFactory<SearchHistoryBean> {
        @Override
        public Cursor<SearchHistoryBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SearchHistoryBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
