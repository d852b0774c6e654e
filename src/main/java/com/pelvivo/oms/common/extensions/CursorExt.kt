/*
 * Cursor readers that find a column by name and read its value from the current row.
 */
package com.pelvivo.oms.common.extensions

import android.database.Cursor

/**
 * getColumnIndex gives -1 for an unknown name, and the readers pass that index on unchanged.
 */
fun Cursor.column(columnName: String): Int = getColumnIndex(columnName)

fun Cursor.intValue(columnName: String): Int = getInt(column(columnName))

fun Cursor.floatValue(columnName: String): Float = getFloat(column(columnName))

fun Cursor.stringValue(columnName: String): String? = getString(column(columnName))

fun Cursor.doubleValue(columnName: String): Double = getDouble(column(columnName))

fun Cursor.longValue(columnName: String): Long = getLong(column(columnName))
