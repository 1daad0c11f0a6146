/*
 * Zero-argument function that hands back the Fragment passed to its constructor, unchanged, every
 * time it is called.
 */
package com.valbetor.shanxian.b.view.main.script

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ScriptLibStoreFragmentSpecialInlinedViewModelsDefaultClosure3(private val thisViewModels: Fragment) :
    Lambda<Fragment>(0),
    Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
