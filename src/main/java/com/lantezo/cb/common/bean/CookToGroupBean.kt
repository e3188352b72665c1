/*
 * Persists through LitePal a link from a group name to a food id with its creation time, so the
 * link names its group by name rather than by any id field.
 */
package com.lantezo.cb.common.bean

import org.litepal.crud.LitePalSupport

class CookToGroupBean:LitePalSupport {
    constructor(){
    }
    constructor(groupName:String,foodId:String,createTime:Long){
        this.groupName = groupName
        this.foodId = foodId
        this.createTime = createTime
    }
    var groupName:String = ""
    var foodId:String =""
    var createTime:Long = 0L
}
