package com.valbetor.common.ui.script

import android.view.View
import com.valbetor.core.view.SXDialog

/**
 * Dialog click handler that does nothing.
 */
internal object SxScriptDetailFragmentOnClickClosure : (SXDialog, View) -> Unit {
    /**
     * Kept as a single object, so every dialog that uses this handler shares one instance.
     */
    override fun invoke(dialog: SXDialog, view: View) {

    }
}
