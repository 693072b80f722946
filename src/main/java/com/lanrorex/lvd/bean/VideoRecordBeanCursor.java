/*
 * Writes a VideoRecordBean in two chained native calls, because it has five string fields and the
 * closing call has only three string slots. The first call sends four strings and starts the
 * object. The second sends sourceName with the four numeric fields, finishes the row and returns
 * its id. Property ids come from VideoRecordBean_, and the returned id is set back on the object.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/** Writes VideoRecordBean rows. The field ids come from VideoRecordBean_ and must match the model ids in MyObjectBox. */
public final class VideoRecordBeanCursor extends Cursor<VideoRecordBean> {
    private final static VideoRecordBean_.VideoRecordBeanIdGetter ID_GETTER = VideoRecordBean_.__ID_GETTER;

    private final static int __ID_videoId = VideoRecordBean_.videoId.id;
    private final static int __ID_videoName = VideoRecordBean_.videoName.id;
    private final static int __ID_videoContent = VideoRecordBean_.videoContent.id;
    private final static int __ID_videoCurPos = VideoRecordBean_.videoCurPos.id;
    private final static int __ID_videoImg = VideoRecordBean_.videoImg.id;
    private final static int __ID_seriesPos = VideoRecordBean_.seriesPos.id;
    private final static int __ID_seriesName = VideoRecordBean_.seriesName.id;
    private final static int __ID_sourceName = VideoRecordBean_.sourceName.id;
    private final static int __ID_createTime = VideoRecordBean_.createTime.id;

    public VideoRecordBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoRecordBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoRecordBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(VideoRecordBean entity) {
        // null values are passed with property id 0 so they are skipped
        String videoName = entity.getVideoName();
        int videoNameId = videoName != null ? __ID_videoName : 0;
        String videoContent = entity.getVideoContent();
        int videoContentId = videoContent != null ? __ID_videoContent : 0;
        String videoImg = entity.getVideoImg();
        int videoImgId = videoImg != null ? __ID_videoImg : 0;
        String seriesName = entity.getSeriesName();
        int seriesNameId = seriesName != null ? __ID_seriesName : 0;
        String sourceName = entity.getSourceName();
        int sourceNameId = sourceName != null ? __ID_sourceName : 0;
        // Starts the object with PUT_FLAG_FIRST and passes 0L instead of the object's id, because
        // only the closing call carries the id. This call's four string slots hold videoName,
        // videoContent, videoImg and seriesName.
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                videoNameId, videoName,
                videoContentId, videoContent,
                videoImgId, videoImg,
                seriesNameId, seriesName);
        // Ends the write with PUT_FLAG_COMPLETE and the object's own id, which is why only this
        // call returns the assigned id. videoCurPos (a Long), then the ints videoId, seriesPos and
        // createTime, fill the numeric slots in that order. The unused slots carry id 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                sourceNameId, sourceName,
                0, null,
                0, null,
                0, null,
                __ID_videoCurPos, entity.getVideoCurPos(),
                __ID_videoId, entity.getVideoId(),
                __ID_seriesPos, entity.getSeriesPos(),
                __ID_createTime, entity.getCreateTime(),
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // An object put with id 0 receives its new id here. Setting it back lets the next put of
        // the same object update this row rather than add another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<VideoRecordBean> {
        @Override
        public Cursor<VideoRecordBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VideoRecordBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
