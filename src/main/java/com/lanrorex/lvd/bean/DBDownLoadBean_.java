/*
 * Describes DBDownLoadBean to ObjectBox: one Property per column, the id getter, the cursor
 * factory and the relation to DBSource. The store reads these through the EntityInfo getters.
 * DBDownLoadBeanCursor takes its property ids from here, and queries can build conditions from the
 * static Property fields. Statics are set at class load in declaration order, so __INSTANCE exists
 * before the Property fields that pass it.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import java.util.List;

/** Static metadata for DBDownLoadBean. __ENTITY_ID and the property ids must equal those in MyObjectBox.getModel. */
public final class DBDownLoadBean_ implements EntityInfo<DBDownLoadBean> {

    public static final String __DB_NAME = "DBDownLoadBean";
    public static final int __ENTITY_ID = 9;
    public static final String __ENTITY_NAME = "DBDownLoadBean";
    public static final Class<DBDownLoadBean> __ENTITY_CLASS = DBDownLoadBean.class;
    public static final CursorFactory<DBDownLoadBean> __CURSOR_FACTORY = new DBDownLoadBeanCursor.Factory();
    public static final DBDownLoadBeanIdGetter __ID_GETTER = new DBDownLoadBeanIdGetter();
    /**
     * The single EntityInfo object; every Property here, the relation and the cursor's super call
     * all pass it.
     */
    public final static DBDownLoadBean_ __INSTANCE = new DBDownLoadBean_();

    /**
     * Property arguments are ordinal, model id, type and name, and for id a true that marks it as
     * the id column. Ordinals run 0 to 19 in field order while model ids do not: savePath has
     * ordinal 7 but id 23.
     */
    public final static Property<DBDownLoadBean> id = new Property<DBDownLoadBean>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<DBDownLoadBean> videoId = new Property<DBDownLoadBean>(__INSTANCE, 1, 2, int.class, "videoId");
    public final static Property<DBDownLoadBean> videoTitle = new Property<DBDownLoadBean>(__INSTANCE, 2, 3, String.class, "videoTitle");
    public final static Property<DBDownLoadBean> videoImg = new Property<DBDownLoadBean>(__INSTANCE, 3, 4, String.class, "videoImg");
    public final static Property<DBDownLoadBean> seriesName = new Property<DBDownLoadBean>(__INSTANCE, 4, 5, String.class, "seriesName");
    public final static Property<DBDownLoadBean> seriesPos = new Property<DBDownLoadBean>(__INSTANCE, 5, 6, int.class, "seriesPos");
    public final static Property<DBDownLoadBean> localUrl = new Property<DBDownLoadBean>(__INSTANCE, 6, 10, String.class, "localUrl");
    public final static Property<DBDownLoadBean> savePath = new Property<DBDownLoadBean>(__INSTANCE, 7, 23, String.class, "savePath");
    public final static Property<DBDownLoadBean> downUrl = new Property<DBDownLoadBean>(__INSTANCE, 8, 12, String.class, "downUrl");
    public final static Property<DBDownLoadBean> downUrls = new Property<DBDownLoadBean>(__INSTANCE, 9, 13, String.class, "downUrls");
    public final static Property<DBDownLoadBean> videoType = new Property<DBDownLoadBean>(__INSTANCE, 10, 17, String.class, "videoType");
    public final static Property<DBDownLoadBean> currentCount = new Property<DBDownLoadBean>(__INSTANCE, 11, 19, long.class, "currentCount");
    public final static Property<DBDownLoadBean> totalCount = new Property<DBDownLoadBean>(__INSTANCE, 12, 20, long.class, "totalCount");
    /**
     * Declared Integer, not int, because parseIndex and sourceIndex are nullable. The cursor
     * leaves a null value out of the row.
     */
    public final static Property<DBDownLoadBean> parseIndex = new Property<DBDownLoadBean>(__INSTANCE, 13, 24, Integer.class, "parseIndex");
    public final static Property<DBDownLoadBean> sourceIndex = new Property<DBDownLoadBean>(__INSTANCE, 14, 25, Integer.class, "sourceIndex");
    public final static Property<DBDownLoadBean> playerType = new Property<DBDownLoadBean>(__INSTANCE, 15, 28, String.class, "playerType");
    public final static Property<DBDownLoadBean> progress = new Property<DBDownLoadBean>(__INSTANCE, 16, 21, int.class, "progress");
    public final static Property<DBDownLoadBean> downSpeed = new Property<DBDownLoadBean>(__INSTANCE, 17, 26, String.class, "downSpeed");
    public final static Property<DBDownLoadBean> downState = new Property<DBDownLoadBean>(__INSTANCE, 18, 14, int.class, "downState");
    public final static Property<DBDownLoadBean> stateName = new Property<DBDownLoadBean>(__INSTANCE, 19, 22, String.class, "stateName");

    /**
     * Twenty entries in ordinal order, so the entry at a property's ordinal is that property.
     * dbSourceList is a relation, not a column, and is not listed.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBDownLoadBean>[] __ALL_PROPERTIES = new Property[] {id, videoId, videoTitle, videoImg, seriesName, seriesPos, localUrl, savePath, downUrl, downUrls, videoType, currentCount, totalCount, parseIndex, sourceIndex, playerType, progress, downSpeed, downState, stateName};
    public final static Property<DBDownLoadBean> __ID_PROPERTY = id;

    /** Backlink of DBSource.dbDownLoadBean: the sources whose dbDownLoadBeanId is this download. */
    public static final RelationInfo<DBDownLoadBean, DBSource> dbSourceList = new RelationInfo<>(DBDownLoadBean_.__INSTANCE, DBSource_.__INSTANCE,
            new ToManyGetter<DBDownLoadBean, DBSource>() {
                // Returns the entity's own ToMany, the list whose pending changes the cursor's put
                // saves.
                @Override
                public List<DBSource> getToMany(DBDownLoadBean entity) {
                    return entity.getDbSourceList();
                }
            }, DBSource_.dbDownLoadBeanId, new ToOneGetter<DBSource, DBDownLoadBean>() {
                // Reads a source's link back to its download; saving dbSourceList sets this on
                // each added source.
                @Override
                public ToOne<DBDownLoadBean> getToOne(DBSource entity) {
                    return entity.getDbDownLoadBean();
                }
            });

    /**
     * The EntityInfo getters return the statics above, so the store and queries share one set of
     * objects.
     */
    @Override
    public Property<DBDownLoadBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBDownLoadBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBDownLoadBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBDownLoadBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DBDownLoadBean> getEntityClass() {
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
    public static final class DBDownLoadBeanIdGetter implements IdGetter<DBDownLoadBean> {
        @Override
        public long getId(DBDownLoadBean object) {
            return object.getId();
        }
    }
}
