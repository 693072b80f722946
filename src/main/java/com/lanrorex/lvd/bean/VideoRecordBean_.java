/*
 * Describes the stored VideoRecordBean entity to the store: entity id 1, its name, ten Property
 * objects, the id reader and the factory for VideoRecordBeanCursor. The cursor reads each
 * Property's id into a constant and writes values under it, and queries name fields through these
 * same objects. So each ordinal must match the field order, and each id must agree with the
 * store's model.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Static metadata for VideoRecordBean. __ENTITY_ID and the property ids must equal those in MyObjectBox.getModel. */
public final class VideoRecordBean_ implements EntityInfo<VideoRecordBean> {

    public static final String __DB_NAME = "VideoRecordBean";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "VideoRecordBean";
    public static final Class<VideoRecordBean> __ENTITY_CLASS = VideoRecordBean.class;
    public static final CursorFactory<VideoRecordBean> __CURSOR_FACTORY = new VideoRecordBeanCursor.Factory();
    public static final VideoRecordBeanIdGetter __ID_GETTER = new VideoRecordBeanIdGetter();
    /**
     * __INSTANCE is assigned above the Property fields on purpose. Static fields initialize in the
     * order they appear, and each Property constructor receives this instance.
     */
    public final static VideoRecordBean_ __INSTANCE = new VideoRecordBean_();

    public final static Property<VideoRecordBean> id = new Property<VideoRecordBean>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Property ids are not in field order and skip numbers. videoId has ordinal 1 but id 11,
     * videoContent has id 12 and sourceName has id 13, while 2, 6 and 7 are not used. Only the
     * ordinal follows the position in __ALL_PROPERTIES; the id is what ties a field to its stored
     * column.
     */
    public final static Property<VideoRecordBean> videoId = new Property<VideoRecordBean>(__INSTANCE, 1, 11, int.class, "videoId");
    public final static Property<VideoRecordBean> videoName = new Property<VideoRecordBean>(__INSTANCE, 2, 3, String.class, "videoName");
    public final static Property<VideoRecordBean> videoContent = new Property<VideoRecordBean>(__INSTANCE, 3, 12, String.class, "videoContent");
    /**
     * videoCurPos is the only long field besides id. VideoRecordBeanCursor sends it in the first
     * numeric slot of its closing call.
     */
    public final static Property<VideoRecordBean> videoCurPos = new Property<VideoRecordBean>(__INSTANCE, 4, 4, long.class, "videoCurPos");
    public final static Property<VideoRecordBean> videoImg = new Property<VideoRecordBean>(__INSTANCE, 5, 5, String.class, "videoImg");
    public final static Property<VideoRecordBean> seriesPos = new Property<VideoRecordBean>(__INSTANCE, 6, 8, int.class, "seriesPos");
    public final static Property<VideoRecordBean> seriesName = new Property<VideoRecordBean>(__INSTANCE, 7, 9, String.class, "seriesName");
    public final static Property<VideoRecordBean> sourceName = new Property<VideoRecordBean>(__INSTANCE, 8, 13, String.class, "sourceName");
    public final static Property<VideoRecordBean> createTime = new Property<VideoRecordBean>(__INSTANCE, 9, 10, int.class, "createTime");

    @SuppressWarnings("unchecked")
    public final static Property<VideoRecordBean>[] __ALL_PROPERTIES = new Property[] {id, videoId, videoName, videoContent, videoCurPos, videoImg, seriesPos, seriesName, sourceName, createTime};
    public final static Property<VideoRecordBean> __ID_PROPERTY = id;

    @Override
    public Property<VideoRecordBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VideoRecordBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VideoRecordBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoRecordBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<VideoRecordBean> getEntityClass() {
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

    public static final class VideoRecordBeanIdGetter implements IdGetter<VideoRecordBean> {
        @Override
        public long getId(VideoRecordBean object) {
            // Returns 0 until VideoRecordBeanCursor.put sets the id the store assigned.
            return object.getId();
        }
    }
}
