/*
 * Supplies the photo screen's binding for an activity, in a form usable as a lazy initializer.
 * Each invoke inflates a new binding and replaces the activity's content view, so calling it twice
 * yields two different bindings.
 */
package com.valbetor.shanxian.album.ui

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.valbetor.shanxian.album.databinding.ActivitySxPhotosBinding

class SxPhotosActivitySpecialInlinedInflateClosure(
    private val activity: Activity
) : Function0<ActivitySxPhotosBinding> {
    // Inflates the binding reflectively and sets it as the activity's content view
    override fun invoke(): ActivitySxPhotosBinding {
        // getMethod throws NoSuchMethodException if the binding class has no static
        // inflate(LayoutInflater), and the cast throws ClassCastException if it returns another
        // type.
        return (ActivitySxPhotosBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivitySxPhotosBinding).also {
            activity.setContentView(it.root)
        }
    }
}
