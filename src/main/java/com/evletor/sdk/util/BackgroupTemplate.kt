/*
 * Reads a template JSON and turns its known slots into a fixed six-entry array of TemplateEntity,
 * indexed by slot name. The slot list is parsed from the "slots" string, and each slot's placement
 * numbers are read from skins.default.<name>.<name>. A slot that is missing leaves null at its
 * index, and slot names outside the six are ignored.
 */
package com.evletor.sdk.util

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evletor.sdk.entity.TemplateEntity
import com.evletor.sdk.entity.TemplateSlots

class BackgroupTemplate {

    companion object {
        /**
         * Slots map to an index and a category number: background goes to index 0 with 0, person
         * to index 1 with 1, and foreground1 to foreground4 to indexes 2 to 5, all with 2. For
         * example, a slot named "foreground3" fills index 4 with category 2. If a name appears
         * twice, the later slot overwrites the earlier entry.
         */
        fun parse(json: String): Array<TemplateEntity?> {
            val root = JSON.parseObject(json)
            val slots: List<TemplateSlots> =
                JSON.parseArray(root.getString("slots"), TemplateSlots::class.java)

            // One entry per slot name below, whatever the slot count; absent slots stay null.
            val mList =arrayOfNulls<TemplateEntity>(6)

            val skins = root.getJSONObject("skins")
            val defaultJson: JSONObject = skins.getJSONObject("default")
            for (obj in slots) {
                when(obj.name){
                    "background"->{
                        // The attachment object is nested under the slot name twice. getIntValue
                        // yields 0 for any of x, y, width or height that is absent. If the skins
                        // entry for a name is missing, getJSONObject returns null and the chained
                        // call after it fails.
                        val attachments = defaultJson.getJSONObject(obj.name).getJSONObject(obj.name)
                        mList[0] = TemplateEntity(obj.fullname,0,attachments.getIntValue("x"),attachments.getIntValue("y")
                            ,attachments.getIntValue("width"),attachments.getIntValue("height"))
                    }
                    "person"->{
                        val attachments = defaultJson.getJSONObject(obj.name).getJSONObject(obj.name)
                        mList[1] = TemplateEntity(obj.fullname,1,attachments.getIntValue("x"),attachments.getIntValue("y")
                            ,attachments.getIntValue("width"),attachments.getIntValue("height"))
                    }
                    "foreground1"->{
                        val attachments = defaultJson.getJSONObject(obj.name).getJSONObject(obj.name)
                        mList[2] = TemplateEntity(obj.fullname,2,attachments.getIntValue("x"),attachments.getIntValue("y")
                            ,attachments.getIntValue("width"),attachments.getIntValue("height"))
                    }
                    "foreground2"->{
                        val attachments = defaultJson.getJSONObject(obj.name).getJSONObject(obj.name)
                        mList[3] = TemplateEntity(obj.fullname,2,attachments.getIntValue("x"),attachments.getIntValue("y")
                            ,attachments.getIntValue("width"),attachments.getIntValue("height"))
                    }
                    "foreground3"->{
                        val attachments = defaultJson.getJSONObject(obj.name).getJSONObject(obj.name)
                        mList[4] = TemplateEntity(obj.fullname,2,attachments.getIntValue("x"),attachments.getIntValue("y")
                            ,attachments.getIntValue("width"),attachments.getIntValue("height"))
                    }
                    "foreground4"->{
                        val attachments = defaultJson.getJSONObject(obj.name).getJSONObject(obj.name)
                        mList[5] = TemplateEntity(obj.fullname,2,attachments.getIntValue("x"),attachments.getIntValue("y")
                            ,attachments.getIntValue("width"),attachments.getIntValue("height"))
                    }
                }
            }

            return mList
        }
    }


}
