/*
 * The two ways a product view can be opened: native or Flutter.
 */
package com.zenlerex.alinklibrary.Aenum

enum class OpenType {
    NATIVE,
    FLUTTER
}
