/*
 * Runs a camera screen that lets the user start and stop a live session, record a video for
 * upload, or turn a camera frame into a cropped, rotated and annotated photo that is saved and
 * passed to the upload screen. Frames arrive in onFrame, are written to a temp file, compressed,
 * cropped to detected document corners in mode 1, and announced to the main thread as
 * msgCropReady, which swaps the preview for the crop layout. The scan timer and the save thread
 * touch the UI only by posting to handler, using the msg* codes as message kinds. TCP listening is
 * registered in initData and the RxBus subscription is made in onStart. onDestroy removes both,
 * along with the timer and the orientation listener.
 */
package com.soldevan.uboardandroid.ui.camera

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.hardware.SensorManager
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.provider.MediaStore
import android.view.OrientationEventListener
import android.view.Surface
import android.view.TextureView
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.isseiaoki.simplecropview.CropImageView
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.IndexZhouTextAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.getScreenSize
import com.soldevan.uboardandroid.base.getOrientation
import com.soldevan.uboardandroid.bean.ContinentModel
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.bean.tcp.ServerStopPushAction
import com.soldevan.uboardandroid.databinding.ActivityCameraBinding
import com.soldevan.uboardandroid.listener.ObjectConsumer
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.live.CameraController
import com.soldevan.uboardandroid.live.DocumentFinder
import com.soldevan.uboardandroid.ui.uploadfile.UploadPicOperateActivity
import com.soldevan.uboardandroid.utils.FileUtils
import com.soldevan.uboardandroid.utils.RandomGenerator
import com.soldevan.uboardandroid.utils.RxBus
import com.soldevan.uboardandroid.widget.CameraControlView
import com.soldevan.uboardandroid.widget.DialogFactory
import com.soldevan.uboardandroid.widget.LocateCenterHorizontalView
import com.soldevan.uboardandroid.widget.NumberProgressBar
import com.soldevan.uboardandroid.widget.PhotoDrawView
import com.soldevan.uboardandroid.widget.RectFindView

import com.isseiaoki.simplecropview.d.b
import com.isseiaoki.simplecropview.d.c_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import top.zibin.luban.Luban
import top.zibin.luban.f_2

/**
 * 文档处理相机页
 * */
@TypeTargetMarker
class CameraActivity:
    BaseActivity<ActivityCameraBinding>(),
    TextureView.SurfaceTextureListener,
    CameraController.FrameListener,
    View.OnClickListener,
    ObjectConsumer {

    /**
     * Display rotation read in initData; the value Surface.ROTATION_270 triggers
     * applyPreviewRotation.
     */
    private var rotation: Int = 0
    /**
     * Used from the Timer thread through scan and from the compression callback through
     * detectCornersFromFile and cropToFile.
     */
    lateinit var documentFinder: DocumentFinder
    lateinit var typeList: MutableList<ContinentModel>
    /**
     * Starting selector position from the "position" extra, 0 when absent.
     */
    private var initPos = 0
    /**
     * Busy dialog for the photo save. The save thread opens and closes it only through handler
     * messages, and msgCropReady also closes it.
     */
    lateinit var handlerDlg: Dialog
    /**
     * Progress dialog for a recorded-video upload. progressBar is taken from its layout when the
     * dialog is built and is filled by the RxBus subscriber.
     */
    lateinit var uploadBarDlg: Dialog
    lateinit var progressBar: NumberProgressBar
    lateinit var orientationListener: OrientationEventListener
    /**
     * Non-null only while document mode is selected and corner scanning repeats every 2000 ms.
     */
    private var timer: Timer? = null
    /**
     * Null until the preview surface exists. Every call goes through ?., so taps made before then
     * do nothing.
     */
    private var cameraHelper: CameraController? = null
    private var bitmap: Bitmap? = null
    /**
     * Set in the compression callback, read by the crop view on msgCropReady and on the done tap,
     * and deleted once the crop result is shown.
     */
    private var capturedFile: File? = null
    /**
     * Message kinds for handler. The five values must stay distinct because handleMessage branches
     * on msg.what.
     */
    private val msgRectPoints = 9
    private val msgShowDlg = 10
    private val msgHideDlg = 12
    private val msgCropReady = 11
    private val msgSaved = 13
    /**
     * Mirrors the selector position. The value 1 turns on corner cropping in onFrame.
     */
    private var operateType = 1
    /**
     * Holds at most one file, because it is cleared before each add. Element 0 is the file the
     * RxBus subscriber matches progress against.
     */
    private val sendFiles = ArrayList<SendFileInfo>()
    /**
     * Written by the save thread before it sends msgSaved, so the handler reads the path of the
     * file just written.
     */
    private var savePath: String = ""
    /**
     * Last orientation bucket from getOrientation. It is passed to capture, record and render
     * calls and is compared against to skip repeats.
     */
    private var orientation: Int = 1
    private var sendFileDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Built during construction on the main thread, so handleMessage runs there even when the
     * Timer or save thread posts.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                // Points come from ScanTask and replace the overlay's current rectangle.
                msgRectPoints -> {
                    val points = msg.obj as Array<Point>
                    mBinding.rectFindView.setRectPoints(points)
                }

                msgShowDlg -> {
                    if (!handlerDlg.isShowing){
                        handlerDlg.show()
                    }
                }

                msgHideDlg -> {
                    if (handlerDlg.isShowing){
                        handlerDlg.dismiss()
                    }
                }

                // The save thread has finished. Only a non-empty file moves on: it becomes a
                // one-item list for UploadPicOperateActivity, and this screen releases and closes.
                // A missing or empty file just leaves the user on the crop screen.
                msgSaved -> {
                    if (handlerDlg.isShowing){
                        handlerDlg.dismiss()
                    }
                    val picFile = File(savePath)
                    if (!picFile.exists() || picFile.length() == 0L){
                        return
                    }
                    sendFiles.clear()
                    //去上传界面
                    val sendInfo = SendFileInfo(RandomGenerator.nextRandomInt(), File(savePath).name, savePath,
                        File(savePath).length(), System.currentTimeMillis(), 5)
                    sendFiles.add(sendInfo)
                    startActivity(Intent(this@CameraActivity, UploadPicOperateActivity::class.java).apply {
                        putParcelableArrayListExtra("select_pic", sendFiles)
                    })
                    releaseAndFinish()
                }

                // Hides the preview, controls and result views and shows the crop view with its
                // done and rotate buttons, then loads capturedFile into it by URI.
                msgCropReady -> {
                    mBinding.rectFindView.visibility = View.GONE
                    mBinding.cameraTextureView.visibility = View.GONE
                    mBinding.cameraControlLayout.visibility = View.GONE
                    mBinding.cropResultImageView.visibility = View.GONE
                    mBinding.cropColorChooseGroup.visibility = View.GONE
                    mBinding.picCropPenImg.visibility = View.GONE
                    mBinding.picCropUploadImg.visibility = View.GONE
                    mBinding.cameraCropLayout.visibility = View.VISIBLE
                    mBinding.cameraCropImg.visibility = View.VISIBLE
                    mBinding.picCropDoneImg.visibility = View.VISIBLE
                    mBinding.picCropRotateImg.visibility = View.VISIBLE

                    if (handlerDlg.isShowing) {
                        handlerDlg.dismiss()
                    }
                    val imgUri = FileUtils.getImageUri(this@CameraActivity.applicationContext, capturedFile?: File(""))
                    mBinding.cameraCropImg.j0(imgUri).a(
                        object : c_2{
                            override fun a(e: Throwable) {

                            }

                            override fun b() {

                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Reaches here through the addTcpListener registration in initData. Only ServerStopPushAction
     * is acted on; anything else is ignored.
     */
    override fun accept2(action: Any) {
        if (action is ServerStopPushAction){
            stopAndFinish()
        }
    }

    /**
     * Same as releaseAndFinish, except it also tells the TCP peer the live session stopped.
     */
    private fun stopAndFinish(){
        MyApp.instance.tcpConnection.sendLiveStop()
        bitmap?.let {
            if (!it.isRecycled){
                it.recycle()
                bitmap = null
            }
        }
        mBinding.cropResultImageView.releaseBitmaps()
        cameraHelper?.releaseResources()
        finish()
    }

    /**
     * Used after a successful save, where no live stop should be sent.
     */
    private fun releaseAndFinish(){
        bitmap?.let {
            if (!it.isRecycled){
                it.recycle()
                bitmap = null
            }
        }
        mBinding.cropResultImageView.releaseBitmaps()
        cameraHelper?.releaseResources()
        finish()
    }

    /**
     * Rotates the preview 90° about the centre of a shortSide by longSide box, then rescales both
     * axes so the rotated content fills the same box. With shortSide 1080 and longSide 2340, the
     * rotation yields a box 2340 wide and 1080 tall. Scaling x by 1080/2340 ≈ 0.46 and y by
     * 2340/1080 ≈ 2.17 restores 1080 by 2340.
     */
    private fun applyPreviewRotation() {
        val shortSide = getScreenSize(false)
        val longSide = getScreenSize(true)
        val matrix = Matrix()
        matrix.setRotate(90f, shortSide/2f, longSide/2f)
        val scaleToFit = shortSide * 1.0f / longSide
        val scaleToLong = longSide * 1.0f / shortSide
        matrix.postScale(scaleToFit, scaleToLong, shortSide/2f, longSide/2f)
        mBinding.cameraTextureView.setTransform(matrix)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_camera
    }

    /**
     * Builds the three selector entries at positions 0, 1 and 2. Position 1 is the one that
     * enables corner scanning and cropping. initData reads typeList, so this must run before it,
     * or the lateinit access throws.
     */
    override fun initView() {
        initPos = intent.getIntExtra("position",0)
        typeList = mutableListOf()
        typeList.add(ContinentModel(0, getString(R.string.film_check_out),"1"))
        typeList.add(ContinentModel(1, getString(R.string.document_processing),"2"))
        typeList.add(ContinentModel(2, getString(R.string.AI),"3"))
    }

    override fun initObserver() {
        mBinding.cameraTextureView.surfaceTextureListener = this
        // pos is added to the current selection as an offset, so -1 moves one entry left and 1
        // moves one entry right.
        mBinding.rectFindView.setOnSwitchTypeListener(object : RectFindView.SwitchTypeListener {
            override fun onSwitchType(pos: Int) {
                mBinding.cameraTypeSelectView.moveToPosition(mBinding.cameraTypeSelectView.selectPos + pos)
            }
        })

        mBinding.closeImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                stopAndFinish()
            }
        })

        mBinding.cameraTypeSelectView.setOnSelectedPositionChangedListener(object : LocateCenterHorizontalView.OnPositionChangedListener {
            override fun onPositionChanged(selectedPosition: Int) {
                operateType = selectedPosition
                // Cancels any running scan and clears the overlay before a new mode is applied, so
                // stale corners do not stay on screen.
                if (timer !=null){
                    mBinding.rectFindView.setRectPoints(null)
                    mBinding.rectFindView.invalidate()
                    timer?.cancel()
                    timer = null
                }

                // 文档模式下定时识别文档边框
                if (selectedPosition == 1){
                    // First scan after 2000 ms, then every 2000 ms on the Timer's own thread.
                    timer = Timer()
                    timer?.schedule(ScanTask(),2000,2000)
                }
                mBinding.cameraControlView.setCurrentOperateType(operateType)
            }
        })

        mBinding.cameraControlView.setOnCameraOperateListener(object : CameraControlView.OperateListener {
            override fun onRecordFinish(upload: Boolean) {
                uploadRecordedFile(upload)
            }

            // Hides the selector and overlay while live, restarts the chronometer, and starts
            // rendering with the current orientation.
            override fun onLiveStart() {
                MyApp.instance.tcpConnection.sendLiveStart()
                mBinding.rectFindView.visibility = View.GONE
                mBinding.cameraTypeSelectView.visibility = View.GONE
                mBinding.liveTimeCountChronometer.visibility = View.VISIBLE
                mBinding.cameraSwitchImg.visibility = View.GONE
                mBinding.liveTimeCountChronometer.base = SystemClock.elapsedRealtime()
                // The time is measured right after base is set, so min is 0 and the format becomes
                // "00:" followed by the chronometer's own elapsed text.
                val time = SystemClock.elapsedRealtime() - mBinding.liveTimeCountChronometer.base
                val min = time / 1000 / 60
                mBinding.liveTimeCountChronometer.format = "0$min:%s"
                mBinding.liveTimeCountChronometer.start()
                cameraHelper?.startRendering(orientation)
            }

            // Restores the overlay and selector. The camera switch image stays hidden here too.
            override fun onLiveStop() {
                MyApp.instance.tcpConnection.sendLiveStop()
                //录制停止
                mBinding.rectFindView.visibility = View.VISIBLE
                mBinding.cameraTypeSelectView.visibility = View.VISIBLE
                mBinding.cameraSwitchImg.visibility = View.GONE
                mBinding.liveTimeCountChronometer.stop()
                mBinding.liveTimeCountChronometer.visibility = View.GONE
                cameraHelper?.stopRendering()
            }

            override fun onTakePhoto() {
                cameraHelper?.captureStillImage(orientation)
            }

            override fun onRecordStart() {
                //录制视频
                cameraHelper?.startVideoRecording(orientation)
            }

            // Runs 500 ms later on the looper of the thread that calls it. The upload dialog opens
            // only when upload is true. The recording is stopped in every case, but only an
            // existing file is wrapped as type 6 and, when upload is true, queued.
            private fun uploadRecordedFile(upload: Boolean){
                Handler().postDelayed({
                    if (!uploadBarDlg.isShowing && upload){
                        uploadBarDlg.show()
                    }
                    //录制停止
                    val path = cameraHelper?.stopRecording()?: ""
                    if (File(path).exists()){
                        sendFiles.clear()
                        //发送到客户端
                        val fileInfo = SendFileInfo(
                            RandomGenerator.nextRandomInt(),
                            File(path).name,
                            File(path).path,
                            File(path).length(),
                            System.currentTimeMillis(),
                            6
                        )
                        if (upload){
                            sendFiles.add(fileInfo)
                            // addSendFileIfAbsent gates the request, so a file already queued is
                            // not requested again.
                            if (MyApp.instance.addSendFileIfAbsent(fileInfo)){
                                MyApp.instance.tcpConnection.sendFileRequest(
                                    fileInfo.fileID, fileInfo.fileName, fileInfo.fileSize
                                )
                            }
                        }
                    }
                },500)
            }
        })

        orientationListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL){
            override fun onOrientationChanged(orientation1: Int) {
                // Unknown readings and readings that map to the current bucket are dropped, so the
                // camera and the peer hear only real changes.
                if (orientation1 == ORIENTATION_UNKNOWN){
                    return
                }
                val current: Int = getOrientation(orientation1)
                if (current == orientation){
                    return
                }
                orientation = current
                // orientation is updated even before the camera exists, but the rotation is pushed
                // only once cameraHelper is set. Buckets 1 and 9 send 0, buckets 0 and 8 send 1,
                // and other buckets send nothing to the peer.
                cameraHelper?.let {
                    it.updateRotation(orientation)
                    if (current == 1 || current == 9){
                        MyApp.instance.tcpConnection.sendOrientation(0)
                    }else if (current == 0 || current == 8){
                        MyApp.instance.tcpConnection.sendOrientation(1)
                    }
                }
            }
        }
        if (orientationListener.canDetectOrientation()){
            orientationListener.enable()
        }else{
            orientationListener.disable()
        }

        // Returns from the crop screen to the live preview without touching capturedFile.
        mBinding.cropCancelImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mBinding.cameraCropLayout.visibility = View.GONE
                mBinding.rectFindView.visibility = View.VISIBLE
                mBinding.cameraControlLayout.visibility = View.VISIBLE
                mBinding.cameraTextureView.visibility = View.VISIBLE
            }
        })

        mBinding.picCropDoneImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val imgUri = FileUtils.getImageUri(this@CameraActivity.applicationContext, capturedFile?: File(""))
                // On a successful crop, the callback below switches to the result view.
                mBinding.cameraCropImg.F(imgUri).b(
                    object : b{
                        override fun a(e: Throwable) {
                        }

                        // Shows the crop result in NORMAL mode with red preselected. Colour goes
                        // through setPenColor and the mode through setCurrentType.
                        override fun c(cropped: Bitmap) {
                            mBinding.picCropDoneImg.visibility = View.GONE
                            mBinding.picCropRotateImg.visibility = View.GONE

                            mBinding.cameraCropImg.visibility = View.GONE
                            mBinding.picCropUploadImg.visibility = View.VISIBLE
                            mBinding.picCropPenImg.visibility = View.VISIBLE
                            mBinding.cropPenRedRadio.isChecked = true
                            mBinding.cropResultImageView.visibility = View.VISIBLE
                            mBinding.cropResultImageView.setImageBitmap(cropped)
                            mBinding.cropResultImageView.setPenColor(Color.RED)
                            mBinding.cropColorChooseGroup.visibility = View.GONE
                            mBinding.cropResultImageView.setCurrentType(PhotoDrawView.DrawMode.NORMAL)
                            mBinding.picCropPenImg.setImageResource(R.drawable.img_ic_pen_close)
                            // After this, the cropped bitmap in cropResultImageView is the only
                            // copy. A new capture sets capturedFile again.
                            capturedFile?.let{
                                if (it.exists()){
                                    it.delete()
                                }
                            }
                        }
                    }
                )
            }
        })

        // Each tap rotates the crop image by 90°.
        mBinding.picCropRotateImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mBinding.cameraCropImg.x0(CropImageView.i_2.ROTATE_90D)
            }
        })

        // The palette's visibility doubles as the pen state. When it is hidden, a tap enters PEN
        // mode and shows the palette; otherwise it goes back to NORMAL and hides it.
        mBinding.picCropPenImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mBinding.cropColorChooseGroup.visibility == View.GONE){
                    mBinding.cropColorChooseGroup.visibility = View.VISIBLE
                    mBinding.cropResultImageView.setCurrentType(PhotoDrawView.DrawMode.PEN)
                    mBinding.picCropPenImg.setImageResource(R.drawable.img_ic_pen)
                }else{
                    mBinding.cropColorChooseGroup.visibility = View.GONE
                    mBinding.cropResultImageView.setCurrentType(PhotoDrawView.DrawMode.NORMAL)
                    mBinding.picCropPenImg.setImageResource(R.drawable.img_ic_pen_close)

                }
            }
        })

        // Saves the annotated result as a JPEG on a worker thread, registers it with MediaStore,
        // and lets msgSaved hand it to the upload screen.
        mBinding.picCropUploadImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taken on the main thread before the worker starts, so the worker only compresses
                // and recycles this bitmap.
                val saveBitmap = mBinding.cropResultImageView.getDrawBitmap()
                val saveThread = Thread(object : Runnable {
                    override fun run() {
                        handler.sendEmptyMessage(msgShowDlg)
                        val formatter =
                            SimpleDateFormat("yyyyMMdd_HHmmss")
                        val curDate = Date(System.currentTimeMillis())
                        val str = formatter.format(curDate)
                        // The name has one-second resolution, so two saves within the same second
                        // use the same path.
                        savePath = MyApp.instance.fileSharingDir.toString() + "/xhlk_$str.jpg"
                        val file = File(savePath)
                        try {
                            // JPEG at quality 60; use closes the stream even if compress throws.
                            FileOutputStream(file).use { out ->
                                saveBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)
                            }
                            Thread.sleep(200)
                            // Also inserts the file into the system image gallery with the title
                            // "ok".
                            MediaStore.Images.Media.insertImage(
                                contentResolver,
                                savePath, "ok", null
                            )
                            // Recycled only after both the file write and the gallery insert,
                            // since the bitmap is not needed afterwards.
                            if (!saveBitmap.isRecycled) {
                                saveBitmap.recycle()
                            }
                            // Any exception above skips this message, so the screen does not move
                            // on; the catch below closes the dialog.
                            handler.sendEmptyMessage(msgSaved)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            handler.sendEmptyMessage(msgHideDlg)
                        }
                    }
                })
                saveThread.start()
            }
        })
    }

    /**
     * Sets up the selector, dialogs and document finder, applies the 270° preview fix, and
     * registers for TCP actions handled in accept2.
     */
    override fun initData() {
        setTitleBarVisible(false)
        mBinding.cameraTypeSelectView.setHasFixedSize(true)
        mBinding.cameraTypeSelectView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        val adapter = IndexZhouTextAdapter(this, typeList,1)
        adapter.setListener(object : IndexZhouTextAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                mBinding.cameraTypeSelectView.moveToPosition(position)
            }
        })
        // The initial position is set before the adapter is attached.
        mBinding.cameraTypeSelectView.setInitPos(initPos)
        mBinding.cameraTypeSelectView.adapter = adapter
        val display = windowManager.defaultDisplay
        rotation = display.rotation
        documentFinder = DocumentFinder()
        handlerDlg = DialogFactory.createDialog(this,
            R.layout.dialog_handler_bitmap)
        uploadBarDlg = DialogFactory.createDialog(this,
            R.layout.dialog_upload_progress,
            false,
            false,
            false
        ){ _, viewHolder ->
            progressBar = viewHolder.getView(R.id.select_progress_bar) as NumberProgressBar
        }
        // Only ROTATION_270 gets the manual preview transform; other rotations keep the default.
        if (rotation == Surface.ROTATION_270){
            applyPreviewRotation()
        }
        MyApp.instance.addTcpListener(this)
    }

    /**
     * Undoes the TCP registration, the scan timer, the orientation listener and the RxBus
     * subscription before the base teardown.
     */
    override fun onDestroy() {
        MyApp.instance.removeTcpListener(this)
        timer?.cancel()
        timer = null
        orientationListener.disable()
        sendFileDisposable?.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // One subscription for the screen's life, so progress heard while stopped still arrives.
        if (sendFileDisposable != null) return
        sendFileDisposable = RxBus.get().toFlowable(SendFileInfo::class.java).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<SendFileInfo> { info ->
                if (info.fileType == 6 && sendFiles.isNotEmpty()){
                    if (info.fileID == sendFiles[0].fileID && info.fileSendStatus != 2){
                        // Percentage of bytes sent. For example, 512 of 2048 gives 0.25 × 100 =
                        // 25. If both sizes are 0, the division gives NaN, which toInt turns into
                        // 0.
                        progressBar.setProgress(((info.finishedSize * 1.0f / info.fileSize) * 100).toInt())
                    }else if (info.fileID == sendFiles[0].fileID && info.fileSendStatus == 2){
                        if (uploadBarDlg.isShowing) {
                            uploadBarDlg.dismiss()
                        }
                        MyApp.instance.tcpConnection.sendFileFinished(info.fileName)
                    }
                }
            })
    }

    /**
     * Runs on the Timer thread. It grabs the current preview image, finds document corners and
     * posts them as msgRectPoints so the overlay is updated on the main thread.
     */
    private inner class ScanTask: TimerTask(){
        override fun run() {
            val bitmap: Bitmap? = mBinding.cameraTextureView.getBitmap()
            val points: Array<Point> = documentFinder.scan(bitmap)
            val message = Message.obtain()
            message.what = msgRectPoints
            message.obj = points
            handler.sendMessage(message)
        }
    }

    /**
     * A new CameraController is made each time a surface becomes available. It is sized to the
     * surface and set to report frames to onFrame.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        cameraHelper = CameraController(this, mBinding.cameraTextureView)
        cameraHelper?.initCamera(width, height)
        cameraHelper?.setFrameListener(this)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false leaves releasing the SurfaceTexture to the app instead of the TextureView.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * Writes the raw frame bytes to a timestamped temp file in the sharing folder. On a write
     * failure it logs and returns, so no crop screen appears.
     */
    override fun onFrame(data: ByteArray?) {
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss")
        val curDate = Date(System.currentTimeMillis())
        val str = formatter.format(curDate)
        val tempPath = MyApp.instance.fileSharingDir.toString() + "/tmp_$str.jpg"
        val file = File(tempPath)
        try {
            FileOutputStream(file).use { out ->
                // A null frame throws here; it is logged and the frame is skipped.
                out.write(data!!, 0, data.size)
                out.flush()
                out.close()
            }
            // The compression step starts only after this pause, on the file just written.
            Thread.sleep(200)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Compresses the temp file, filtering paths through NotGifPredicate. The result reaches
        // the callback below as a new file.
        Luban.j(this@CameraActivity)
            .k(file)
            .i(1024)
            .h(NotGifPredicate)
            .l(object : f_2 {
                override fun onStart() {

                }

                override fun b(file: File) {
                    // In document mode (position 1) the frame is cropped to the four detected
                    // corners. With fewer than four corners or after an IOException the uncropped
                    // frame is used.
                    // msgCropReady is sent in every case.
                    if (operateType == 1){
                        // Set before corner detection, so a failed crop still leaves the
                        // compressed frame to show.
                        capturedFile = file
                        val points: Array<Point>? = documentFinder.detectCornersFromFile(file.absolutePath)
                        if (points != null && points.size == 4) {
                            try {
                                capturedFile = documentFinder.cropToFile(file.absolutePath, points)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }else{
                        capturedFile = file
                    }
                    handler.sendEmptyMessage(msgCropReady)
                }

                override fun a(e: Throwable?) {

                }
            }).j()
    }

    override fun onClick(v: View?) {

    }

    /**
     * The base call runs first, then the camera and result view resources are freed. No live stop
     * is sent on this path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        bitmap?.let {
            if (!it.isRecycled){
                it.recycle()
                bitmap = null
            }
        }

        mBinding.cropResultImageView.releaseBitmaps()
        cameraHelper?.releaseResources()
    }

    /**
     * Only the "finishLive" code is handled. It stops live on the peer and locally, then closes
     * the screen.
     */
    override fun onReceiveEvent(msg: EventMessage) {
        when(msg.code){
            "finishLive" -> {
                MyApp.instance.tcpConnection.sendLiveStop()
                cameraHelper?.stopRendering()
                finish()
            }
        }

    }

}
