/*
 * Describes the stored DBRuleBean entity: entity id 13, its name, twenty-one Property objects, and
 * the helpers the store needs to read ids and build DBRuleBeanCursor. DBRuleBeanCursor takes each
 * field's id from here when it loads and writes values under it, and queries on rules name fields
 * through the same objects. Here every property id is its ordinal plus one, so fields, ordinals
 * and ids line up in declaration order.
 */
package com.lanrorex.lvd.bean.novel.rule;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Static metadata for DBRuleBean. __ENTITY_ID and the property ids must equal those in MyObjectBox.getModel. */
public final class DBRuleBean_ implements EntityInfo<DBRuleBean> {

    public static final String __DB_NAME = "DBRuleBean";
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "DBRuleBean";
    public static final Class<DBRuleBean> __ENTITY_CLASS = DBRuleBean.class;
    public static final CursorFactory<DBRuleBean> __CURSOR_FACTORY = new DBRuleBeanCursor.Factory();
    public static final DBRuleBeanIdGetter __ID_GETTER = new DBRuleBeanIdGetter();
    /**
     * This must stay above the Property fields. They receive it in their constructors, and Java
     * initializes static fields top to bottom, so any declared earlier would get null.
     */
    public final static DBRuleBean_ __INSTANCE = new DBRuleBean_();

    /**
     * The constructor arguments are the entity info, the ordinal, the property id, the Java type
     * and the field name. The id property adds true and its database name.
     */
    public final static Property<DBRuleBean> id = new Property<DBRuleBean>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<DBRuleBean> zyid = new Property<DBRuleBean>(__INSTANCE, 1, 2, String.class, "zyid");
    public final static Property<DBRuleBean> title = new Property<DBRuleBean>(__INSTANCE, 2, 3, String.class, "title");
    public final static Property<DBRuleBean> offc = new Property<DBRuleBean>(__INSTANCE, 3, 4, String.class, "offc");
    public final static Property<DBRuleBean> host = new Property<DBRuleBean>(__INSTANCE, 4, 5, String.class, "host");
    /**
     * threads is the single int field, and every other stored field is a String. The cursor sends
     * threads in a numeric slot of its closing call.
     */
    public final static Property<DBRuleBean> threads = new Property<DBRuleBean>(__INSTANCE, 5, 6, int.class, "threads");
    public final static Property<DBRuleBean> isreferer = new Property<DBRuleBean>(__INSTANCE, 6, 7, String.class, "isreferer");
    /**
     * The field keeps the name isDetailPrefix, and DBRuleBeanCursor reads it through
     * isDetailPrefix() rather than a get-prefixed getter.
     */
    public final static Property<DBRuleBean> isDetailPrefix = new Property<DBRuleBean>(__INSTANCE, 7, 8, String.class, "isDetailPrefix");
    public final static Property<DBRuleBean> resultImgPrefix = new Property<DBRuleBean>(__INSTANCE, 8, 9, String.class, "resultImgPrefix");
    public final static Property<DBRuleBean> resultLinkPrefix = new Property<DBRuleBean>(__INSTANCE, 9, 10, String.class, "resultLinkPrefix");
    public final static Property<DBRuleBean> waptopc_rule = new Property<DBRuleBean>(__INSTANCE, 10, 11, String.class, "waptopc_rule");
    public final static Property<DBRuleBean> pctowap_rule = new Property<DBRuleBean>(__INSTANCE, 11, 12, String.class, "pctowap_rule");
    public final static Property<DBRuleBean> charset = new Property<DBRuleBean>(__INSTANCE, 12, 13, String.class, "charset");
    public final static Property<DBRuleBean> listpage_rule = new Property<DBRuleBean>(__INSTANCE, 13, 14, String.class, "listpage_rule");
    public final static Property<DBRuleBean> name_rule = new Property<DBRuleBean>(__INSTANCE, 14, 15, String.class, "name_rule");
    public final static Property<DBRuleBean> author_rule = new Property<DBRuleBean>(__INSTANCE, 15, 16, String.class, "author_rule");
    public final static Property<DBRuleBean> pic_rule = new Property<DBRuleBean>(__INSTANCE, 16, 17, String.class, "pic_rule");
    public final static Property<DBRuleBean> description_rule = new Property<DBRuleBean>(__INSTANCE, 17, 18, String.class, "description_rule");
    public final static Property<DBRuleBean> search_rule = new Property<DBRuleBean>(__INSTANCE, 18, 19, String.class, "search_rule");
    public final static Property<DBRuleBean> list_rule = new Property<DBRuleBean>(__INSTANCE, 19, 20, String.class, "list_rule");
    public final static Property<DBRuleBean> content_rule = new Property<DBRuleBean>(__INSTANCE, 20, 21, String.class, "content_rule");

    @SuppressWarnings("unchecked")
    public final static Property<DBRuleBean>[] __ALL_PROPERTIES = new Property[] {id, zyid, title, offc, host, threads, isreferer, isDetailPrefix, resultImgPrefix, resultLinkPrefix, waptopc_rule, pctowap_rule, charset, listpage_rule, name_rule, author_rule, pic_rule, description_rule, search_rule, list_rule, content_rule};
    public final static Property<DBRuleBean> __ID_PROPERTY = id;

    @Override
    public Property<DBRuleBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBRuleBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBRuleBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBRuleBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DBRuleBean> getEntityClass() {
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

    public static final class DBRuleBeanIdGetter implements IdGetter<DBRuleBean> {
        @Override
        public long getId(DBRuleBean object) {
            // Returns 0 until DBRuleBeanCursor.put stores the assigned id on the bean.
            return object.getId();
        }
    }
}
