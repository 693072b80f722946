/*
 * Describes the stored VideoCollectBean entity: entity id 5, its name, six Property objects, the
 * id reader and the factory for VideoCollectBeanCursor. VideoCollectBeanCursor copies the ids of
 * these Property objects into its own constants when it loads, and queries name fields through
 * them. So each ordinal must match the field order, and each id must agree with the store's model.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Static metadata for VideoCollectBean. __ENTITY_ID and the property ids must equal those in MyObjectBox.getModel. */
public final class VideoCollectBean_ implements EntityInfo<VideoCollectBean> {

    public static final String __DB_NAME = "VideoCollectBean";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "VideoCollectBean";
    public static final Class<VideoCollectBean> __ENTITY_CLASS = VideoCollectBean.class;
    public static final CursorFactory<VideoCollectBean> __CURSOR_FACTORY = new VideoCollectBeanCursor.Factory();
    public static final VideoCollectBeanIdGetter __ID_GETTER = new VideoCollectBeanIdGetter();
    /**
     * This has to come before the Property fields. They pass __INSTANCE to their constructors, and
     * static fields initialize top to bottom, so placed later they would get null.
     */
    public final static VideoCollectBean_ __INSTANCE = new VideoCollectBean_();

    /**
     * Ordinals 0 to 5 follow the field order and the positions in __ALL_PROPERTIES. In this entity
     * each property id is its ordinal plus one: id 1, videoId 2, up to createTime 6.
     */
    public final static Property<VideoCollectBean> id = new Property<VideoCollectBean>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<VideoCollectBean> videoId = new Property<VideoCollectBean>(__INSTANCE, 1, 2, int.class, "videoId");
    public final static Property<VideoCollectBean> videoName = new Property<VideoCollectBean>(__INSTANCE, 2, 3, String.class, "videoName");
    public final static Property<VideoCollectBean> videoContent = new Property<VideoCollectBean>(__INSTANCE, 3, 4, String.class, "videoContent");
    public final static Property<VideoCollectBean> videoImg = new Property<VideoCollectBean>(__INSTANCE, 4, 5, String.class, "videoImg");
    /**
     * createTime is an int property, matching the Kotlin Int field that holds seconds.
     */
    public final static Property<VideoCollectBean> createTime = new Property<VideoCollectBean>(__INSTANCE, 5, 6, int.class, "createTime");

    @SuppressWarnings("unchecked")
    public final static Property<VideoCollectBean>[] __ALL_PROPERTIES = new Property[] {id, videoId, videoName, videoContent, videoImg, createTime};
    public final static Property<VideoCollectBean> __ID_PROPERTY = id;

    @Override
    public Property<VideoCollectBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VideoCollectBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VideoCollectBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoCollectBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<VideoCollectBean> getEntityClass() {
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

    public static final class VideoCollectBeanIdGetter implements IdGetter<VideoCollectBean> {
        @Override
        public long getId(VideoCollectBean object) {
            // Returns 0 before the first put, and the assigned id afterwards, because
            // VideoCollectBeanCursor.put sets it on the object.
            return object.getId();
        }
    }
}
