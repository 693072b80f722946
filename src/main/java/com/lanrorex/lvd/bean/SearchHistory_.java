/*
 * Describes the SearchHistory entity to ObjectBox: its name, entity id 16, its four Property
 * objects, the id getter and the cursor factory. MyObjectBox registers __INSTANCE with the store
 * builder. SearchHistoryCursor reads its property ids from the Property fields here.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchHistory_ implements EntityInfo<SearchHistory> {

    public static final String __DB_NAME = "SearchHistory";

    /**
     * Must equal the entity id 16 given to SearchHistory in MyObjectBox's model.
     */
    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "SearchHistory";

    public static final Class<SearchHistory> __ENTITY_CLASS = SearchHistory.class;

    public static final CursorFactory<SearchHistory> __CURSOR_FACTORY = new SearchHistoryCursor.Factory();

    public static final SearchHistoryIdGetter __ID_GETTER = new SearchHistoryIdGetter();

    /**
     * Declared before the Property fields: static fields initialize in text order, and each
     * Property takes __INSTANCE as its entity.
     */
    public final static SearchHistory_ __INSTANCE = new SearchHistory_();

    /**
     * Arguments are the entity, the position in __ALL_PROPERTIES, the model property id, the Java
     * type and the name. Only id passes true, and __ID_PROPERTY points at it.
     */
    public final static Property<SearchHistory> id = new Property<SearchHistory>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SearchHistory> history = new Property<SearchHistory>(__INSTANCE, 1, 2, String.class, "history");

    public final static Property<SearchHistory> time = new Property<SearchHistory>(__INSTANCE, 2, 3, long.class, "time");

    public final static Property<SearchHistory> type = new Property<SearchHistory>(__INSTANCE, 3, 4, int.class, "type");

    @SuppressWarnings("unchecked")
    public final static Property<SearchHistory>[] __ALL_PROPERTIES = new Property[] {
            id,
            history,
            time,
            type
    };

    public final static Property<SearchHistory> __ID_PROPERTY = id;

    @Override
    public Property<SearchHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SearchHistory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SearchHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final class SearchHistoryIdGetter implements IdGetter<SearchHistory> {
        @Override
        public long getId(SearchHistory object) {
            return object.getId();
        }
    }

}
