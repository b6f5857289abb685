/*
 * Fans each packet out to every registered listener in registration order, calling each one on the
 * dispatching thread.
 */
package com.soldevan.uboardandroid.bean.tcp;

import com.soldevan.uboardandroid.listener.ObjectResultListener;
import com.soldevan.uboardandroid.utils.Packet;

import java.util.concurrent.CopyOnWriteArrayList;

public class MessageDispatcher {

    /**
     * Dispatch iterates a snapshot of this list. Listeners added or removed during a callback take
     * effect from the next packet, without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ObjectResultListener> listenerList = new CopyOnWriteArrayList<>();

    //向list中添加监听
    public void addListener(ObjectResultListener listener) {
        // Duplicates are kept, so a listener added twice gets each packet twice, and one
        // removeListener call drops only one copy.
        this.listenerList.add(listener);
    }

    //移除list中的监听
    public void removeListener(ObjectResultListener listener) {
        this.listenerList.remove(listener);
    }

    public void dispatchPacket(Packet packet) {
        for (ObjectResultListener listener:listenerList) {
            // The list accepts null, so a null passed to addListener is stored and then skipped
            // here.
            if (listener != null) {
                listener.onResult(packet);
            }
        }
    }

    public void removeAllActionListeners() {
        this.listenerList.clear();
    }
}
