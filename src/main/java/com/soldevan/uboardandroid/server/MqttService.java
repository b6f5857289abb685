/*
 * Keeps an MQTT connection open inside an Android service and turns incoming notices into sticky
 * EventBus events. Each start command calls initMqtt, which releases any previous client, rebuilds
 * the per-user topic from the stored phone value, creates a new client and options, and calls
 * connectMqtt. A successful connect subscribes to the shared and private notice topics. A failed
 * connect or a lost connection call connectMqtt again, and a missing network retries it after 3
 * seconds. Each arrived message is answered by a publish on the message_arrived topic.
 */
package com.soldevan.uboardandroid.server;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.DeviceUtils;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.greenrobot.eventbus.EventBus;

public class MqttService extends Service{

    public final String logTag = MqttService.class.getSimpleName();

    public static String noticeTopic = "/ubmcloud/api/notice";
    /**
     * Built from the stored phone value on each start command, so the user logged in now is used.
     */
    public static String privateNoticeTopic;
    public static String messageArrivedTopic = "message_arrived";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Static, so every instance of the service shares it; each initMqtt call replaces it.
     */
    private static MqttAndroidClient mqttClient;
    private MqttConnectOptions connectOptions;

    /**
     * The uboard.mqtt system property overrides the built-in broker address.
     */
    public String brokerUrl = System.getProperty("uboard.mqtt", "tcp://203.0.113.10:8883");
    public String username = "admin";
    public String password = "password";
    @SuppressLint("MissingPermission")
    public String clientId = DeviceUtils.INSTANCE.getUniqueId();

    @Override
    public void onDestroy() {
        releaseClient();
        super.onDestroy();
    }

    /** Unregisters and disconnects the current client, if there is one. */
    private void releaseClient() {
        // unregisterResources runs first. The 50 ms pause and disconnect happen only if the client
        // is still connected. Exceptions are printed and not rethrown, so initMqtt goes on after a
        // failed release.
        try {
            if(mqttClient != null){
                mqttClient.unregisterResources();
                if(mqttClient.isConnected()){
                    Thread.sleep(50);
                    mqttClient.disconnect();
                }
            }
        } catch (MqttException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {

        // Every start command rebuilds the client, so a repeated start reconnects with the current
        // phone value.
        initMqtt();
        return super.onStartCommand(intent, flag, startId);
    }

    private void initMqtt() {
        releaseClient();
        // For example, a decrypted phone value P gives the topic "/ubmcloud/api/notice/P".
        privateNoticeTopic = noticeTopic + "/" + AesCrypto.decrypt(SharedPrefs.readString("phone"));
        mqttClient = new MqttAndroidClient(this, brokerUrl, clientId);
        //接收消息回调
        mqttClient.setCallback(messageCallback);
        // Clean session, 10 second connect timeout and 20 second keep-alive. The options are kept
        // in a field because every reconnect reuses them.
        connectOptions = new MqttConnectOptions();
        //是否自动重连
        connectOptions.setCleanSession(true);
        //超时时间
        connectOptions.setConnectionTimeout(10);
        //连接服务器的时间间隔
        connectOptions.setKeepAliveInterval(20);
        //账号密码
        connectOptions.setUserName(username);
        connectOptions.setPassword(password.toCharArray());
        //连接
        connectMqtt();
    }

    private void connectMqtt() {
        // Connecting is skipped while the client is connected. Without a network,
        // isNetworkAvailable schedules the next try instead.
        if(!mqttClient.isConnected() && isNetworkAvailable()){
            try {
                mqttClient.connect(connectOptions, null, connectListener);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    private org.eclipse.paho.client.mqttv3.IMqttActionListener connectListener = new org.eclipse.paho.client.mqttv3.IMqttActionListener() {

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            Log.i(logTag, "连接成功 ");
            //订阅消息topic
            try {
                // Both topics use QoS 2. They are subscribed on every successful connect because,
                // with a clean session, the broker keeps no subscriptions between sessions.
                mqttClient.subscribe(noticeTopic, 2);
                mqttClient.subscribe(privateNoticeTopic, 2);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            // Retries at once, with no delay or limit, as long as a network is available.
            exception.printStackTrace();
            Log.i(logTag, "连接失败 ");
            //连接失败，重连
            connectMqtt();
        }
    };

    private MqttCallback messageCallback = new MqttCallback() {

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            Log.i(logTag, "收到消息： " + new String(message.getPayload()));
            // Topics are matched exactly. A message on any other topic posts no event but is still
            // answered below.
            if(topic.equals(noticeTopic)){
                EventBus.getDefault().postSticky(new EventMessage("notice_system",true));
            }else if(topic.equals(privateNoticeTopic)){
                EventBus.getDefault().postSticky(new EventMessage("notice_private",true));
            }
            publishMessage("message arrived");
        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.i(logTag, "连接断开 ");
            //连接断开，重连
            connectMqtt();
        }

        @Override
        public void deliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token) {
        }
    };

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Any active network that reports itself available counts; its type name is only logged.
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            Log.i(logTag, "当前网络名称：" + name);
            return true;
        } else {
            Log.i(logTag, "没有可用网络");
            // Handler() binds to the calling thread's Looper, so the retry runs there after 3
            // seconds. Through connectMqtt it repeats every 3 seconds until a network appears.
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延时后重新连接
                    connectMqtt();
                }
            },3000);
            return false;
        }
    }

    /**
     * Publishes with QoS 2 and retained set to false. Failures are printed and swallowed.
     */
    public void publishMessage(String message) {

        try {
            //发布消息
            mqttClient.publish(messageArrivedTopic, message.getBytes(), 2, false);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
