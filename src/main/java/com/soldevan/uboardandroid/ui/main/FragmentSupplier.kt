/*
 * Adapts a held Fragment to a () -> Fragment producer that returns that same instance.
 */
package com.soldevan.uboardandroid.ui.main

import androidx.fragment.app.Fragment

/**
 * 生产者：持有Fragment对象
 */
internal class FragmentSupplier(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
