/*
 * Shows the server-selection screen: it finds servers on the local network, lists them, connects
 * to the chosen one and shows the connection state. A pull-to-refresh runs a ServerDiscovery scan
 * for 1.5 s. During the scan, onServerFound appends to a shared synchronized list and isKnown
 * checks addresses against it. refreshDeviceList then pushes that list to the adapter on the UI
 * thread. Tapping an item drops all connections and connects through MyApp on a background
 * coroutine, saving the server address in SharedPrefs on success. Server notices arrive through
 * accept2, which can switch back to the not-connected layout and offer a reconnect to the saved
 * address, while a ReactiveNetwork subscription keeps the Wi-Fi name labels current whenever the
 * fragment is resumed.
 */
package com.soldevan.uboardandroid.ui.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.DeviceAdapter
import com.soldevan.uboardandroid.base.BaseFragment
import com.soldevan.uboardandroid.base.navigateFragmentForResult
import com.soldevan.uboardandroid.base.navigateFragmentTo
import com.soldevan.uboardandroid.base.delayObservable
import com.soldevan.uboardandroid.bean.ServerInfo
import com.soldevan.uboardandroid.bean.tcp.ClientUnableConnectAction
import com.soldevan.uboardandroid.bean.tcp.ServerCloseConnectAction
import com.soldevan.uboardandroid.databinding.FragmentPlatformBinding
import com.soldevan.uboardandroid.listener.ObjectConsumer
import com.soldevan.uboardandroid.net.ServerDiscovery
import com.soldevan.uboardandroid.screen.PushService
import com.soldevan.uboardandroid.ui.scan.ScanActivity
import com.soldevan.uboardandroid.ui.teach.TeachPortraitActivity
import com.soldevan.uboardandroid.utils.ActivityStackManager
import com.soldevan.uboardandroid.utils.FileUtils
import com.soldevan.uboardandroid.utils.NetworkUtils
import com.soldevan.uboardandroid.utils.PermissionUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.utils.TimeUtils
import com.soldevan.uboardandroid.widget.InstructionDialog
import com.soldevan.uboardandroid.widget.DialogFactory
import com.soldevan.uboardandroid.widget.ReconnectDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.e.c_2
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PlatformFragment : Hilt_PlatformFragment<FragmentPlatformBinding>(),
    ServerDiscovery.Listener, ObjectConsumer {

    /**
     * Created on first use by showInstructionDialog and reused afterwards; initView checks it for
     * null so the automatic popup appears at most once per fragment instance.
     */
    private var instructionDialog: InstructionDialog? = null
    /**
     * Passed to navigateFragmentForResult when opening ScanActivity and matched in
     * onActivityResult, where only RESULT_OK with this code counts as a scan login.
     */
    private val loginRequestCode: Int = 1 //请求扫描二维码登录
    /**
     * Set in onResume and disposed in onPause, so network changes only reach the labels while the
     * fragment is resumed; each onResume replaces it with a new subscription.
     */
    private var networkDisposable: Disposable? = null
    /**
     * Built in initData with this fragment as its listener, so its callbacks land in onServerFound
     * and isKnown.
     */
    lateinit var discoverer: ServerDiscovery//服务器搜索器

    /**
     * Written by onServerFound and read by isKnown and refreshDeviceList while a scan runs on a
     * coroutine, hence the synchronizedList wrapper created in initView.
     */
    lateinit var mServerHosts: MutableList<ServerInfo>
    lateinit var mDeviceAdapter: DeviceAdapter
    /**
     * Loading dialog shared by createConnect, the reconnect dialog and accept2; every success and
     * failure branch dismisses it, and the private setter lets other classes only read it.
     */
    var connectDialog: Dialog? = null //正在连接的提示弹框
        private set
    private var reconnectDialog: ReconnectDialog? = null //重新连接提示窗
    /**
     * Set by accept2 when the server closes the link while other activities were open; onResume
     * shows the reconnect dialog and clears it.
     */
    private var reconnectPending = false

    private fun showConnectingDialog() {
        if (connectDialog == null) {
            connectDialog =
                DialogFactory.createDialog(requireContext(),R.layout.dialog_loading)
        }
        connectDialog?.show()
    }

    private fun showInstructionDialog() {
        if (instructionDialog == null) {
            instructionDialog = InstructionDialog(requireContext())
        }
        instructionDialog?.show()
    }

    /**
     * Skips null and already-disposed subscriptions, so onPause works even before the first
     * onResume subscription exists.
     */
    private fun disposeQuietly(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * 连接服务器，将启动连接动画和连接过程放在后台
     *
     * @param host 要连接的服务器地址
     */
    private fun connectServer(host: ServerInfo) {
        // Order matters here: show the spinner, stop PushService capture if it is running, drop
        // every existing connection, pause 100 ms, then connect; the pause blocks the calling
        // thread, which for item taps is the UI thread.
        showConnectingDialog()
        if (PushService.capturing) {
            val i = Intent(requireContext(), PushService::class.java)
            activity?.stopService(i)
        }
        MyApp.getInstance().disconnectAll()
        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        createConnect(host)
    }

    /**
     * 搜索到服务器后创建连接
     */
    fun createConnect(s: ServerInfo) {
        // The connect call runs on Dispatchers.Default in a scope not tied to the fragment. On
        // success it saves ServerIp, ServerPort and ServerNettyPort; accept2 checks the first two,
        // and the reconnect dialog reads them back. It then sends Build.MODEL with sendText100 and
        // records the host name. Only setConnectedState is posted to the UI thread. A false
        // isConnected shows action_connect_error, and an IOException shows action_connect_fail.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                MyApp.getInstance().connectServer(s)
                if (MyApp.getInstance().tcpConnection.isConnected) {
                    SharedPrefs.saveValue("ServerIp", s.serverIP)
                    SharedPrefs.saveValue("ServerPort", s.serverPort)
                    SharedPrefs.saveValue("ServerNettyPort", s.serverNettyPort)
                    // socket连接后，发送设备名称
                    val userName = Build.MODEL
                    MyApp.getInstance().tcpConnection.sendText100(userName)
                    MyApp.getInstance().name = s.hostName
                    connectDialog?.apply { if (isShowing) dismiss() }
                    activity?.runOnUiThread { setConnectedState(true) }
                } else {
                    connectDialog?.apply {
                        if (isShowing) {
                            dismiss()
                        }
                    }
                    ToastUtils.show(R.string.action_connect_error)
                }
            } catch (e: IOException) {
                connectDialog?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
                ToastUtils.show(R.string.action_connect_fail)
                e.printStackTrace()
            }
        }
    }

    /**
     * Called for each TCP action once initListener registers this fragment with addTcpListener;
     * the whole body is moved to the UI thread because it changes views and dialogs.
     */
    override fun accept2(action: Any) {
        activity?.runOnUiThread {
            if (action is ClientUnableConnectAction) {
                // rspCode 0 means the server refused this client: the spinner closes and
                // stu_is_max is shown. The connection is dropped if it is still up, whatever the
                // code.
                if (action.rspCode == 0) {
                    connectDialog?.apply {
                        if (isShowing) {
                            dismiss()
                        }
                    }
                    ToastUtils.show(R.string.stu_is_max)
                }
                if (MyApp.getInstance().tcpConnection.isConnected) {
                    MyApp.getInstance().disconnectAll()
                }
            } else if (action is ServerCloseConnectAction) {
                if (action.rspCode == 0) {

                    ToastUtils.show(R.string.node_not_connect)
                    setConnectedState(false)

                    // Read before finishOtherActivities so it still counts the pages that were
                    // open: with 3 activities autoReconnect becomes true and the dialog waits for
                    // onResume, while with 1 it shows at once.
                    val activitySize = ActivityStackManager.size()

                    ActivityStackManager.finishOtherActivities(requireActivity())

                    connectDialog?.apply {
                        if (isShowing) {
                            dismiss()
                        }
                    }

                    // 是否手动连接成功过
                    if (SharedPrefs.readString("ServerIp") != ""
                        && SharedPrefs.readInt("ServerPort") != -1
                    ) {
                        // 除当前页面外还打开了其他页面时，回到本页面后再提示重连
                        val autoReconnect = activitySize > 1
                        // Only reached when a manual connect has saved an address (ServerIp not
                        // empty and ServerPort not -1); otherwise there is nothing to reconnect to
                        // and no prompt appears.
                        if (!autoReconnect) {
                            showReconnectDialog()
                        }
                        setReconnectPendingState(autoReconnect)
                    }
                }
            }
        }
    }

    /**
     * Built once, and its listener reconnects with MyApp.connect to the saved ServerIp and
     * ServerPort. Unlike connectServer, this path does not stop PushService, call disconnectAll or
     * use ServerNettyPort, and on success it stores the device model as the name rather than the
     * host name.
     */
    fun showReconnectDialog() {
        if (reconnectDialog == null) {
            reconnectDialog = ReconnectDialog(mContext).apply {
                setOnReconnectListener {
                    showConnectingDialog()
                    CoroutineScope(Dispatchers.Default).launch {
                        try {
                            MyApp.getInstance().connect(
                                SharedPrefs.readString("ServerIp"),
                                SharedPrefs.readInt("ServerPort")
                            )
                            if (MyApp.getInstance().tcpConnection.isConnected) {
                                // socket连接后，发送设备名称
                                val deviceName = Build.MODEL
                                MyApp.getInstance().tcpConnection.sendText100(deviceName)
                                MyApp.getInstance().name = deviceName
                                connectDialog?.apply {
                                    if (isShowing) {
                                        dismiss()
                                    }
                                }
                                activity?.runOnUiThread { setConnectedState(true) }
                            } else {
                                connectDialog?.apply {
                                    if (isShowing) {
                                        dismiss()
                                    }
                                }
                                ToastUtils.show(R.string.action_connect_error)
                            }
                        } catch (e: IOException) {
                            connectDialog?.apply {
                                if (isShowing) {
                                    dismiss()
                                }
                            }
                            ToastUtils.show(R.string.action_connect_fail)
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        reconnectDialog?.show()
    }

    /**
     * Read and cleared by onResume.
     */
    fun setReconnectPendingState(pending: Boolean) {
        reconnectPending = pending
    }

    /**
     * Shows exactly one of the connected and not-connected layouts; it touches views, so
     * background callers post it with runOnUiThread.
     */
    fun setConnectedState(connected: Boolean) {
        mBinding.layoutConnect.visibility = if(connected) View.VISIBLE else View.GONE
        mBinding.layoutNotConnected.visibility = if(connected) View.GONE else View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_platform
    }

    override fun initView() {
        mServerHosts = Collections.synchronizedList(ArrayList<ServerInfo>())
        // 显示使用说明
        if (!SharedPrefs.readBoolean(" NoPopUpInstruction")) {
            if (instructionDialog == null) {
                showInstructionDialog()
            }
        }
        // Matches the first layout to the live connection, for example when the screen is rebuilt
        // while still connected.
        setConnectedState(MyApp.getInstance().tcpConnection.isConnected)
    }

    override fun initListener() {
        // Paired with removeTcpListener in onDestroy, so accept2 stops receiving actions once the
        // fragment is destroyed.
        MyApp.getInstance().addTcpListener(this)

        mBinding.refreshLayout.setOnRefreshListener(object : c_2 {
            override fun f(refreshLayout: RefreshLayout) {
                // Clears old results so the list reflects only this scan. finishRefresh(1000) ends
                // the refresh animation after 1 s, independently of the scan. The coroutine runs
                // start2, waits 1500 ms, calls stop and then publishes the list, so new results
                // appear about 1.5 s after the pull.
                mServerHosts.clear()
                refreshLayout.finishRefresh(1000)
                CoroutineScope(Dispatchers.IO).launch {
                    // 搜索服务器1.5秒后停止
                    withContext(Dispatchers.Default) {
                        discoverer.start2()
                        delay(1500)
                        discoverer.stop()
                    }
                    refreshDeviceList()
                }
            }
        })
        // 监听列表item的点击事件
        this.mDeviceAdapter.setOnItemClickListener(object : OnItemClickListener {
            // The position indexes the adapter's current data, which is the list last passed to
            // setList.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                connectServer(
                    mDeviceAdapter.data[position] as ServerInfo
                )
            }
        })
    }

    override fun initObserver() {
    }

    override fun initData() {
        mBinding.setClickListener(this)
        // The app and file-sharing directories are created only when external storage is mounted.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            FileUtils.instance.ensureDirectory(MyApp.getInstance().appDir)
            FileUtils.instance.ensureDirectory(MyApp.getInstance().fileSharingDir)
        }

        discoverer = ServerDiscovery(requireContext(), this)
        // 用来显示扫描到的IP列表
        mDeviceAdapter = DeviceAdapter()
        mBinding.recyclerView.adapter = mDeviceAdapter
        mBinding.refreshLayout.m()
    }

    /**
     * Passes the shared list to the adapter and toggles the views by its size: 0 servers hides the
     * list and shows the tips, and any count above 0 does the reverse.
     */
    fun refreshDeviceList() {
        activity?.runOnUiThread {
            mDeviceAdapter.setList(mServerHosts)
            mBinding.recyclerView.visibility = if (mServerHosts.size > 0) View.VISIBLE else View.GONE
            mBinding.groupTips.visibility = if (mServerHosts.size != 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Both labels get the current Wi-Fi SSID when connected and an empty string otherwise.
     */
    fun updateWifiName(connected: Boolean) {
        val wifiName = if (connected) NetworkUtils.instance.getWifiSsid() else ""
        mBinding.tvWifiName.text = wifiName
        mBinding.tvConnectName.text = wifiName
    }

    override fun onServerFound(server: ServerInfo) {
        mServerHosts.add(server)
    }

    /**
     * Lets the discoverer tell whether an address is already listed; it compares serverIP only, so
     * two entries with the same IP and different ports count as known.
     */
    override fun isKnown(ip: String): Boolean {
        for (info in mServerHosts) {
            if (ip == info.serverIP) {
                return true
            }
        }
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.scanCode -> {
                // ScanActivity opens only after camera permission is granted; a refusal shows
                // no_permission.
                PermissionUtils.instance.requestCamera(this) {
                    if (it) {
                        navigateFragmentForResult(this, loginRequestCode, ScanActivity::class.java)
                    } else {
                        ToastUtils.show(R.string.no_permission)
                    }
                }
            }
            R.id.disconnect -> {
                MyApp.getInstance().disconnectAll()
                setConnectedState(false)
            }
            R.id.testDeclareBoard -> {
                // The teaching screen opens with isLogin=true only when the TCP link is up;
                // otherwise a toast appears and the layout resyncs to not-connected.
                if (MyApp.getInstance().tcpConnection.isConnected) {
                    val bundle = Bundle()
                    bundle.putBoolean("isLogin", true)
                    navigateFragmentTo(this, TeachPortraitActivity::class.java,bundle)
                } else {
                    ToastUtils.show(R.string.node_not_connect)
                    setConnectedState(false)
                }
            }
            R.id.rl_reHelp -> { //显示使用说明
                showInstructionDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApp.getInstance().removeTcpListener(this)
    }

    override fun onPause() {
        super.onPause()
        disposeQuietly(networkDisposable)
    }

    override fun onResume() {
        super.onResume()
        // Shows the reconnect prompt that accept2 deferred while other pages were on top, once per
        // deferral.
        if (reconnectPending) {
            showReconnectDialog()
            reconnectPending = false
        }

        // Keeps only CONNECTED and DISCONNECTED events for mobile, Wi-Fi or Ethernet, applies
        // delayObservable and maps each event to a Boolean through NetworkConnectedFilter; true
        // fills the SSID labels and false clears them.
        networkDisposable = ReactiveNetwork.observeNetworkConnectivity(activity?.applicationContext)
            .filter(
                ConnectivityPredicate.hasState(
                    NetworkInfo.State.CONNECTED,
                    NetworkInfo.State.DISCONNECTED
                )
            )
            .filter(
                ConnectivityPredicate.hasType(
                    ConnectivityManager.TYPE_MOBILE,
                    ConnectivityManager.TYPE_WIFI,
                    ConnectivityManager.TYPE_ETHERNET
                )
            )
            .delayObservable()
            .map(NetworkConnectedFilter)
            .subscribe(object : Consumer<Boolean> {
                override fun accept(b1: Boolean) {
                    updateWifiName(b1)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful scan result with the login request code opens the teaching screen and
        // switches this screen to the connected layout.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == loginRequestCode) {
                //扫码登录成功
                Log.i("devtag", TimeUtils.currentTime().toString())
                val bundle = Bundle()
                bundle.putBoolean("isLogin", true)
                navigateFragmentTo(this, TeachPortraitActivity::class.java,bundle)

                setConnectedState(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Maps an event to true only when its type is Wi-Fi, mobile or Ethernet and its state is
     * CONNECTED; for example, a Wi-Fi DISCONNECTED event gives false, which clears the labels.
     */
    private object NetworkConnectedFilter : Function<Connectivity, Boolean> {
        override fun apply(connectivity: Connectivity): Boolean {
            return (connectivity.type() == ConnectivityManager.TYPE_WIFI
                    || connectivity.type() == ConnectivityManager.TYPE_MOBILE
                    || connectivity.type() == ConnectivityManager.TYPE_ETHERNET)
                    && connectivity.state() == NetworkInfo.State.CONNECTED
        }

    }
}
