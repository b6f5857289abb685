/*
 * Wraps RxPermissions requests for fragments and activities in plain Kotlin callbacks. The Boolean
 * variants pass each Boolean their subscription emits straight to the listener through a small
 * Consumer. The detailed variants go through requestWithResults, which hands the caller a fresh
 * PermissionCallbacks to fill in. It then subscribes a PermissionsResultConsumer that sorts each
 * per-permission result into a granted or a denied list and calls both callbacks once every
 * requested permission has answered.
 */
package com.soldevan.uboardandroid.utils

import android.Manifest
import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

object PermissionUtils {
    /** The callers reach this object as PermissionUtils.instance too. */
    @JvmField
    val instance: PermissionUtils = this

    /**
     * The default set, used only by requestDefaultPermissions: camera, external storage write and
     * read, and fine location.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    fun requestDefaultPermissions(activity: FragmentActivity, listener:(PermissionCallbacks) -> Unit) {
        requestWithResults(rxPermissions = RxPermissions(activity), permissions = permissions, listener)
    }

    fun requestRecordAudio(fragment: Fragment, listener: (Boolean) -> Unit) {
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        requestPermissions(fragment, permissions, listener)
    }

    fun requestRecordAudio(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        requestPermissions(activity, permissions, listener)
    }

    fun requestCamera(fragment: Fragment, listener: (Boolean) -> Unit) {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        requestPermissions(fragment, permissions, listener)
    }

    fun requestStorage(fragment: Fragment, listener: (Boolean) -> Unit) {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermissions(fragment, permissions, listener)
    }

    fun requestStorage(activity: FragmentActivity, listener: (Boolean) -> Unit) {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermissions(activity, permissions, listener)
    }

    /**
     * The Disposable returned by subscribe is dropped, hence the CheckResult suppression. The
     * listener gets each Boolean the stream emits.
     */
    @SuppressLint("CheckResult")
    fun requestPermissions(fragment: Fragment, permissions: Array<String>, listener: (Boolean) -> Unit) {
        RxPermissions(fragment)
            .o(*permissions) // 弹出权限请求框
            .subscribe(FragmentResultConsumer(listener))
    }

    @SuppressLint("CheckResult")
    fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, listener: (Boolean) -> Unit) {
        RxPermissions(activity)
            .o(*permissions) // 弹出权限请求框
            .subscribe(ActivityResultConsumer(listener))
    }

    fun requestPermissionDetails(fragment: Fragment, permissions: Array<String>, listener: (PermissionCallbacks) -> Unit) {
        requestWithResults(rxPermissions = RxPermissions(fragment), permissions = permissions, listener)
    }

    fun requestPermissionDetails(activity: FragmentActivity, permissions: Array<String>, listener: (PermissionCallbacks) -> Unit) {
        requestWithResults(rxPermissions = RxPermissions(activity), permissions = permissions, listener)
    }

    @SuppressLint("CheckResult")
    private fun requestWithResults(rxPermissions: RxPermissions, permissions: Array<String>, listener: (PermissionCallbacks) -> Unit) {
        val callbacks = PermissionCallbacks()
        // The listener runs synchronously before the subscription, so it must set onGranted and
        // onDenied right away. A setter called later can be too late for results that are already
        // delivered.
        listener(callbacks)
        // Fresh lists for each request, so results from separate requests never mix.
        val granted = ArrayList<Permission>()
        val denied = ArrayList<Permission>()
        rxPermissions.p(*permissions)
            .subscribe(PermissionsResultConsumer(granted, denied, permissions, callbacks))
    }

    /**
     * This consumer and FragmentResultConsumer only forward the value to the listener; they differ
     * in name alone.
     */
    private class ActivityResultConsumer(private val listener: (Boolean) -> Unit): Consumer<Boolean> {
        override fun accept(granted: Boolean) {
            listener(granted)
        }
    }

    private class FragmentResultConsumer(private val listener: (Boolean) -> Unit): Consumer<Boolean> {
        override fun accept(granted: Boolean) {
            listener(granted)
        }
    }

    // Collects one result per permission and reports both lists once all have arrived
    private class PermissionsResultConsumer(
        private val granted: MutableList<Permission>,
        private val denied: MutableList<Permission>,
        private val permissions: Array<String>,
        private val callbacks: PermissionCallbacks
    ): Consumer<Permission> {

        /**
         * A result whose b flag is true counts as granted, and any other counts as denied.
         */
        override fun accept(permission: Permission) {
            if (permission.b) {
                granted.add(permission)
            } else {
                denied.add(permission)
            }
            // Completion is found by count. With the four default permissions, the fourth result
            // calls onGranted and then onDenied, each with its list as an array, even when that
            // array is empty. A callback that was never set is skipped by ?.let.
            if (granted.size + denied.size == permissions.size) {
                callbacks.getOnGranted()?.let { it(granted.toTypedArray()) }
                callbacks.getOnDenied()?.let { it(denied.toTypedArray()) }
            }
        }
    }

    /**
     * Holder for the two result handlers. Both start as null, and a handler that is never set
     * means its list is not reported.
     */
    class PermissionCallbacks {
        private var onGranted: ((Array<Permission>) -> Unit)? = null

        private var onDenied: ((Array<Permission>) -> Unit)? = null

        fun getOnGranted(): ((Array<Permission>) -> Unit)? {
            return onGranted
        }

        fun getOnDenied(): ((Array<Permission>) -> Unit)? {
            return onDenied
        }

        fun setOnGranted(action: (Array<Permission>) -> Unit) {
            this.onGranted = action
        }

        fun setOnDenied(action: (Array<Permission>) -> Unit) {
            this.onDenied = action
        }
    }
}
