/*
 * Runs a background thread that takes byte-array packets from a lock-guarded FIFO and sends each
 * one to the app's ProtocolClient as an H.264 frame. start() sets the running flag and fetches the
 * connection before the thread begins. enqueuePacket accepts packets only while running.
 * terminate() clears the flag, so run() leaves its loop and empties the queue.
 */
package com.soldevan.uboardandroid.screen;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.net.ProtocolClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 发送数据包的线程.
 */
public final class PacketSender extends Thread {
    /**
     * Volatile, so a terminate() call from another thread is seen by the loop in run().
     */
    private volatile boolean running;
    private boolean enabled;
    public ProtocolClient tcpConnection;
    private Queue<byte[]> packetQueue = new LinkedList<>();
    private Lock queueLock = new ReentrantLock();

    private byte[] pollPacket() {
        this.queueLock.lock();
        byte[] packet = this.packetQueue.poll();
        this.queueLock.unlock();
        return packet;
    }

    public PacketSender() {
        this.enabled = true;
    }

    public final void enqueuePacket(byte[] packet) {
        if (this.running) {
            this.queueLock.lock();
            // 队列积压过多时丢弃旧数据
            if (this.packetQueue.size() > 50) {
                this.packetQueue.clear();
            }

            this.packetQueue.offer(packet);
            this.queueLock.unlock();
        }
    }

    public final void terminate() {
        this.running = false;
    }

    @Override
    public void run() {
        super.run();

        while (this.running) {
            // When nothing is queued, the loop sleeps 10 ms and then checks again.
            if (this.packetQueue.size() == 0) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                byte[] packet = this.pollPacket();
                if (packet != null && this.enabled) {
                    ProtocolClient connection = this.tcpConnection;
                    // The connection is fetched in start(); if the app had none, the first send
                    // throws here.
                    if (connection == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTcpConnection");
                    }
                    connection.sendH264Frame(packet, packet.length);
                }
            }
        }

        // Packets still queued after terminate() are discarded under the lock.
        this.queueLock.lock();
        this.packetQueue.clear();
        this.queueLock.unlock();
    }

    @Override
    public synchronized void start() {
        // Set before super.start(), so run() sees running as true when it begins and packets
        // enqueued from then on are accepted.
        this.running = true;
        this.tcpConnection = MyApp.Companion.getInstance().getTcpConnection();
        super.start();
    }
}
