/*
 * Factory object; each invoke builds a new MomentMediaAdapter instance.
 */
package com.valbetor.common.ui.adapter

internal object SxScriptDetailAdapterImageAdapterClosure2 : () -> MomentMediaAdapter {
    override fun invoke(): MomentMediaAdapter = MomentMediaAdapter()
}
