/*
 * Persists a named collection group through LitePal; the no-argument constructor keeps the field
 * defaults, while the other sets all three fields.
 */
package com.lantezo.cb.common.bean

import org.litepal.crud.LitePalSupport

class CollectGroupBean:LitePalSupport {
    constructor(){}
    constructor(groupId: String,name:String,createTime:Long){
        this.groupId = groupId
        this.name = name
        this.createTime = createTime
    }
    var groupId:String = ""
    var name:String = ""
    var createTime:Long = 0
}
