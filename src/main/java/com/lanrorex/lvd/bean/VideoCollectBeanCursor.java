/*
 * Turns a VideoCollectBean into one native put. put reads each field, pairs it with its property
 * id from VideoCollectBean_, and sends all the pairs in a single call that both starts and
 * completes the write. The id the store returns is written back into the object. The Factory is
 * what VideoCollectBean_ gives the store to build these cursors inside a transaction.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/** Writes VideoCollectBean rows. The field ids come from VideoCollectBean_ and must match the model ids in MyObjectBox. */
public final class VideoCollectBeanCursor extends Cursor<VideoCollectBean> {
    /**
     * These constants are read once from VideoCollectBean_ when the class loads, so the ids
     * written here are whatever that class declares.
     */
    private final static VideoCollectBean_.VideoCollectBeanIdGetter ID_GETTER = VideoCollectBean_.__ID_GETTER;

    private final static int __ID_videoId = VideoCollectBean_.videoId.id;
    private final static int __ID_videoName = VideoCollectBean_.videoName.id;
    private final static int __ID_videoContent = VideoCollectBean_.videoContent.id;
    private final static int __ID_videoImg = VideoCollectBean_.videoImg.id;
    private final static int __ID_createTime = VideoCollectBean_.createTime.id;

    public VideoCollectBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoCollectBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoCollectBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(VideoCollectBean entity) {
        // null values are passed with property id 0 so they are skipped
        String videoName = entity.getVideoName();
        int videoNameId = videoName != null ? __ID_videoName : 0;
        String videoContent = entity.getVideoContent();
        int videoContentId = videoContent != null ? __ID_videoContent : 0;
        String videoImg = entity.getVideoImg();
        int videoImgId = videoImg != null ? __ID_videoImg : 0;
        // Each slot is a property id followed by its value, and id 0 leaves the slot empty. The
        // three strings take the string slots, the byte-array slot stays empty, and videoId and
        // createTime fill the first two numeric slots. PUT_FLAG_FIRST | PUT_FLAG_COMPLETE marks
        // this single call as both the start and the end of the object.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                videoNameId, videoName,
                videoContentId, videoContent,
                videoImgId, videoImg,
                0, null,
                __ID_videoId, entity.getVideoId(),
                __ID_createTime, entity.getCreateTime(),
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // An object put with id 0 gets its new id here. Writing that id back means a later put of
        // the same object updates this row instead of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<VideoCollectBean> {
        @Override
        public Cursor<VideoCollectBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VideoCollectBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
