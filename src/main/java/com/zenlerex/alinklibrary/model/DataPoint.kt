/*
 * Pairs a name with a value of any type in one immutable record.
 */
package com.zenlerex.alinklibrary.model

data class DataPoint(val name: String, val value: Any)
