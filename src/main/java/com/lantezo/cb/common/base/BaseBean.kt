/*
 * The no-arg primary constructor leaves code at 0 and msg empty; the secondary constructors fill
 * only msg, or code and msg, and always leave isSelect false.
 */
package com.lantezo.cb.common.base

/**
 * The reply envelope of the server (code, msg); the screens also use it as a plain option item.
 */
open class BaseBean() {
    var code: Int = 0
    var msg: String = ""
    var isSelect: Boolean = false

    constructor(msg: String) : this() {
        this.msg = msg
    }

    constructor(code: Int, msg: String) : this() {
        this.code = code
        this.msg = msg
    }
}
