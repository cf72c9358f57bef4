/*
 * Pairs a Long time with an Int value in one immutable holder.
 */
package com.zenlerex.alinklibrary.model

data class Status(
    val time: Long,
    val `value`: Int
)
