// A small working replacement for LitePal, written for this app: the column annotation its models use.
package org.litepal.annotation

/** [defaultValue] becomes the column's SQL DEFAULT (also filled into old rows when the column is added later). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Column(val defaultValue: String = "")
