/*
 * Gson target for the recipe detail reply: one data object holding the recipe's text fields, its
 * cooking steps and its ingredients. Numeric-looking values such as the counts, star and step are
 * kept as strings, so code that uses them parses them itself.
 */
package com.lantezo.cb.common.bean

/**
 * Recipe detail response (get_foodinfo). Every field has a default, so Gson can build each class
 * through its no-arg constructor.
 */
class CookDetailBean(
    var data: DataBean? = null
) {
    /**
     * n_collects and n_pv are count strings; ranktype holds the rank digits ("1", "2", "3", e.g.
     * "13"); tags is comma-joined ("川菜,家常菜"); star is the score out of 5 as a string ("4.5").
     */
    class DataBean(
        var name: String = "",
        var cover: String = "",
        var n_collects: String = "0",
        var n_pv: String = "0",
        var ranktype: String = "",
        var tags: String = "",
        var star: String = "0",
        var instruction: List<InstructionBean> = listOf(),
        var ingredient: List<IngredientBean> = listOf()
    ) {
        /**
         * One cooking step; step is zero-based ("0" is the first step).
         */
        class InstructionBean(
            var url: String = "",
            var step: String = "0",
            var text: String = ""
        )

        /**
         * One ingredient; amount is kept as free text, not as a number.
         */
        class IngredientBean(
            var name: String = "",
            var amount: String = ""
        )
    }
}
