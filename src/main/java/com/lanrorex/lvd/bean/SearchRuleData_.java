/*
 * Describes the stored SearchRuleData entity to the ObjectBox store: its entity id and name, one
 * Property per stored field, how to read an object's id, and the factory for the cursor that
 * writes its rows. Queries and the cursor reach fields through these static Property objects, so
 * each Property's ordinal must follow the field order and each id must agree with the store's
 * model. The chapters list is @Transient, has no Property here, and so is not stored.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Static metadata for SearchRuleData. __ENTITY_ID and the property ids must equal those in MyObjectBox.getModel. */
public final class SearchRuleData_ implements EntityInfo<SearchRuleData> {

    public static final String __DB_NAME = "SearchRuleData";
    public static final int __ENTITY_ID = 17;
    public static final String __ENTITY_NAME = "SearchRuleData";
    public static final Class<SearchRuleData> __ENTITY_CLASS = SearchRuleData.class;
    public static final CursorFactory<SearchRuleData> __CURSOR_FACTORY = new SearchRuleDataCursor.Factory();
    public static final SearchRuleDataIdGetter __ID_GETTER = new SearchRuleDataIdGetter();
    /**
     * __INSTANCE must be assigned before the Property fields below, because each one passes it to
     * its constructor and Java runs static initializers in the order they appear. Moved lower,
     * those constructors would receive null.
     */
    public final static SearchRuleData_ __INSTANCE = new SearchRuleData_();

    /**
     * The arguments are the entity info, the ordinal (the position in __ALL_PROPERTIES), the model
     * property id, the Java type and the field name. For id, true marks it as the id property and
     * the last argument is its database name.
     */
    public final static Property<SearchRuleData> id = new Property<SearchRuleData>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<SearchRuleData> title = new Property<SearchRuleData>(__INSTANCE, 1, 2, String.class, "title");
    public final static Property<SearchRuleData> img = new Property<SearchRuleData>(__INSTANCE, 2, 3, String.class, "img");
    public final static Property<SearchRuleData> author = new Property<SearchRuleData>(__INSTANCE, 3, 4, String.class, "author");
    public final static Property<SearchRuleData> intro = new Property<SearchRuleData>(__INSTANCE, 4, 5, String.class, "intro");
    public final static Property<SearchRuleData> detailsUrl = new Property<SearchRuleData>(__INSTANCE, 5, 6, String.class, "detailsUrl");
    public final static Property<SearchRuleData> sourceName = new Property<SearchRuleData>(__INSTANCE, 6, 7, String.class, "sourceName");
    public final static Property<SearchRuleData> chapterPos = new Property<SearchRuleData>(__INSTANCE, 7, 8, int.class, "chapterPos");
    /**
     * Ordinals run 0 to 11 in field order, but property ids do not have to. isLocal has ordinal 8
     * and id 12, while pagePos has 9 for both. Cursors write values under the id (the .id of these
     * objects), not under the ordinal.
     */
    public final static Property<SearchRuleData> isLocal = new Property<SearchRuleData>(__INSTANCE, 8, 12, boolean.class, "isLocal");
    public final static Property<SearchRuleData> pagePos = new Property<SearchRuleData>(__INSTANCE, 9, 9, int.class, "pagePos");
    public final static Property<SearchRuleData> time = new Property<SearchRuleData>(__INSTANCE, 10, 10, long.class, "time");
    public final static Property<SearchRuleData> type = new Property<SearchRuleData>(__INSTANCE, 11, 11, int.class, "type");

    @SuppressWarnings("unchecked")
    public final static Property<SearchRuleData>[] __ALL_PROPERTIES = new Property[] {id, title, img, author, intro, detailsUrl, sourceName, chapterPos, isLocal, pagePos, time, type};
    public final static Property<SearchRuleData> __ID_PROPERTY = id;

    @Override
    public Property<SearchRuleData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchRuleData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchRuleData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchRuleData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SearchRuleData> getEntityClass() {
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

    public static final class SearchRuleDataIdGetter implements IdGetter<SearchRuleData> {
        @Override
        public long getId(SearchRuleData object) {
            // Reads the id through the Kotlin property's getter. It is 0 for an object that has
            // not yet been put.
            return object.getId();
        }
    }
}
