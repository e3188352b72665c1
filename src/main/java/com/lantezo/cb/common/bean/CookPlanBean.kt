package com.lantezo.cb.common.bean

/**
 * Response of init_weekplan; none of it is read.
 */
class CookPlanBean
