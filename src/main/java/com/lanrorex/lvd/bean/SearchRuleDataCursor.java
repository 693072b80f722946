/*
 * Writes SearchRuleData objects into ObjectBox. The nested Factory creates this cursor for a
 * transaction. put() gathers each string with its property id and sends four strings in a first
 * native call. It then sends the other two strings plus the long, int and boolean values in a
 * second call. That second call finishes the row and returns its id.
 */
package com.lanrorex.lvd.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class SearchRuleDataCursor extends Cursor<SearchRuleData> {
    private final static SearchRuleData_.SearchRuleDataIdGetter ID_GETTER = SearchRuleData_.__ID_GETTER;

    private final static int __ID_title = SearchRuleData_.title.id;
    private final static int __ID_img = SearchRuleData_.img.id;
    private final static int __ID_author = SearchRuleData_.author.id;
    private final static int __ID_intro = SearchRuleData_.intro.id;
    private final static int __ID_detailsUrl = SearchRuleData_.detailsUrl.id;
    private final static int __ID_sourceName = SearchRuleData_.sourceName.id;
    private final static int __ID_chapterPos = SearchRuleData_.chapterPos.id;
    private final static int __ID_isLocal = SearchRuleData_.isLocal.id;
    private final static int __ID_pagePos = SearchRuleData_.pagePos.id;
    private final static int __ID_time = SearchRuleData_.time.id;
    private final static int __ID_type = SearchRuleData_.type.id;

    public SearchRuleDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchRuleData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SearchRuleData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SearchRuleData entity) {
        // null strings are passed with property id 0 so they are skipped
        String title = entity.getTitle();
        int titleId = title != null ? __ID_title : 0;
        String img = entity.getImg();
        int imgId = img != null ? __ID_img : 0;
        String author = entity.getAuthor();
        int authorId = author != null ? __ID_author : 0;
        String intro = entity.getIntro();
        int introId = intro != null ? __ID_intro : 0;
        // first partial put collects four strings, the second one completes the row
        Cursor.collect400000(cursor, 0L, 1,
                titleId, title,
                imgId, img,
                authorId, author,
                introId, intro);
        String detailsUrl = entity.getDetailsUrl();
        int detailsUrlId = detailsUrl != null ? __ID_detailsUrl : 0;
        String sourceName = entity.getSourceName();
        int sourceNameId = sourceName != null ? __ID_sourceName : 0;
        // The first call used key 0L; only this completing call passes the object's real id. An id
        // of 0 gets a new id from the store. The boolean isLocal is sent as 1 or 0 because its
        // slot takes a number.
        long __rowId2 = Cursor.collect313311(cursor, entity.getId(), 2,
                detailsUrlId, detailsUrl,
                sourceNameId, sourceName,
                0, null,
                0, null,
                __ID_time, entity.getTime(),
                __ID_chapterPos, entity.getChapterPos(),
                __ID_pagePos, entity.getPagePos(),
                __ID_type, entity.getType(),
                __ID_isLocal, entity.isLocal() ? 1 : 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Writing the assigned id back means a later put of the same object updates this row
        // instead of adding another.
        entity.setId(__rowId2);
        return __rowId2;
    }

    public static final class Factory implements CursorFactory<SearchRuleData> {
        @Override
        public Cursor<SearchRuleData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SearchRuleDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
