/*
 * Function object that returns the fragment it was built with, the same instance on every call.
 */
package com.valbetor.shanxian.b.view.login

import androidx.fragment.app.Fragment

class LoginFragmentSpecialInlinedViewModelsDefaultClosure(
	private val thisViewModels: Fragment
) : () -> Fragment {
	override fun invoke(): Fragment = thisViewModels
}
