/*
 * Returns a new list of the minute values "00" and "30" on every call.
 */
package com.valbetor.common.ui.organize.publish

internal object SxPublishOrganizeFragmentV2MinutesClosure2 : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf("00", "30")
    }
}
