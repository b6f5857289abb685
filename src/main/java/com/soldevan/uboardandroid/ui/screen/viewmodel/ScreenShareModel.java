/*
 * A view model that turns screen-sharing, pointer, text and pen actions into calls on one injected
 * ProtocolClient. Each public method makes exactly one call on that client, passes its arguments
 * through unchanged and keeps no state of its own. This class enforces no order between calls,
 * such as starting before sending pointer events.
 */
package com.soldevan.uboardandroid.ui.screen.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.ProtocolClient;

public final class ScreenShareModel extends BaseViewModel {
    
    private final ProtocolClient connection;
    
    /**
     * Hilt builds this through ScreenShareModel_AssistedFactory, which takes the client from its
     * provider and passes the SavedStateHandle in; only the client is kept.
     */
    @ViewModelInject
    public ScreenShareModel(ProtocolClient mTcpConnection, @Assisted SavedStateHandle savedState) {
        this.connection = mTcpConnection;
    }
    
    public final void startSharing() {
        connection.sendCommand520();
    }
    
    public final void stopSharing() {
        connection.sendCommand523();
    }
    
    public final void sendPointerDown(int x, int y) {
        connection.sendPair525(x, y);
    }
    
    public final void sendPointerUp() {
        connection.sendCommand528();
    }
    
    public final void sendText(String textInfo) {
        connection.sendText202(textInfo);
    }
    
    /**
     * The three values are forwarded in the same order: x, y, pressure.
     */
    public final void sendDrawing(int x, int y, int pressure) {
        connection.sendTriple548(x, y, pressure);
    }
    
    public final void clearDrawing() {
        connection.sendCommand545();
    }
    
    public final void setPenColor(int rgba) {
        connection.sendValue546(rgba);
    }
    
    public final void setPenWidth(int penWidth) {
        connection.sendValue547(penWidth);
    }
    
    /**
     * Forwarded in the order penSize, lineX, lineY, with no scaling or checks.
     */
    public final void sendShape(int penSize, int lineX, int lineY) {
        connection.sendTriple533(penSize, lineX, lineY);
    }
}
