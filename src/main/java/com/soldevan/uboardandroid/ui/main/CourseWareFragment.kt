/*
 * Shows either a logged-out screen or the cloud courseware screen inside one container, by holding
 * both as child fragments and hiding one of them. On first setup, initView creates both fragments,
 * adds them to the container and hides one depending on the stored phone value. After the fragment
 * is recreated, it reuses the pair that the child fragment manager restored. Later, onReceiveEvent
 * swaps which fragment is visible on login and logout events. Screen density is adapted by width
 * on resume and whenever the fragment becomes visible.
 */
package com.soldevan.uboardandroid.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseFragment
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.databinding.FragmentCourseWareBinding
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.utils.DisplayUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

@TypeTargetMarker
class CourseWareFragment : BaseFragment<FragmentCourseWareBinding>(), CustomAdapt {

    /**
     * These are assigned only in initView, so onReceiveEvent and refreshCloudFragment need
     * initView to have run first; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mUnLoginFragment: UnLoginFragment
    lateinit var mCloudFragment: CloudFragment

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_ware
    }

    /**
     * AutoSize uses this as the design width in dp, because isBaseOnWidth returns true.
     */
    override fun getSizeInDp(): Float {
        return DisplayUtils.getPhoneWidthLevel().toFloat()
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun initObserver() {
    }

    override fun initData() {

    }

    override fun initView() {
        // Inside apply, classLoader is the Context's class loader, and return@apply leaves only
        // this block. If context is null, nothing is created or assigned.
        context?.apply {
            // Child fragments restored by the fragment manager are reused with their hidden state
            val restoredUnLogin = childFragmentManager.fragments.filterIsInstance<UnLoginFragment>().firstOrNull()
            val restoredCloud = childFragmentManager.fragments.filterIsInstance<CloudFragment>().firstOrNull()
            // Restored fragments are reused only when both are found; otherwise fresh instances of
            // both are created and added.
            if (restoredUnLogin != null && restoredCloud != null) {
                mUnLoginFragment = restoredUnLogin
                mCloudFragment = restoredCloud
                return@apply
            }
            // Child fragments are instantiated through FragmentFactory with an empty argument bundle
            val unLoginArgs = Bundle()
            val unLoginInstance: Fragment = FragmentFactory.loadFragmentClass(
                classLoader,
                UnLoginFragment::class.java.name
            ).getConstructor().newInstance()
            // The arguments bundle gets the fragment's own class loader, so any Parcelable placed
            // in it later unmarshals with the right loader.
            unLoginArgs.classLoader = unLoginInstance.javaClass.classLoader
            unLoginInstance.arguments = unLoginArgs
            mUnLoginFragment = unLoginInstance as UnLoginFragment

            val cloudArgs = Bundle()
            val cloudInstance: Fragment = FragmentFactory.loadFragmentClass(
                classLoader,
                CloudFragment::class.java.name
            ).getConstructor().newInstance()
            cloudArgs.classLoader = cloudInstance.javaClass.classLoader
            cloudInstance.arguments = cloudArgs
            mCloudFragment = cloudInstance as CloudFragment

            // Both fragments go into the same container in one transaction. An empty stored phone
            // hides the cloud fragment and leaves the logged-out screen showing; any other value
            // hides the logged-out screen.
            childFragmentManager.beginTransaction().add(R.id.mContainer,mUnLoginFragment)
                .add(R.id.mContainer,mCloudFragment).hide(
                    if (SharedPrefs.readString("phone") == ""){
                        mCloudFragment
                    }else{
                        mUnLoginFragment
                    }

                ).commit()
        }

    }

    override fun onReceiveEvent(msg: EventMessage) {
        when(msg.code){
            "login"->{
                // commitAllowingStateLoss lets the swap apply even after state has been saved. A
                // login event must carry a Boolean, or the cast throws; for example, data true
                // shows the cloud fragment and also resets it to all courseware.
                childFragmentManager.beginTransaction().hide(mUnLoginFragment).show(mCloudFragment).commitAllowingStateLoss()
                if (msg.data as Boolean)
                    refreshCloudFragment()
            }
            "loginOut"->{
                childFragmentManager.beginTransaction().hide(mCloudFragment).show(mUnLoginFragment).commitAllowingStateLoss()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        // Density is converted before super.onResume so that the resumed views measure with the
        // adapted metrics.
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(super.getResources(), this);
        super.onResume()
    }

    fun refreshCloudFragment(){
        mCloudFragment.resetToAllCourseware()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            // This repeats the density conversion when a pager makes this page visible, because
            // onResume may not run again then.
            AutoSizeCompat.autoConvertDensityOfCustomAdapt(super.getResources(), this)
        }
    }
}
