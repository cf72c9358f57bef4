/*
 * Holds the text of one child row under an expandable help entry.
 */
package com.zenlerex.appuiframe.model

data class HelpChildData(val content :String)
