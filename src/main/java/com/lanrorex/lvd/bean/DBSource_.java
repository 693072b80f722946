/*
 * Describes DBSource to ObjectBox: its four columns, the id getter, the cursor factory and the
 * to-one relation to DBDownLoadBean. The store reads these through the EntityInfo getters, and
 * DBSourceCursor takes its column ids from here. DBDownLoadBean_ uses dbDownLoadBeanId and
 * __INSTANCE to define the reverse list.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.ToOne;

/** Static metadata for DBSource. __ENTITY_ID and the property ids must equal those in MyObjectBox.getModel. */
public final class DBSource_ implements EntityInfo<DBSource> {

    public static final String __DB_NAME = "DBSource";
    public static final int __ENTITY_ID = 15;
    public static final String __ENTITY_NAME = "DBSource";
    public static final Class<DBSource> __ENTITY_CLASS = DBSource.class;
    public static final CursorFactory<DBSource> __CURSOR_FACTORY = new DBSourceCursor.Factory();
    public static final DBSourceIdGetter __ID_GETTER = new DBSourceIdGetter();
    public final static DBSource_ __INSTANCE = new DBSource_();

    /**
     * Arguments are ordinal, model id, type and name. Ordinals 0 to 3 follow field order while
     * model ids do not: sourceFrom has ordinal 2 but id 4.
     */
    public final static Property<DBSource> id = new Property<DBSource>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<DBSource> seriesUrl = new Property<DBSource>(__INSTANCE, 1, 2, String.class, "seriesUrl");
    public final static Property<DBSource> sourceFrom = new Property<DBSource>(__INSTANCE, 2, 4, String.class, "sourceFrom");
    /**
     * The column behind the dbDownLoadBean relation holds the linked download's id. DBSource has
     * no field for it; the ToOne keeps the id.
     */
    public final static Property<DBSource> dbDownLoadBeanId = new Property<DBSource>(__INSTANCE, 3, 3, long.class, "dbDownLoadBeanId", true);

    @SuppressWarnings("unchecked")
    public final static Property<DBSource>[] __ALL_PROPERTIES = new Property[] {id, seriesUrl, sourceFrom, dbDownLoadBeanId};
    public final static Property<DBSource> __ID_PROPERTY = id;

    /**
     * Ties the dbDownLoadBeanId column to each source's ToOne, so ObjectBox can load the target
     * and DBSourceCursor can write its id.
     */
    public static final RelationInfo<DBSource, DBDownLoadBean> dbDownLoadBean = new RelationInfo<>(DBSource_.__INSTANCE, DBDownLoadBean_.__INSTANCE,
            dbDownLoadBeanId, new ToOneGetter<DBSource, DBDownLoadBean>() {
                @Override
                public ToOne<DBDownLoadBean> getToOne(DBSource entity) {
                    return entity.getDbDownLoadBean();
                }
            });

    @Override
    public Property<DBSource>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBSource> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBSource> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBSource> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DBSource> getEntityClass() {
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

    /**
     * Reads the id straight from the entity; 0 means the entity has not been put yet.
     */
    public static final class DBSourceIdGetter implements IdGetter<DBSource> {
        @Override
        public long getId(DBSource object) {
            return object.getId();
        }
    }
}
