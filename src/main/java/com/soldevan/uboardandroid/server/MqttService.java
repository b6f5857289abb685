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

import n.a.a.a.a.e_2;
import n.a.a.a.a.g_2;
import n.a.a.a.a.j_2;
import n.a.a.a.a.l_2;
import n.a.a.a.a.m_2;

import org.eclipse.paho.android.service.d;
import org.greenrobot.eventbus.c_2;

/**
 * Holds one MQTT connection, subscribes to the public and the per-user notice topic, turns each
 * arrival into an EventMessage and answers it on messageArrivedTopic.
 */
public class MqttService extends Service{

    public final String logTag = MqttService.class.getSimpleName();

    public static String noticeTopic = "/ubmcloud/api/notice";
    /**
     * Built once when the class loads from the stored phone value, so a later change to that value
     * is not seen until the process restarts.
     */
    public static String privateNoticeTopic = noticeTopic + "/" + AesCrypto.decrypt(SharedPrefs.readString("phone"));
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
     * Static and replaced on every start command, so only the most recent client is kept here.
     */
    private static d mqttClient;
    private j_2 connectOptions;

    public String brokerUrl = "tcp://203.0.113.10:8883";
    public String username = "admin";
    public String password = "password";
    @SuppressLint("MissingPermission")
    public String clientId = DeviceUtils.INSTANCE.getUniqueId();

    @Override
    public void onDestroy() {
        mqttClient.F();
        try {
            if(mqttClient != null){
                if(mqttClient.p()){
                    Thread.sleep(50);
                    mqttClient.l();
                }
            }
        } catch (l_2 | InterruptedException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {

        // Runs on every start command and builds a new client and new options each time.
        initMqtt();
        return super.onStartCommand(intent, flag, startId);
    }

    private void initMqtt() {
        mqttClient = new d(this, brokerUrl, clientId);
        //接收消息回调
        mqttClient.x(messageCallback);
        connectOptions = new j_2();
        //是否自动重连
        connectOptions.p(true);
        //超时时间
        connectOptions.q(10);
        //连接服务器的时间间隔
        connectOptions.r(20);
        //账号密码
        connectOptions.u(username);
        connectOptions.t(password.toCharArray());
        //连接
        connectMqtt();
    }

    private void connectMqtt() {
        // Does nothing when already connected; with no network, isNetworkAvailable schedules its
        // own retry.
        if(!mqttClient.p() && isNetworkAvailable()){
            try {
                mqttClient.h(connectOptions, null, connectListener);
            } catch (l_2 e) {
                e.printStackTrace();
            }
        }
    }

    private n.a.a.a.a.a connectListener = new n.a.a.a.a.a() {

        @Override
        public void a(e_2 asyncActionToken) {
            Log.i(logTag, "连接成功 ");
            //订阅消息topic
            try {
                // Both topics use QoS 2, exactly-once delivery.
                mqttClient.A(noticeTopic, 2);
                mqttClient.A(privateNoticeTopic, 2);
            } catch (l_2 e) {
                e.printStackTrace();
            }
        }

        @Override
        public void b(e_2 asyncActionToken, Throwable exception) {
            exception.printStackTrace();
            Log.i(logTag, "连接失败 ");
            //连接失败，重连
            connectMqtt();
        }
    };

    private g_2 messageCallback = new g_2() {

        @Override
        public void a(String topic, m_2 message) {
            Log.i(logTag, "收到消息： " + new String(message.c()));
            // Topics other than the two notice topics raise no event, but they are still answered
            // below.
            if(topic.equals(noticeTopic)){
                c_2.c().o(new EventMessage("notice_system",true));
            }else if(topic.equals(privateNoticeTopic)){
                c_2.c().o(new EventMessage("notice_private",true));
            }
            // Every arrival is answered whatever its topic.
            publishMessage("message arrived");
        }

        @Override
        public void b(Throwable cause) {
            Log.i(logTag, "连接断开 ");
            //连接断开，重连
            connectMqtt();
        }

        @Override
        public void c(n.a.a.a.a.c_2 token) {
        }
    };

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            Log.i(logTag, "当前网络名称：" + name);
            return true;
        } else {
            Log.i(logTag, "没有可用网络");
            // new Handler() uses the calling thread's looper, so the retry runs on that thread.
            // Each retry comes back here, so it repeats every 3 s while no network is available.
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

    public void publishMessage(String message) {

        // QoS 2 and not retained.
        try {
            //发布消息
            mqttClient.s(messageArrivedTopic, message.getBytes(), 2, false);
        } catch (l_2 e) {
            e.printStackTrace();
        }
    }
}
