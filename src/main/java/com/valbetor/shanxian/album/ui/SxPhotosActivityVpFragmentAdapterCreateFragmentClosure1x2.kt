/*
 * A Function0 that forwards each invocation to the activity's onPhotoCheckCallback.
 */
package com.valbetor.shanxian.album.ui

internal class SxPhotosActivityVpFragmentAdapterCreateFragmentClosure1x2(private val receiver: SxPhotosActivity) : Function0<Unit> {
    override fun invoke() {
        receiver.onPhotoCheckCallback()
    }
}
