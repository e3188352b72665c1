// A small working replacement for LitePal, written for this app: its Kotlin extensions.
package org.litepal.extension

import org.litepal.FluentQuery
import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

inline fun <reified T : LitePalSupport> LitePal.findAll(): MutableList<T> = findAll(T::class.java)

inline fun <reified T : LitePalSupport> FluentQuery.find(): MutableList<T> = find(T::class.java)

inline fun <reified T : LitePalSupport> FluentQuery.findFirst(): T? = findFirst(T::class.java)
