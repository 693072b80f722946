/*
 * Describes the ObjectBox schema for eight entities and returns a store builder that knows about
 * them. builder() first calls getModel(). getModel() creates one ModelBuilder, records the highest
 * entity and index ids and a relation id, then runs one buildEntity method per entity in turn.
 * Each of those opens an entity, adds its properties with an (id, uid) pair each, and closes it
 * with entityDone(). The resulting model bytes go into a BoxStoreBuilder, and each entity's info
 * object (__INSTANCE) is registered with it. So the names and ids in the model must agree with
 * those info classes: SearchHistoryBean is entity 2 and SearchHistory is 16 on both sides.
 */
package com.lanrorex.lvd.bean;

import com.lanrorex.lvd.bean.novel.rule.DBRuleBean_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Returns the builder without building a store, so the caller can set further options before
     * building. The eight registrations here match the eight buildEntity calls in getModel(), one
     * per entity name. An entity added to the model needs its info object registered here as well.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DBDownLoadBean_.__INSTANCE);
        builder.entity(DBRuleBean_.__INSTANCE);
        builder.entity(DBSource_.__INSTANCE);
        builder.entity(SearchHistory_.__INSTANCE);
        builder.entity(SearchHistoryBean_.__INSTANCE);
        builder.entity(SearchRuleData_.__INSTANCE);
        builder.entity(VideoCollectBean_.__INSTANCE);
        builder.entity(VideoRecordBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These are the same id and uid that buildEntitySearchRuleData() gives SearchRuleData
        // (17), the highest entity id in this model. A new entity takes a number above it.
        modelBuilder.lastEntityId(17, 5937874145189761801L);
        // Repeats the index id and uid set on DBSource.dbDownLoadBeanId (8), the only index built
        // in this model.
        modelBuilder.lastIndexId(8, 7107849275510190036L);
        modelBuilder.lastRelationId(2, 2431368612051746169L);
        // Entities are added strictly one after another. Each method ends with entityDone(), so
        // the next entity() call starts on a builder with no entity still open.
        buildEntityDBDownLoadBean(modelBuilder);
        buildEntityDBRuleBean(modelBuilder);
        buildEntityDBSource(modelBuilder);
        buildEntitySearchHistory(modelBuilder);
        buildEntitySearchHistoryBean(modelBuilder);
        buildEntitySearchRuleData(modelBuilder);
        buildEntityVideoCollectBean(modelBuilder);
        buildEntityVideoRecordBean(modelBuilder);
        // Serializes everything added above into the byte array that builder() passes to the
        // BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    /**
     * Property ids in DBDownLoadBean are neither contiguous nor in listing order: after 1 to 6
     * come 10, 23, 12, 13 and so on. So each property is identified by the number given to id(),
     * not by its place in this method. lastPropertyId reuses the id and uid of playerType (28),
     * the highest one here.
     */
    private static void buildEntityDBDownLoadBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("DBDownLoadBean");
        entity.id(9, 171245342026678934L);
        entity.lastPropertyId(28, 4279320069653041329L);
        entity.flags(1);
        // The last argument of property() is the type code. Compared with the Property classes in
        // SearchHistoryBean_, 6 goes with long, 9 with String and 5 with int. Every entity's id
        // property here is type 6 and gets flags(1).
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", null, null, 6);
        idProperty.id(1, 2832749820661971123L);
        idProperty.flags(1);
        entity.property("videoId", null, null, 5).id(2, 97811923099233251L);
        entity.property("videoTitle", null, null, 9).id(3, 7661957822270266786L);
        entity.property("videoImg", null, null, 9).id(4, 7974505973619994199L);
        entity.property("seriesName", null, null, 9).id(5, 8107938791344543554L);
        entity.property("seriesPos", null, null, 5).id(6, 4715509387846038412L);
        entity.property("localUrl", null, null, 9).id(10, 1543336369132749963L);
        entity.property("savePath", null, null, 9).id(23, 6584996353318846627L);
        entity.property("downUrl", null, null, 9).id(12, 640709775810616895L);
        entity.property("downUrls", null, null, 9).id(13, 6329543251165067128L);
        entity.property("videoType", null, null, 9).id(17, 7152775857589661071L);
        entity.property("currentCount", null, null, 6).id(19, 7278592215126575411L);
        entity.property("totalCount", null, null, 6).id(20, 2341952673997747482L);
        // parseIndex and sourceIndex are the only properties of this entity, apart from id, that
        // set flags; both use flags(2).
        ModelBuilder.PropertyBuilder parseIndexProperty = entity.property("parseIndex", null, null, 5);
        parseIndexProperty.id(24, 6558368060668876457L);
        parseIndexProperty.flags(2);
        ModelBuilder.PropertyBuilder sourceIndexProperty = entity.property("sourceIndex", null, null, 5);
        sourceIndexProperty.id(25, 8388796732300724666L);
        sourceIndexProperty.flags(2);
        entity.property("playerType", null, null, 9).id(28, 4279320069653041329L);
        entity.property("progress", null, null, 5).id(21, 2749769986558318285L);
        entity.property("downSpeed", null, null, 9).id(26, 8594648779098631960L);
        entity.property("downState", null, null, 5).id(14, 3334117393587641971L);
        entity.property("stateName", null, null, 9).id(22, 4728900281710783938L);
        entity.entityDone();
    }

    /**
     * DBRuleBean's property ids run from 1 to 21 in listing order, and lastPropertyId matches
     * content_rule (21). Unlike DBDownLoadBean, no entity flags are set.
     */
    private static void buildEntityDBRuleBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("DBRuleBean");
        entity.id(13, 378244354631997755L);
        entity.lastPropertyId(21, 638693077790246461L);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", null, null, 6);
        idProperty.id(1, 2836078510145169215L);
        idProperty.flags(1);
        entity.property("zyid", null, null, 9).id(2, 3319643752875885300L);
        entity.property("title", null, null, 9).id(3, 216229868319223989L);
        entity.property("offc", null, null, 9).id(4, 6145010069659195618L);
        entity.property("host", null, null, 9).id(5, 3663872959506840225L);
        entity.property("threads", null, null, 5).id(6, 2246427525524338359L);
        entity.property("isreferer", null, null, 9).id(7, 261665556245152717L);
        entity.property("isDetailPrefix", null, null, 9).id(8, 5801326119289539908L);
        entity.property("resultImgPrefix", null, null, 9).id(9, 2101835501481309801L);
        entity.property("resultLinkPrefix", null, null, 9).id(10, 7622655666257198224L);
        entity.property("waptopc_rule", null, null, 9).id(11, 4730072251360963125L);
        entity.property("pctowap_rule", null, null, 9).id(12, 6430612743378988071L);
        entity.property("charset", null, null, 9).id(13, 7406572190425136194L);
        entity.property("listpage_rule", null, null, 9).id(14, 241453329627887668L);
        entity.property("name_rule", null, null, 9).id(15, 7016239263294094859L);
        entity.property("author_rule", null, null, 9).id(16, 5450044298564012851L);
        entity.property("pic_rule", null, null, 9).id(17, 605882793810765494L);
        entity.property("description_rule", null, null, 9).id(18, 624811631847690915L);
        entity.property("search_rule", null, null, 9).id(19, 603946001110065593L);
        entity.property("list_rule", null, null, 9).id(20, 8285880761465611104L);
        entity.property("content_rule", null, null, 9).id(21, 638693077790246461L);
        entity.entityDone();
    }

    private static void buildEntityDBSource(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("DBSource");
        // DBSource's properties are listed as ids 1, 2, 4, then 3 for the link property.
        // lastPropertyId records 4, the highest.
        entity.id(15, 978349149474456574L);
        entity.lastPropertyId(4, 7272398931183047863L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", null, null, 6);
        idProperty.id(1, 1475486083802491004L);
        idProperty.flags(1);
        entity.property("seriesUrl", null, null, 9).id(2, 1259581385213375974L);
        entity.property("sourceFrom", null, null, 9).id(4, 7272398931183047863L);
        // The second argument names DBDownLoadBean as the target entity, and the type code 11 is
        // used only here. The property carries index 8, the same id and uid passed to lastIndexId
        // in getModel().
        ModelBuilder.PropertyBuilder dbDownLoadBeanIdProperty = entity.property("dbDownLoadBeanId", "DBDownLoadBean", "dbDownLoadBean", 11);
        dbDownLoadBeanIdProperty.id(3, 8715011295619758499L);
        dbDownLoadBeanIdProperty.flags(1544);
        dbDownLoadBeanIdProperty.indexId(8, 7107849275510190036L);
        entity.entityDone();
    }

    /**
     * Entity id 16 and property ids 1 to 4 must stay equal to __ENTITY_ID and the Property ids in
     * SearchHistory_. The cursor writes values under those ids.
     */
    private static void buildEntitySearchHistory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SearchHistory");
        entity.id(16, 8689215691162783681L);
        entity.lastPropertyId(4, 2882412481125372825L);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", null, null, 6);
        idProperty.id(1, 4787202569404910104L);
        idProperty.flags(1);
        entity.property("history", null, null, 9).id(2, 4821929436993746752L);
        entity.property("time", null, null, 6).id(3, 5982115305932690669L);
        entity.property("type", null, null, 5).id(4, 2882412481125372825L);
        entity.entityDone();
    }

    /**
     * Entity id 2 and property ids 1 to 4 match SearchHistoryBean_. The cursor reads its property
     * ids from there, so a change on one side alone leaves the two out of step.
     */
    private static void buildEntitySearchHistoryBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SearchHistoryBean");
        entity.id(2, 2263036964693481200L);
        entity.lastPropertyId(4, 6145910775988265429L);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", null, null, 6);
        idProperty.id(1, 851889119872283081L);
        idProperty.flags(1);
        entity.property("name", null, null, 9).id(2, 4593235104795968069L);
        entity.property("createTime", null, null, 6).id(3, 696397697930127251L);
        entity.property("tag", null, null, 5).id(4, 6145910775988265429L);
        entity.entityDone();
    }

    /**
     * Entity id 17 is the value recorded by lastEntityId. isLocal has id 12 although it is listed
     * before pagePos (9). Its type code 1 is the one SearchRuleDataCursor fills with 1 or 0 from a
     * boolean.
     */
    private static void buildEntitySearchRuleData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SearchRuleData");
        entity.id(17, 5937874145189761801L);
        entity.lastPropertyId(12, 8196347108937136339L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", null, null, 6);
        idProperty.id(1, 2189443378232352806L);
        idProperty.flags(1);
        entity.property("title", null, null, 9).id(2, 7509062552910654706L);
        entity.property("img", null, null, 9).id(3, 3861970326136921097L);
        entity.property("author", null, null, 9).id(4, 42778832361349760L);
        entity.property("intro", null, null, 9).id(5, 1982165274118184059L);
        entity.property("detailsUrl", null, null, 9).id(6, 7251546102430804524L);
        entity.property("sourceName", null, null, 9).id(7, 6297298912097448631L);
        entity.property("chapterPos", null, null, 5).id(8, 2836758562390023945L);
        entity.property("isLocal", null, null, 1).id(12, 8196347108937136339L);
        entity.property("pagePos", null, null, 5).id(9, 4556438626777532052L);
        entity.property("time", null, null, 6).id(10, 891357741057458613L);
        entity.property("type", null, null, 5).id(11, 7825558726461242379L);
        entity.entityDone();
    }

    /**
     * Only ids 1 to 6 are used here, while lastPropertyId records 8. A new property therefore
     * takes an id above 8, not 7.
     */
    private static void buildEntityVideoCollectBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("VideoCollectBean");
        entity.id(5, 6126579586286198635L);
        entity.lastPropertyId(8, 7849061516318345939L);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", null, null, 6);
        idProperty.id(1, 1394540591867124214L);
        idProperty.flags(1);
        entity.property("videoId", null, null, 5).id(2, 2597857663698787803L);
        entity.property("videoName", null, null, 9).id(3, 1953460785532319186L);
        entity.property("videoContent", null, null, 9).id(4, 2961776380341001585L);
        entity.property("videoImg", null, null, 9).id(5, 1510677755287390161L);
        entity.property("createTime", null, null, 5).id(6, 571369739232707567L);
        entity.entityDone();
    }

    /**
     * VideoRecordBean has entity id 1, the lowest in this model. Its property ids skip 2, 6, 7, 14
     * and 15, and lastPropertyId records 15.
     */
    private static void buildEntityVideoRecordBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("VideoRecordBean");
        entity.id(1, 2416558237277891295L);
        entity.lastPropertyId(15, 1140814586796366727L);
        ModelBuilder.PropertyBuilder idProperty = entity.property("id", null, null, 6);
        idProperty.id(1, 8850245438044860512L);
        idProperty.flags(1);
        entity.property("videoId", null, null, 5).id(11, 910808545502665884L);
        entity.property("videoName", null, null, 9).id(3, 5157486449991502227L);
        entity.property("videoContent", null, null, 9).id(12, 7660012297378611970L);
        entity.property("videoCurPos", null, null, 6).id(4, 1452984743203099809L);
        entity.property("videoImg", null, null, 9).id(5, 8953284608607807010L);
        entity.property("seriesPos", null, null, 5).id(8, 7496965399323643662L);
        entity.property("seriesName", null, null, 9).id(9, 6795757988006555344L);
        entity.property("sourceName", null, null, 9).id(13, 1460582734047981568L);
        entity.property("createTime", null, null, 5).id(10, 847930735048590381L);
        entity.entityDone();
    }
}
