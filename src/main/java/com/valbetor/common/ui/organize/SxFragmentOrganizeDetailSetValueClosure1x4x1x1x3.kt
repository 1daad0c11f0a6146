/*
 * A placeholder callback that ignores its invocation and returns Unit.
 */
package com.valbetor.common.ui.organize

/**
 * 空回调。
 */
internal object SxFragmentOrganizeDetailSetValueClosure1x4x1x1x3 : () -> Unit {
    override fun invoke() = Unit
}
