/*
 * Writes one DBSource as an ObjectBox row. put first saves a linked download that has no id yet.
 * It then passes both strings and the download's id to the native cursor in one collect call, and
 * finally stores the assigned id and the store back into the entity.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/** Writes DBSource rows. The field ids come from DBSource_ and must match the model ids in MyObjectBox. */
public final class DBSourceCursor extends Cursor<DBSource> {
    private final static DBSource_.DBSourceIdGetter ID_GETTER = DBSource_.__ID_GETTER;

    /**
     * Model ids from DBSource_, not field positions: sourceFrom is 4 and the link column is 3.
     */
    private final static int __ID_seriesUrl = DBSource_.seriesUrl.id;
    private final static int __ID_sourceFrom = DBSource_.sourceFrom.id;
    private final static int __ID_dbDownLoadBeanId = DBSource_.dbDownLoadBeanId.id;

    public DBSourceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBSource_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBSource entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DBSource entity) {
        // a target that is not stored yet is put first, so its id can be written here
        ToOne<DBDownLoadBean> dbDownLoadBean = entity.getDbDownLoadBean();
        if (dbDownLoadBean.internalRequiresPutTarget()) {
            Cursor<DBDownLoadBean> targetCursor = getRelationTargetCursor(DBDownLoadBean.class);
            // The target cursor is closed in finally, so it does not stay open if putting the
            // target fails.
            try {
                dbDownLoadBean.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // null values are passed with property id 0 so they are skipped
        String seriesUrl = entity.getSeriesUrl();
        int seriesUrlId = seriesUrl != null ? __ID_seriesUrl : 0;
        String sourceFrom = entity.getSourceFrom();
        int sourceFromId = sourceFrom != null ? __ID_sourceFrom : 0;
        // One call writes the whole row, so it carries both FIRST and COMPLETE. The link goes into
        // a long slot as the target's id, which is 0 when no download is set. Every unused slot
        // has id 0 and writes nothing.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                seriesUrlId, seriesUrl,
                sourceFromId, sourceFrom,
                0, null,
                0, null,
                __ID_dbDownLoadBeanId, entity.getDbDownLoadBean().getTargetId(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Written back so that a second put of the same object updates this row.
        entity.setId(__assignedId);
        entity.__boxStore = boxStoreForEntities;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<DBSource> {
        @Override
        public Cursor<DBSource> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBSourceCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
