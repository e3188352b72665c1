/*
 * Holds a code, a message and a data part that keeps separate lists of entries for breakfast,
 * lunch and dinner, each empty by default.
 */
package com.lantezo.cb.common.bean

data class NewInventoryBean(
    var code: Int = 0,
    var `data`: Data = Data(),
    var msg: String = ""
) {
    data class Data(
        var breakfast: List<DataInfo> = listOf(),
        var lunch: List<DataInfo> = listOf(),
        var dinner: List<DataInfo> = listOf()
    )

    /**
     * Unset, an entry has type 1, isCustom false and empty lists.
     */
    data class DataInfo(
        var charge: List<String> = listOf(),
        var foodid: String = "",
        var ingredients: List<String> = listOf(),
        var seasoning: List<String> = listOf(),
        var type: Int = 1,
        var name: String = "",
        var cover: String = "",
        var isCustom: Boolean = false
    )
}
