/*
 * Keeps the state of the slide deck being presented (file name, cache directory, page count,
 * current page and page list) and republishes it on four LiveData streams whose Data values carry
 * string keys. Replies arrive through accept2. A slide mode response resets the state for a new
 * file, prepares an empty cache directory and opens page 1. Data responses are then saved there as
 * JPEGs and announced page by page. Since cacheDir is set only by a slide mode response, saved
 * pages rely on one having arrived first; the public methods just send requests through
 * ProtocolClient.
 */
package com.soldevan.uboardandroid.ui.ppt

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.PageBean
import com.soldevan.uboardandroid.bean.tcp.PptDataResponseAction
import com.soldevan.uboardandroid.bean.tcp.PptExitShowAction
import com.soldevan.uboardandroid.bean.tcp.PptLabelAreaRspAction
import com.soldevan.uboardandroid.bean.tcp.PptPageTurningRspAction
import com.soldevan.uboardandroid.bean.tcp.PptSlideModeResponseAction
import com.soldevan.uboardandroid.bean.tcp.PptTouchPointerAction
import com.soldevan.uboardandroid.net.ProtocolClient
import com.soldevan.uboardandroid.utils.FileUtils
import java.io.File
import java.io.IOException

class PptPreviewViewModel @ViewModelInject constructor(
    private val tcpConnection : ProtocolClient,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel() {
    /**
     * The trailing separator lets a file stem be appended directly when the cache directory is
     * built.
     */
    private val cacheRoot = MyApp.instance.appDir+"/"
    /* 当前正在演示的ppt名称 */
    private var fileName = ""
    /* ppt缓存地址 */
    private var cacheDir = ""

    /*ppt 控制参数*/
    private var pageCount = 0
    /**
     * Capped at pageCount wherever it is set, but not checked against a lower bound.
     */
    private var curPage = 0
    /**
     * Holds one PageBean per page number 1..pageCount and is rebuilt only when a different file
     * starts.
     */
    private val pages  = mutableListOf<PageBean>()
    private val mainHandler = Handler(Looper.getMainLooper())

    val eventLiveData: MutableLiveData<Data> by lazy {
        MutableLiveData<Data>()
    }
    val curPageLiveData: MutableLiveData<Data> by lazy {
        MutableLiveData<Data>()
    }
    val pageCountLiveData: MutableLiveData<Data> by lazy {
        MutableLiveData<Data>()
    }
    val sizeLiveData: MutableLiveData<Data> by lazy {
        MutableLiveData<Data>()
    }

    /**
     * Each type check is independent, and a non-zero response code ends handling with a failure or
     * exit event, or silently.
     */
    override fun accept2(action: Any) {
        if (action is PptLabelAreaRspAction) {
            if(action.rspCode != 0) {
                eventLiveData.postValue(Data("downLoadFailed",action))
                return
            }
            requestPageData()
        }
        if(action is PptSlideModeResponseAction) {
            if(action.responseCode != 0) {
                eventLiveData.postValue(Data("downLoadFailed",action))
                return
            }
            // A repeated response for the same file is ignored, so the existing page list and
            // cached images stay as they are.
            if (TextUtils.isEmpty(fileName)||fileName.compareTo(action.fileName) != 0) {
                /*不是当前PPT时重新初始化*/
                pageCount = action.pages
                val page = action.curPage
                // For example, pages = 10 and a reported page of 12 gives curPage = 10.
                curPage = if(page > pageCount) pageCount else page
                pages.clear()
                // A page count of 0 gives an empty range and an empty page list.
                for (position in 1..pageCount) {
                    pages.add(PageBean(position))
                }
                // The page list and each page's image are delivered in order (postValue keeps only the
                // last of a quick batch, and an image before its list can't find its slot).
                mainHandler.post { eventLiveData.value = Data("pageData",pages) }
                pageCountLiveData.postValue(Data("mPptPages", pageCount)) /*通知PPT总页数*/
                curPageLiveData.postValue(Data("mCurPage", curPage)) /*通知PPT当前页*/
                sizeLiveData.postValue(Data("widthAndHeight", action))
                // For example, "deck.pptx" gives cacheRoot + "deck"; a name without a dot is used
                // whole.
                val dir = cacheRoot+action.fileName.substringBefore('.')
                // The check runs before fileName and cacheDir are assigned, so a rejected name
                // leaves both at their previous values and the same file name is re-initialised
                // next time.
                if (!isInsideCacheRoot(dir)) {
                    eventLiveData.postValue(Data("downLoadFailed",action))
                    return
                }
                fileName = action.fileName
                cacheDir = dir
                // An existing directory is emptied so images from an earlier show under the same
                // stem are not shown again.
                if (FileUtils.isExistingDirectory(cacheDir))
                    FileUtils.deleteDirContents(cacheDir)
                else if (!FileUtils.ensureDirectory(cacheDir)) {
                    eventLiveData.postValue(Data("downLoadFailed",action))
                    return
                }
                openPptPage(1) /*打开第一页*/
            }
        }
        if(action is PptDataResponseAction) {
            if(action.rspCode != 0) {
                eventLiveData.postValue(Data("downLoadFailed",action))
                return
            }
            val page = action.pageNo
            FileUtils.saveJpeg(cacheDir, page, action.data)
            // The image is written even when the page number is above pageCount, but only pages
            // within pageCount are announced.
            if (page <= pageCount) mainHandler.post { eventLiveData.value = Data("mPptData",PageBean(page,"${cacheDir}/${page}.jpg")) }
        }
        if (action is PptPageTurningRspAction) {
            if(action.rspCode != 0) {
                eventLiveData.postValue(Data("updatePageFailed",action))
                return
            }
            val page = action.curPage
            /*更新页码*/
            if(curPage != page) {
                curPage = if(page > pageCount) pageCount else page
                curPageLiveData.postValue(Data("mCurPage", curPage)) /*通知PPT当前页*/
                eventLiveData.postValue(Data("updatePageSuccess",action)) /*修改UI*/
            }
        }
        if(action is PptExitShowAction) {
            if(action.rspCode != 0) return
            eventLiveData.postValue(Data("exit",action))
        }
        if(action is PptTouchPointerAction) {
            if(action.rspCode != 0) return
            eventLiveData.postValue(Data("drawLine",action))
        }
    }
    /**
     * Canonical paths resolve ".." and links before comparing. For example, with root /a/app the
     * prefix is /a/app/, so /a/app/../x becomes /a/x and fails, and the root itself fails the
     * length test. An IOException counts as outside.
     */
    private fun isInsideCacheRoot(dir: String): Boolean {
        return try {
            val root = File(cacheRoot).canonicalFile
            val target = File(dir).canonicalFile
            val prefix = if (root.path.endsWith(File.separator)) root.path else root.path + File.separator
            target.path.startsWith(prefix) && target.path.length > prefix.length
        } catch (e: IOException) {
            false
        }
    }
    /**
     * This and each method below forward their arguments to one ProtocolClient call, and the
     * replies come back through accept2.
     */
    fun requestSlideState() {
        tcpConnection.sendCommand205()
    }
    fun requestPageData() {
        tcpConnection.sendCommand204()
    }
    /**
     * Called internally after a new file's cache directory is ready, always with page 1.
     */
    fun openPptPage(page: Int) {
        tcpConnection.sendValue516(page)
    }
    fun requestPageMode(mode: Int) {
        tcpConnection.sendValue208(mode)
    }
    fun sendTouchPointer(x: Int,y: Int,planarScale: Int) {
        tcpConnection.sendTriple220(x,y,planarScale)
    }
    fun sendPenColor(color: Int) {
        tcpConnection.sendValue207(color)
    }
    fun sendDrawing(x: Int,y: Int) {
        tcpConnection.sendPair217(x,y)
    }
    fun sendEraser(size: Int) {
        tcpConnection.sendValue223(size)
    }
    fun sendPageTurn(page: Int) {
        tcpConnection.sendValue209(page)
    }
    fun requestPageLoad(page: Int) {
        tcpConnection.sendValue206(page)
    }
    fun requestPageDownload(page: Int) {
        tcpConnection.sendValue222(page)
    }
}
