/*
 * Declares an empty class that has no members and no behaviour.
 */
package com.zenlerex.appuiframe.utils

class TextLoadUtil {
}
