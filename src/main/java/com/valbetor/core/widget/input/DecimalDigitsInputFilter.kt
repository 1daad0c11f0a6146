/*
 * Builds the text an edit would produce and hands it to accept. accept checks characters, dot
 * count, decimal length, leading zeros and the min/max bounds using BigDecimal. Returning null
 * keeps the edit unchanged, and returning an empty string drops it.
 */
package com.valbetor.core.widget.input

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal

/**
 * 金额输入: 只允许数字和一个小数点, 小数最多 [decimalDigits] 位 (0 位时不能输入小数点),
 * 整数部分不能以 0 开头 (除 "0." 外).
 * [maxValue] 不为空时不能超过它; [minValue] 不为空时, 拒绝继续输入也到不了它的开头 (如最小 1 时的 "0").
 * 删除总是允许.
 */
class DecimalDigitsInputFilter @JvmOverloads constructor(
    private val decimalDigits: Int = 2,
    private val minValue: Number? = null,
    private val maxValue: Number? = null
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (start == end) return null // 删除
        val input = source.subSequence(start, end)
        var result = StringBuilder(dest).replace(dstart, dend, input.toString()).toString()
        var prefix = ""
        // 首位输入小数点时补 0
        if (result.startsWith(".") && dstart == 0 && decimalDigits > 0) {
            prefix = "0"
            result = "0$result"
        }
        return if (accept(result)) {
            // When the 0 was prepended, the replacement becomes "0" plus the input, so typing "."
            // into an empty field shows "0.".
            if (prefix.isEmpty()) null else prefix + input
        } else ""
    }

    private fun accept(text: String): Boolean {
        if (text.isEmpty()) return true
        if (text.any { it != '.' && !it.isDigit() }) return false
        val dot = text.indexOf('.')
        if (dot >= 0) {
            if (decimalDigits <= 0 || text.indexOf('.', dot + 1) >= 0) return false
            if (text.length - dot - 1 > decimalDigits) return false
        }
        val intPart = if (dot >= 0) text.substring(0, dot) else text
        if (intPart.length > 1 && intPart.startsWith("0")) return false
        // A trailing dot is ignored for the value, so "12." compares as 12 and a bare "." as 0.
        val value = text.trimEnd('.').ifEmpty { "0" }.toBigDecimal()
        maxValue?.let { if (value > it.toString().toBigDecimal()) return false }
        // Text below minValue is still accepted while further typing could reach minValue. Example
        // with 2 decimals and minValue 1: "0" is rejected because at most 0.99 can follow it,
        // while "1" passes directly.
        minValue?.let { if (value < it.toString().toBigDecimal() && reachable(intPart, dot, text) < it.toString().toBigDecimal()) return false }
        return true
    }

    /** 在末尾继续输入最多能到的值: 整数部分非 0 且还没有小数点时没有上限 */
    private fun reachable(intPart: String, dot: Int, text: String): BigDecimal {
        val intZero = intPart.isEmpty() || intPart == "0"
        // A non-zero integer part with no dot can still grow by more digits, so it counts as
        // unbounded.
        if (dot < 0 && !intZero) return BigDecimal(Long.MAX_VALUE)
        if (decimalDigits <= 0) return intPart.ifEmpty { "0" }.toBigDecimal()
        val decimals = if (dot < 0) "" else text.substring(dot + 1)
        return "${intPart.ifEmpty { "0" }}.${decimals.padEnd(decimalDigits, '9')}".toBigDecimal()
    }
}
