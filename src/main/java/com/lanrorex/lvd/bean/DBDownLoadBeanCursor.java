/*
 * Turns a DBDownLoadBean into one ObjectBox row inside a write transaction. The store reaches this
 * class through DBDownLoadBean_.__CURSOR_FACTORY. put reads every field and hands the fields to
 * the native cursor in four collect calls grouped by kind. It then writes the assigned id and the
 * store back into the entity and saves changes to its source list.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/** Writes DBDownLoadBean rows. The field ids come from DBDownLoadBean_ and must match the model ids in MyObjectBox. */
public final class DBDownLoadBeanCursor extends Cursor<DBDownLoadBean> {
    /**
     * Shared id reader from DBDownLoadBean_; getId delegates to it.
     */
    private final static DBDownLoadBean_.DBDownLoadBeanIdGetter ID_GETTER = DBDownLoadBean_.__ID_GETTER;

    /**
     * Property ids are read once from DBDownLoadBean_, so each put passes plain ints. They are
     * model ids, not field positions: localUrl has index 6 but id 10.
     */
    private final static int __ID_videoId = DBDownLoadBean_.videoId.id;
    private final static int __ID_videoTitle = DBDownLoadBean_.videoTitle.id;
    private final static int __ID_videoImg = DBDownLoadBean_.videoImg.id;
    private final static int __ID_seriesName = DBDownLoadBean_.seriesName.id;
    private final static int __ID_seriesPos = DBDownLoadBean_.seriesPos.id;
    private final static int __ID_localUrl = DBDownLoadBean_.localUrl.id;
    private final static int __ID_savePath = DBDownLoadBean_.savePath.id;
    private final static int __ID_downUrl = DBDownLoadBean_.downUrl.id;
    private final static int __ID_downUrls = DBDownLoadBean_.downUrls.id;
    private final static int __ID_videoType = DBDownLoadBean_.videoType.id;
    private final static int __ID_currentCount = DBDownLoadBean_.currentCount.id;
    private final static int __ID_totalCount = DBDownLoadBean_.totalCount.id;
    private final static int __ID_parseIndex = DBDownLoadBean_.parseIndex.id;
    private final static int __ID_sourceIndex = DBDownLoadBean_.sourceIndex.id;
    private final static int __ID_playerType = DBDownLoadBean_.playerType.id;
    private final static int __ID_progress = DBDownLoadBean_.progress.id;
    private final static int __ID_downSpeed = DBDownLoadBean_.downSpeed.id;
    private final static int __ID_downState = DBDownLoadBean_.downState.id;
    private final static int __ID_stateName = DBDownLoadBean_.stateName.id;

    /**
     * Built by Factory.createCursor from a transaction and its native cursor handle.
     */
    public DBDownLoadBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBDownLoadBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBDownLoadBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the id the store assigned. An entity with id 0 gets a new id, and a nonzero id
     * overwrites that row.
     */
    @Override
    public final long put(DBDownLoadBean entity) {
        // null values are passed with property id 0 so they are skipped
        String videoTitle = entity.getVideoTitle();
        int videoTitleId = videoTitle != null ? __ID_videoTitle : 0;
        String videoImg = entity.getVideoImg();
        int videoImgId = videoImg != null ? __ID_videoImg : 0;
        String seriesName = entity.getSeriesName();
        int seriesNameId = seriesName != null ? __ID_seriesName : 0;
        String localUrl = entity.getLocalUrl();
        int localUrlId = localUrl != null ? __ID_localUrl : 0;
        String savePath = entity.getSavePath();
        int savePathId = savePath != null ? __ID_savePath : 0;
        String downUrl = entity.getDownUrl();
        int downUrlId = downUrl != null ? __ID_downUrl : 0;
        String downUrls = entity.getDownUrls();
        int downUrlsId = downUrls != null ? __ID_downUrls : 0;
        String videoType = entity.getVideoType();
        int videoTypeId = videoType != null ? __ID_videoType : 0;
        String playerType = entity.getPlayerType();
        int playerTypeId = playerType != null ? __ID_playerType : 0;
        String downSpeed = entity.getDownSpeed();
        int downSpeedId = downSpeed != null ? __ID_downSpeed : 0;
        String stateName = entity.getStateName();
        int stateNameId = stateName != null ? __ID_stateName : 0;
        // parseIndex and sourceIndex are nullable Integers, so a null one is left out of the row
        // instead of being stored as 0.
        Integer parseIndex = entity.getParseIndex();
        int parseIndexId = parseIndex != null ? __ID_parseIndex : 0;
        Integer sourceIndex = entity.getSourceIndex();
        int sourceIndexId = sourceIndex != null ? __ID_sourceIndex : 0;
        // PUT_FLAG_FIRST opens the record. This call and the next carry four strings each, eight
        // of the eleven string columns.
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                videoTitleId, videoTitle,
                videoImgId, videoImg,
                seriesNameId, seriesName,
                localUrlId, localUrl);
        collect400000(cursor, 0L, 0,
                savePathId, savePath,
                downUrlId, downUrl,
                downUrlsId, downUrls,
                videoTypeId, videoType);
        // The last three strings go in with the scalars. currentCount, totalCount and videoId fill
        // the three long slots, and seriesPos, progress and downState fill the three int slots.
        // The byte-array, float and double slots take id 0 and write nothing.
        collect313311(cursor, 0L, 0,
                playerTypeId, playerType,
                downSpeedId, downSpeed,
                stateNameId, stateName,
                0, null,
                __ID_currentCount, entity.getCurrentCount(),
                __ID_totalCount, entity.getTotalCount(),
                __ID_videoId, entity.getVideoId(),
                __ID_seriesPos, entity.getSeriesPos(),
                __ID_progress, entity.getProgress(),
                __ID_downState, entity.getDownState(),
                0, 0.0F,
                0, 0.0);
        // the nullable indexes come last: strings must be collected before any scalar
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                parseIndexId, parseIndexId != 0 ? parseIndex : 0,
                sourceIndexId, sourceIndexId != 0 ? sourceIndex : 0,
                0, 0L,
                0, 0L);
        // Written back so that a later put of the same object updates this row instead of adding
        // another.
        entity.setId(__assignedId);
        // Lets dbSourceList resolve its DBSource targets through this store.
        entity.__boxStore = boxStoreForEntities;
        // Saves pending adds and removals on dbSourceList. This runs after the id is set, because
        // the sources must link to this row's id.
        checkApplyToManyToDb(entity.getDbSourceList(), DBSource.class);
        return __assignedId;
    }

    /**
     * Registered in DBDownLoadBean_ as __CURSOR_FACTORY; the store calls it when it needs a cursor
     * for this entity.
     */
    public static final class Factory implements CursorFactory<DBDownLoadBean> {
        @Override
        public Cursor<DBDownLoadBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBDownLoadBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
