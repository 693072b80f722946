/*
 * Describes the SearchHistoryBean entity to ObjectBox: its name, entity id, the Property objects
 * used by SearchHistoryBeanCursor, the id getter and the cursor factory. MyObjectBox registers
 * __INSTANCE with the store builder. Each getter returns one of these shared static values.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchHistoryBean_ implements EntityInfo<SearchHistoryBean> {

    public static final String __DB_NAME = "SearchHistoryBean";

    /**
     * Must equal the entity id 2 given to SearchHistoryBean in MyObjectBox's model.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "SearchHistoryBean";

    public static final Class<SearchHistoryBean> __ENTITY_CLASS = SearchHistoryBean.class;

    public static final CursorFactory<SearchHistoryBean> __CURSOR_FACTORY = new SearchHistoryBeanCursor.Factory();

    public static final SearchHistoryBeanIdGetter __ID_GETTER = new SearchHistoryBeanIdGetter();

    /**
     * __INSTANCE is declared before the Property fields because static fields initialize in text
     * order. Moved below them, each Property would be built with null as its entity.
     */
    public final static SearchHistoryBean_ __INSTANCE = new SearchHistoryBean_();

    /**
     * The second argument is the position in __ALL_PROPERTIES, and the third is the model property
     * id (1 to 4, as in MyObjectBox). true appears only here, on the property that __ID_PROPERTY
     * also returns.
     */
    public final static Property<SearchHistoryBean> id = new Property<SearchHistoryBean>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SearchHistoryBean> name = new Property<SearchHistoryBean>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<SearchHistoryBean> createTime = new Property<SearchHistoryBean>(__INSTANCE, 2, 3, long.class, "createTime");

    public final static Property<SearchHistoryBean> tag = new Property<SearchHistoryBean>(__INSTANCE, 3, 4, int.class, "tag");

    @SuppressWarnings("unchecked")
    public final static Property<SearchHistoryBean>[] __ALL_PROPERTIES = new Property[] {
            id,
            name,
            createTime,
            tag
    };

    public final static Property<SearchHistoryBean> __ID_PROPERTY = id;

    @Override
    public Property<SearchHistoryBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<SearchHistoryBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchHistoryBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchHistoryBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SearchHistoryBean> getEntityClass() {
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

    public static final class SearchHistoryBeanIdGetter implements IdGetter<SearchHistoryBean> {
        @Override
        public long getId(SearchHistoryBean object) {
            return object.getId();
        }
    }

}
