/*
 * Holds one recipe's view and collect counts as strings; the constructor defaults each to "0".
 */
package com.lantezo.cb.common.bean

/**
 * Fresh counts of one recipe (get_freshinfo): views (n_pv) and collects (n_collects).
 */
class CookNumBean(
    var data: DataBean? = null
) {
    class DataBean(
        var n_pv: String = "0",
        var n_collects: String = "0"
    )
}
