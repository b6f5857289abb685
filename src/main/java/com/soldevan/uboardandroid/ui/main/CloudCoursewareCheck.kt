/*
 * Chooses between opening a local copy of the fragment's selected cloud courseware and downloading
 * it again, by comparing its download record timestamp with the time given to the constructor.
 * Opening launches CloudPortraitActivity, while downloading sets fragment flags and the URL and
 * then requests a temporary Aliyun access token.
 */
package com.soldevan.uboardandroid.ui.main

import android.os.Bundle
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.download.DownloadTaskManager
import com.soldevan.uboardandroid.m.PathConfig
import com.soldevan.uboardandroid.ui.cloud.CloudPortraitActivity

class CloudCoursewareCheck(private val observer: DataObserver, private val time: Long) {

    /**
     * 本地记录的时间戳比给定时间新时直接打开课件，否则重新下载
     */
    suspend fun checkCourseware() {
        val cloudId = observer.fragment.nowSelectedCourseWareBean.id
        // Null means no download record exists, which leads to the full-download branch.
        val info = DownloadTaskManager.getCoursewareById(cloudId)
        if (null != info) {
            // The record must be strictly newer: with time 1000, a timestamp of 1200 opens the
            // file, while 1000 downloads again.
            if (time < info.timestamp) {
                // No separators are added between the parts, so id 7 and name Math end in
                // 7Math.ubc.
                val dPath = PathConfig.INSTANCE.getUserDir() + observer.fragment.nowSelectedCourseWareBean.id + observer.fragment.nowSelectedCourseWareBean.coursewareName + ".ubc"
                observer.fragment.nowSelectedCourseWareBean.isCollect = 1
                // Without an attached activity, navigation is skipped, but the dialog is still
                // dismissed.
                observer.fragment.activity?.let {
                    navigateTo(it, CloudPortraitActivity::class.java, Bundle().apply {
                        putParcelable("bean", observer.fragment.nowSelectedCourseWareBean)
                        putString("path", dPath)
                        putBoolean("parse", true)
                    })
                }
                observer.fragment.loadingDialog?.dismiss()
            } else {
                observer.fragment.isDownloadAll = false
                observer.fragment.isInitiativeDownLoad = true
                // True only here, where a stale record exists; the no-record branch sets it false.
                observer.fragment.isDownLoadLocal = true
                observer.fragment.downLoadUrl = observer.fragment.nowSelectedCourseWareBean.coursewareUrl
                observer.fragment.viewModel.getAliyunTempAcessToken()
            }
        } else {
            observer.fragment.isDownloadAll = false
            observer.fragment.isInitiativeDownLoad = true
            observer.fragment.isDownLoadLocal = false
            observer.fragment.downLoadUrl = observer.fragment.nowSelectedCourseWareBean.coursewareUrl
            observer.fragment.viewModel.getAliyunTempAcessToken()
        }
    }
}
