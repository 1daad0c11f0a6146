/*
 * Click listener that opens the organize detail screen for one team and passes its teamId as a
 * string, with a null id becoming "0". The navigation graph and start fragment are looked up by
 * resource name at runtime, and one package variant uses a different graph name. Exceptions are
 * printed rather than thrown.
 */
package com.valbetor.shanxian.im.view.chat

import android.view.View
import androidx.core.os.bundleOf
import com.valbetor.core.view.NavActivity
import com.valbetor.shanxian.model.OrganizeDetailBean
import java.util.concurrent.atomic.AtomicReference

class ChatFragmentGroupOrganizeClosure2x1(
    private val last: AtomicReference<Long?>,
    private val fragment: ChatFragment,
    private val bean: OrganizeDetailBean
) :View.OnClickListener {
    override fun onClick(v: View?) {

        // Ignore clicks that follow the previous one within 500 ms
        val last = (System.currentTimeMillis() - (last.get() ?: 0L))
        // The time is stored even for dropped clicks, so rapid tapping keeps pushing back the next
        // accepted click.
        this.last.set(System.currentTimeMillis())
        if (last < 500){
            return
        }

        try {
            NavActivity.startUp(
                fragment.requireContext(),
                fragment.requireContext().resources.getIdentifier(if (fragment.requireContext().packageName == "com.valbetor.shanxian.b") "nav_details" else "organize_navigation","navigation",fragment.requireContext().packageName),
                bundleOf("teamId" to (bean.teamId ?: 0L).toString()),
                fragment.requireContext().resources.getIdentifier("fragment_organize_detail","id",fragment.requireContext().packageName))
        }catch (e :Exception){
            e.printStackTrace()
        }
    }
}
