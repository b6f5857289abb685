/*
 * Runs a push-to-talk voice assistant screen. Holding the voice button starts the speech
 * recognizer, and its streamed partial results are merged into one `recognizedText`. Releasing the
 * button waits briefly, then routes that text through `VoiceCommandRouter` to whiteboard page
 * actions, tool openings or activity launches via `AiViewModel`, and appends user and assistant
 * messages to the chat list. `recognizedText` and `resultMap` are shared between the recognizer
 * callback and the handlers, and are cleared after each handled utterance, either in
 * `processRecognizedInput` or, for interactive commands, in `handle` once a class state response
 * arrives.
 */
package com.soldevan.uboardandroid.ui.ai

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.AiMsgAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.getGreeting
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.loadCircleResourceImage
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.AiMsg
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassStateAction
import com.soldevan.uboardandroid.databinding.ActivityAiassistantBinding
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker
import com.soldevan.uboardandroid.ui.poll.ClassListActivity
import com.soldevan.uboardandroid.utils.ResultTextUtils
import com.soldevan.uboardandroid.utils.VoiceCommandRouter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * filename: AIAssistantActivity
 * description: AI 助手页面的 Activity 类
 */
@RuntimeTypeMarker
@AndroidEntryPoint
class AIAssistantActivity : Hilt_AIAssistantActivity<ActivityAiassistantBinding>() {
    private val aiViewModel: AiViewModel by viewModels()
    lateinit var mIat: SpeechRecognizer
    lateinit var adapter: AiMsgAdapter
    /**
     * Keyed by the segment number "sn". The instance is a `LinkedHashMap`, so iterating it yields
     * segments in insertion order, which the concatenation in `parseRecognitionResult` relies on.
     */
    var resultMap: HashMap<String, String> = LinkedHashMap()
    var recognizedText = ""

    /**
     * The same list instance is handed to `AiMsgAdapter`, so additions here only show after
     * `notifyDataSetChanged`.
     */
    var messages: ArrayList<AiMsg> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_aiassistant
    }

    override fun initView() {
        aiViewModel.startAIAssistant()
    }

    /**
     * Merges one streamed recognizer result into `resultMap` and rebuilds `recognizedText` from
     * every stored segment.
     */
    private fun parseRecognitionResult(result: RecognizerResult) {
        val text: String = ResultTextUtils.extractText(result.resultString)
        var sn = ""
        var pgs: String? = null
        var rg: String? = null
        // If parsing fails, `sn` stays "" and `pgs` stays null, so the text is stored under the
        // key "" and no replacement happens.
        try {
            val resultJson = JSONObject(result.resultString)
            sn = resultJson.optString("sn")
            pgs = resultJson.optString("pgs")
            rg = resultJson.optString("rg")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // "rpl" replaces the earlier partial results in the range given by "rg"
        if (pgs == "rpl") {
            rg = rg!!.replace("[", "")
            rg = rg.replace("]", "")
            // Example: `rg` "[2,4]" becomes "2,4", splits into begin 2 and end 4, and the loop
            // removes keys "2", "3" and "4".
            val array: Array<String> = rg.split(",").toTypedArray()
            val begin: Int = array[0].toInt()
            val end: Int = array[1].toInt()
            for (i in begin..end) {
                resultMap.remove(i.toString())
            }
        }
        // A `put` on a key already present keeps that key's original position in the
        // `LinkedHashMap`; only removed-then-reinserted keys move to the end.
        resultMap[sn] = text
        val resultBuffer = StringBuffer()
        for (s in resultMap.keys) {
            resultBuffer.append(resultMap[s])
        }
        recognizedText = resultBuffer.toString()
    }

    private val recognizerListener: RecognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray?) {
        }

        override fun onBeginOfSpeech() {
        }

        override fun onEndOfSpeech() {
        }

        // `recognizedText` is rebuilt from the whole map on each callback, so after any result it
        // holds the full text so far.
        override fun onResult(results: RecognizerResult, islast: Boolean) {
            Log.d("hd", results.resultString)
            recognizedText = ""
            parseRecognitionResult(results)
        }

        override fun onError(error: SpeechError?) {
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }
    }

    /**
     * Appends a reply with type 0 (assistant side, as opposed to 1 for the user); the caller
     * refreshes the adapter.
     */
    private fun addUnrecognizedReply() {
        aiViewModel.aiRecognitionFail()
        val aiText = "I'm sorry，I didn't catch your meaning"
        val aiMsg = AiMsg(aiText, 0)
        messages.add(aiMsg)
    }

    /**
     * The 500 ms delay follows `stopListening`, giving the recognizer time to deliver trailing
     * results. The runnable goes to the calling thread's looper, which is the main thread here,
     * since the touch listener calls this.
     */
    private fun processRecognizedInput() {
        Handler().postDelayed({
            // Empty text reports failure to the view model without adding any chat message.
            if (!TextUtils.isEmpty(recognizedText)) {
                val msg = AiMsg(recognizedText, 1)
                messages.add(msg)
                // Matching uses the lowercased, trimmed text, while the chat message and
                // `sendAIExplain` use the text as recognized.
                if (VoiceCommandRouter.matchCommand(
                        this,
                        recognizedText.lowercase(Locale.getDefault()).trim()
                    )
                ) {
                    // Interactive commands return early: the user message is added but not shown,
                    // and the reply, refresh and reset of `recognizedText`/`resultMap` are left to
                    // `handle` when the class state response arrives.
                    if (VoiceCommandRouter.isInteractiveCommand()) {
                        aiViewModel.setClassOnline()
                        return@postDelayed
                    } else if (VoiceCommandRouter.isPageActionCommand()) {
                        // Page target codes 0 to 8 map to set-page, next, previous, add, delete,
                        // copy, revoke, recover and save; any other code does nothing.
                        when (VoiceCommandRouter.getPageTarget()) {
                            0 -> aiViewModel.setWhiteBoardPage(VoiceCommandRouter.getPageNumber())
                            1 -> aiViewModel.nextWhiteBoardPage()
                            2 -> aiViewModel.previousWhiteBoardPage()
                            3 -> aiViewModel.addWhiteBoardPage()
                            4 -> aiViewModel.deleteWhiteBoardPage()
                            5 -> aiViewModel.copyWhiteBoardPage()
                            6 -> aiViewModel.revokeWhiteBoardPage()
                            7 -> aiViewModel.recoverWhiteBoardPage()
                            8 -> aiViewModel.saveWhiteBoardPage()
                        }
                    }
                    // Checked independently of the page action branch, so one utterance can
                    // trigger both. Ordinals without a branch, such as 10 or 11, open nothing but
                    // still get the success reply below.
                    if (VoiceCommandRouter.hasOrdinalCommand()) {
                        val ordinal = VoiceCommandRouter.getOrdinal()
                        when (ordinal) {
                            2 -> aiViewModel.openToolBoard()
                            3 -> aiViewModel.openToolScoreboard()
                            4 -> aiViewModel.openToolClock()
                            5 -> aiViewModel.openToolCalendar()

                            6 -> aiViewModel.openToolFestival()
                            7 -> aiViewModel.openToolMemoryCard()

                            8 -> aiViewModel.openToolCurtain()
                            9 -> aiViewModel.openToolPaint()

                            12 -> aiViewModel.openToolPeriodicTable()
                            13 -> aiViewModel.openToolKeyboard()
                        }
                    }
                    aiViewModel.aiRecognitionSuccess()
                    aiViewModel.sendAIExplain(recognizedText)
                    val aiText = VoiceCommandRouter.getMessage()
                    val targetActivity = VoiceCommandRouter.getTargetActivity()
                    val aiMsg = AiMsg(aiText, 0)
                    messages.add(aiMsg)
                    if (targetActivity != null) {
                        val intent = Intent(this, targetActivity)
                        startActivity(intent)
                    }
                } else {
                    addUnrecognizedReply()
                }
            } else {
                aiViewModel.aiRecognitionFail()
            }
            // Scrolling is posted so it runs after the list has been laid out with the new
            // messages.
            adapter.notifyDataSetChanged()
            mBinding.scrollView.post { mBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
            // Clearing here makes the next press start from an empty buffer instead of appending
            // to this utterance.
            recognizedText = ""
            resultMap.clear()
        }, 500)
    }

    private fun startListening() {
        mIat.startListening(recognizerListener)
    }

    private fun stopListening() {
        mIat.stopListening()
    }

    /**
     * The init callback reports asynchronously; parameters are set right after creation regardless
     * of the outcome, and a nonzero code only shows a toast.
     */
    private fun initRecognizer() {
        mIat = SpeechRecognizer.createRecognizer(
            this@AIAssistantActivity
        ) { code ->
            Log.d("hd", "SpeechRecognizer init() code = $code")
            if (code != 0) {
                // 初始化失败
                Toast.makeText(
                    this@AIAssistantActivity,
                    "Speech recognition initialization failed", Toast.LENGTH_LONG
                ).show()
            }
        }
        // 清空参数
        mIat.setParameter("cloud_grammar", null)
        mIat.setParameter("subject", null)
        // 设置返回结果格式
        mIat.setParameter("result_type", "json")
        // 设置听写引擎
        mIat.setParameter("engine_type", "cloud")
        // Only the country code "CN" selects "zh_cn"; every other locale, including ones with no
        // country, gets "en_us".
        val locale = this.resources.configuration.locale
        val currentLanguage = locale.country
        if (currentLanguage != "CN") {
            mIat.setParameter("language", "en_us")
        } else {
            mIat.setParameter("language", "zh_cn")
        }
        // 设置语言区域
        mIat.setParameter("accent", "mandarin")
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000")
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "1000")
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "0")
        // 开启听写结果动态修正
        mIat.setParameter("dwa", "wpgs")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        mBinding.clickListener = this
        setTitleBarVisible(false)
        initRecognizer()
        mBinding.receivedMsg.text = getGreeting()
        loadCircleResourceImage(mBinding.ivAi, R.mipmap.uboard_ai)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AiMsgAdapter(messages)
        mBinding.recyclerView.adapter = adapter
        // ACTION_DOWN starts recording and ACTION_UP or ACTION_CANCEL stops it and processes the
        // text. Returning false leaves the event unconsumed.
        mBinding.BtnVoice.setOnTouchListener { view: View?, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mBinding.BtnVoice.visibility = View.INVISIBLE
                    mBinding.ivRecording.visibility = View.VISIBLE
                    startListening()
                    aiViewModel.aiRecognitionStart()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    mBinding.BtnVoice.visibility = View.VISIBLE
                    mBinding.ivRecording.visibility = View.INVISIBLE
                    stopListening()
                    processRecognizedInput()
                }

            }
            false
        }
    }

    /**
     * Only the back icon is handled; other clicks bound through `clickListener` are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_Back -> finish()
        }
    }

    override fun initObserver() {

    }

    /**
     * The `isInitialized` check avoids touching `mIat` if the activity is destroyed before
     * `initData` created the recognizer.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with startAIAssistant() in initView.
        aiViewModel.closeAIAssistant()
        if (::mIat.isInitialized) {
            mIat.cancel()
            mIat.destroy()
        }
    }

    /**
     * Completes the interactive-command path started by `setClassOnline` in
     * `processRecognizedInput`. The body runs on the UI thread because it updates views and the
     * adapter.
     */
    override fun handle(action: BaseNettyAction) {
        if (action is ResponseClassStateAction) {
            runOnUiThread {
                // When attending class, this mirrors the success path, but with no target activity
                // it calls `endScreen`. Otherwise it opens the class list with "showToast" set to
                // true.
                if (action.isAttendClass) {
                    aiViewModel.aiRecognitionSuccess()
                    aiViewModel.sendAIExplain(recognizedText)
                    val aiText = VoiceCommandRouter.getMessage()
                    val targetActivity = VoiceCommandRouter.getTargetActivity()
                    val aiMsg = AiMsg(aiText, 0)
                    messages.add(aiMsg)
                    if (targetActivity != null) {
                        val intent = Intent(this, targetActivity)
                        startActivity(intent)
                    } else {
                        aiViewModel.endScreen()
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("showToast", true)
                    navigateTo(this, ClassListActivity::class.java, bundle)
                }
                adapter.notifyDataSetChanged()
                mBinding.scrollView.post { mBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
                // Clears the state that the early return in `processRecognizedInput` left pending.
                recognizedText = ""
                resultMap.clear()
            }
        }
    }
}
