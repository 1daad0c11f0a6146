/*
 * Returns true when the default locale's language is Chinese, for any region.
 */
package com.valbetor.core.utils

import java.util.Locale

fun isZhLanguage() = Locale.getDefault().language == "zh"
