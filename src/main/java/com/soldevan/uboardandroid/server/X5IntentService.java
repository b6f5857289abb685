/*
 * Starts the X5 web engine from a service through QbSdk. onCreate initializes the X5 environment
 * with a callback whose methods ignore the result. It then pre-initializes the core only if QbSdk
 * reports it is not yet initialized.
 */
package com.soldevan.uboardandroid.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.QbSdk;

public class X5IntentService extends Service {

    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean arg0) {
            // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
        }

        @Override
        public void onCoreInitFinished() {
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initX5();
        preInitCore();
    }

    private void initX5() {
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    private void preInitCore() {
        // The check skips core preparation when QbSdk already reports it done.
        if(!QbSdk.isTbsCoreInited()){
            QbSdk.preInit(getApplicationContext(), null);
        }
    }
}
