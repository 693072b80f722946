/*
 * Writes one DBRuleBean row through five native calls chained on the same cursor. The bean has
 * nineteen string fields and one int, and each call carries a bounded number of string slots. So
 * put sends the strings four at a time over four calls, then the last three strings with threads
 * in the closing call. Only the first call carries PUT_FLAG_FIRST, and only the last carries
 * PUT_FLAG_COMPLETE and the object's id; the id that last call returns is stored back on the bean.
 */
package com.lanrorex.lvd.bean.novel.rule;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/** Writes DBRuleBean rows. The field ids come from DBRuleBean_ and must match the model ids in MyObjectBox. */
public final class DBRuleBeanCursor extends Cursor<DBRuleBean> {
    private final static DBRuleBean_.DBRuleBeanIdGetter ID_GETTER = DBRuleBean_.__ID_GETTER;

    /**
     * These are read once from DBRuleBean_ when this class loads. Changing an id there changes
     * which property a value here is written under.
     */
    private final static int __ID_zyid = DBRuleBean_.zyid.id;
    private final static int __ID_title = DBRuleBean_.title.id;
    private final static int __ID_offc = DBRuleBean_.offc.id;
    private final static int __ID_host = DBRuleBean_.host.id;
    private final static int __ID_threads = DBRuleBean_.threads.id;
    private final static int __ID_isreferer = DBRuleBean_.isreferer.id;
    private final static int __ID_isDetailPrefix = DBRuleBean_.isDetailPrefix.id;
    private final static int __ID_resultImgPrefix = DBRuleBean_.resultImgPrefix.id;
    private final static int __ID_resultLinkPrefix = DBRuleBean_.resultLinkPrefix.id;
    private final static int __ID_waptopc_rule = DBRuleBean_.waptopc_rule.id;
    private final static int __ID_pctowap_rule = DBRuleBean_.pctowap_rule.id;
    private final static int __ID_charset = DBRuleBean_.charset.id;
    private final static int __ID_listpage_rule = DBRuleBean_.listpage_rule.id;
    private final static int __ID_name_rule = DBRuleBean_.name_rule.id;
    private final static int __ID_author_rule = DBRuleBean_.author_rule.id;
    private final static int __ID_pic_rule = DBRuleBean_.pic_rule.id;
    private final static int __ID_description_rule = DBRuleBean_.description_rule.id;
    private final static int __ID_search_rule = DBRuleBean_.search_rule.id;
    private final static int __ID_list_rule = DBRuleBean_.list_rule.id;
    private final static int __ID_content_rule = DBRuleBean_.content_rule.id;

    public DBRuleBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBRuleBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DBRuleBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DBRuleBean entity) {
        // null values are passed with property id 0 so they are skipped
        String zyid = entity.getZyid();
        int zyidId = zyid != null ? __ID_zyid : 0;
        String title = entity.getTitle();
        int titleId = title != null ? __ID_title : 0;
        String offc = entity.getOffc();
        int offcId = offc != null ? __ID_offc : 0;
        String host = entity.getHost();
        int hostId = host != null ? __ID_host : 0;
        String isreferer = entity.getIsreferer();
        int isrefererId = isreferer != null ? __ID_isreferer : 0;
        // Kotlin names the getter of a property that starts with "is" followed by a non-lowercase
        // letter after the property itself, so this call is isDetailPrefix(). isreferer continues
        // in lowercase, so it keeps the usual getIsreferer().
        String isDetailPrefix = entity.isDetailPrefix();
        int isDetailPrefixId = isDetailPrefix != null ? __ID_isDetailPrefix : 0;
        String resultImgPrefix = entity.getResultImgPrefix();
        int resultImgPrefixId = resultImgPrefix != null ? __ID_resultImgPrefix : 0;
        String resultLinkPrefix = entity.getResultLinkPrefix();
        int resultLinkPrefixId = resultLinkPrefix != null ? __ID_resultLinkPrefix : 0;
        String waptopc_rule = entity.getWaptopc_rule();
        int waptopc_ruleId = waptopc_rule != null ? __ID_waptopc_rule : 0;
        String pctowap_rule = entity.getPctowap_rule();
        int pctowap_ruleId = pctowap_rule != null ? __ID_pctowap_rule : 0;
        String charset = entity.getCharset();
        int charsetId = charset != null ? __ID_charset : 0;
        String listpage_rule = entity.getListpage_rule();
        int listpage_ruleId = listpage_rule != null ? __ID_listpage_rule : 0;
        String name_rule = entity.getName_rule();
        int name_ruleId = name_rule != null ? __ID_name_rule : 0;
        String author_rule = entity.getAuthor_rule();
        int author_ruleId = author_rule != null ? __ID_author_rule : 0;
        String pic_rule = entity.getPic_rule();
        int pic_ruleId = pic_rule != null ? __ID_pic_rule : 0;
        String description_rule = entity.getDescription_rule();
        int description_ruleId = description_rule != null ? __ID_description_rule : 0;
        String search_rule = entity.getSearch_rule();
        int search_ruleId = search_rule != null ? __ID_search_rule : 0;
        String list_rule = entity.getList_rule();
        int list_ruleId = list_rule != null ? __ID_list_rule : 0;
        String content_rule = entity.getContent_rule();
        int content_ruleId = content_rule != null ? __ID_content_rule : 0;
        // Opens the object with PUT_FLAG_FIRST. The id argument is 0L because only the closing
        // call supplies the real id. This call carries strings one to four: zyid, title, offc and
        // host.
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                zyidId, zyid,
                titleId, title,
                offcId, offc,
                hostId, host);
        // Flag 0 marks a middle call that neither starts nor finishes the object. This one carries
        // strings five to eight.
        collect400000(cursor, 0L, 0,
                isrefererId, isreferer,
                isDetailPrefixId, isDetailPrefix,
                resultImgPrefixId, resultImgPrefix,
                resultLinkPrefixId, resultLinkPrefix);
        // Strings nine to twelve, waptopc_rule through listpage_rule, again with flag 0.
        collect400000(cursor, 0L, 0,
                waptopc_ruleId, waptopc_rule,
                pctowap_ruleId, pctowap_rule,
                charsetId, charset,
                listpage_ruleId, listpage_rule);
        // Strings thirteen to sixteen, name_rule through description_rule, the last of the
        // four-string calls.
        collect400000(cursor, 0L, 0,
                name_ruleId, name_rule,
                author_ruleId, author_rule,
                pic_ruleId, pic_rule,
                description_ruleId, description_rule);
        // Closes the object with search_rule, list_rule and content_rule, an empty byte-array
        // slot, and threads as the only number, with id 0 in every other slot. All string slots of
        // every call are now in use, so another string field would need an extra collect400000
        // call before this one.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                search_ruleId, search_rule,
                list_ruleId, list_rule,
                content_ruleId, content_rule,
                0, null,
                __ID_threads, entity.getThreads(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // A bean put with id 0 receives its new id here. Setting it back makes a later put of the
        // same bean update this row.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * DBRuleBean_ exposes this factory as __CURSOR_FACTORY. The store uses it to build a cursor
     * from a transaction and a native cursor handle.
     */
    public static final class Factory implements CursorFactory<DBRuleBean> {
        @Override
        public Cursor<DBRuleBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DBRuleBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
