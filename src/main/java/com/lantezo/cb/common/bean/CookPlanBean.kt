package com.lantezo.cb.common.bean

/**
 * Response of init_weekplan; only the envelope is read.
 */
class CookPlanBean(
    var code: Int = 0,
    var msg: String = ""
)
