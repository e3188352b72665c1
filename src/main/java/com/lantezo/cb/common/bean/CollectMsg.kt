/*
 * Holds an integer type, default 0, and the string-to-int map passed in.
 */
package com.lantezo.cb.common.bean

class CollectMsg(cookIdList: Map<String, Int>) {
    var type = 0
    var cookIdList: Map<String, Int> = mutableMapOf<String, Int>()

    init {
        this.cookIdList = cookIdList
    }
}
