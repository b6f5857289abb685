/*
 * Finds servers on the local network over UDP. start2 binds port 6602 and starts two things: a
 * receiver thread, and a timer that broadcasts the header string to port 6601 every 100 ms.
 * Replies that begin with the same header are split into entries, and each entry the Listener does
 * not already know goes to onServerFound. The running flag and the socket are shared by the
 * caller, the receiver thread and the timer thread, and stop ends all three.
 */
package com.soldevan.uboardandroid.net;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.soldevan.uboardandroid.bean.ServerInfo;
import com.soldevan.uboardandroid.utils.NetUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ServerDiscovery {

    private WifiManager wifiManager;
    private DatagramSocket socket;
    private Timer sendTimer;

    private boolean running;

    private Listener listener;

    public ServerDiscovery(Context context, Listener listener) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.listener = listener;
    }

    private InetAddress broadcastAddress() throws UnknownHostException {
        int addrInt;
        if (isHotspotEnabled()) {
            int LOCAL_IP = NetUtils.ipToInt(NetUtils.getLocalIpAddress());
            int NETMASK = NetUtils.ipToInt("255.255.255.0");
            addrInt = (LOCAL_IP & NETMASK) | ~NETMASK;
        } else {
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            if (dhcpInfo == null) return null;
            int ipAddr = dhcpInfo.ipAddress;
            int mask = dhcpInfo.netmask;
            addrInt = (ipAddr & mask) | ~mask;
        }

        // The lowest byte of addrInt becomes the first octet, which matches DhcpInfo ints keeping
        // the first octet in their low byte.
        byte[] quads = new byte[4];
        for (int i = 0; i < 4; i++) {
            quads[i] = (byte) ((addrInt >> (i * 8)) & 0xFF);
        }
        return InetAddress.getByAddress(quads);
    }

    /**
     * Calls the hidden WifiManager.isWifiApEnabled by reflection; any failure, such as the method
     * being absent, counts as no hotspot.
     */
    private boolean isHotspotEnabled() {
        try {
            Method method = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifiManager);
        } catch (Throwable ignored) {
            ignored.fillInStackTrace();
        }
        return false;
    }

    public void start2() {
        int UDP_PORT = 6602;
        running = true;

        try {
            socket = new DatagramSocket(UDP_PORT);
            socket.setBroadcast(true);
            // The 5 s timeout makes receive throw during silence, so the receiver loop still
            // rechecks running when no reply arrives.
            socket.setSoTimeout(5000);
        } catch (IOException e) {
            // If the port cannot be bound, neither the thread nor the timer starts, though running
            // stays true.
            return;
        }

        new Thread() {
            @Override
            public void run() {
                byte[] lmessage = new byte[1024];

                while (running) {
                    try {
                        DatagramPacket dp = new DatagramPacket(lmessage, lmessage.length);
                        socket.receive(dp);
                        byte[] data = dp.getData();
                        String strMsg = new String(data, 0, dp.getLength());

                        String HEADER = "@#XHKJHLED_MSG_HEADER+*";
                        if (!strMsg.startsWith(HEADER)) continue;

                        String newMsg = new String(data, HEADER.length(), dp.getLength() - HEADER.length());

                        //条目以'|'分隔，字段以':'分隔
                        String[] hosts = newMsg.split("(\\|)");
                        for (String host : hosts) {
                            String[] hosta = host.split("(\\:)");
                            if (hosta.length == 2) {
                                if (listener.isKnown(hosta[1])) continue;
                                ServerInfo serverInfo = new ServerInfo(hosta[0], hosta[1], "");
                                listener.onServerFound(serverInfo);
                            } else if (hosta.length == 3) {
                                if (listener.isKnown(hosta[1])) continue;
                                ServerInfo serverInfo = new ServerInfo(hosta[0], hosta[1], TextUtils.isEmpty(hosta[2]) ? "" : hosta[2]);
                                listener.onServerFound(serverInfo);
                            }
                        }
                    } catch (IOException e) {
                        // Timeouts and the exception from a closed socket both end up here; the
                        // loop exits once stop has cleared running.
                        e.printStackTrace();
                    }
                }
            }
        }.start();

        sendTimer = new Timer();
        sendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    byte[] HEADER = "@#XHKJHLED_MSG_HEADER+*".getBytes("utf-8");

                    int BEACON_PORT = 6601;

                    DatagramPacket dp = new DatagramPacket(HEADER, HEADER.length, broadcastAddress(), BEACON_PORT);
                    socket.send(dp);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, 0, 100);
    }

    public void stop() {
        running = false;
        if (sendTimer != null) sendTimer.cancel();
        try {
            // Timer.cancel does not interrupt a send already running, so this pause lets such a
            // send finish before the socket closes.
            TimeUnit.MILLISECONDS.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (socket != null) {
            socket.close();
        }
    }


    public interface Listener {
        boolean isKnown(String ip);

        void onServerFound(ServerInfo serverInfo);
    }
}
