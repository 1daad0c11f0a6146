/*
 * A callback that does nothing when invoked and simply returns Unit.
 */
package com.valbetor.common.ui.organize

/**
 * 空回调。
 */
internal object SxFragmentOrganizeDetailOnInitViewClosure1x3 : () -> Unit {
    override fun invoke() = Unit
}
