/*
 * Passes each data change to the base StateObserver and adds no handling.
 */
package com.valbetor.common.ui.script

import com.valbetor.core.network.StateObserver

class SxScriptDetailFragmentWantPlayClosure internal constructor() : StateObserver<Any>() {
    override fun onDataChanged(data: Any?) {
        super.onDataChanged(data)

    }
}
