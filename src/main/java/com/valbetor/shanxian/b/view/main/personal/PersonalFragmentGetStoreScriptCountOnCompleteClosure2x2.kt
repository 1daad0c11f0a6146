/*
 * A stateless dialog click handler, shared as a single object, that does nothing.
 */
package com.valbetor.shanxian.b.view.main.personal

import android.view.View
import com.valbetor.core.view.SXDialog

internal object PersonalFragmentGetStoreScriptCountOnCompleteClosure2x2 : (SXDialog, View) -> Unit {

    override fun invoke(dialog: SXDialog, anchor: View) {
    }
}
