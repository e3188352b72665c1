package com.lantezo.cb.common.bean

/**
 * EventBus message that the keep-screen-on setting changed.
 */
class ScreenOnMsg
