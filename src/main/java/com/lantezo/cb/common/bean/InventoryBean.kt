/*
 * Carries the shopping list count; a default-built response reads count 0.
 */
package com.lantezo.cb.common.bean

/**
 * Response of get_inventory: data.count is the number of ingredients on the shopping list.
 */
class InventoryBean(
    var data: DataBean = DataBean()
) {
    class DataBean(
        var count: Int = 0
    )
}
