/*
 * Turns the touch pad screen's input into protocol messages on an injected client. The close
 * button finishes the activity. The menu button opens a popup whose choices either open a text
 * dialog or send a fixed value. Typed text and touch events go out through the same client. Both
 * popups are built on first use and reused afterwards.
 */
package com.soldevan.uboardandroid.ui.touchpad;

import android.view.View;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.databinding.ActivityTouchPadBinding;
import com.soldevan.uboardandroid.net.ProtocolClient;
import com.soldevan.uboardandroid.widget.SendTextDialog;
import com.soldevan.uboardandroid.widget.TouchMenuPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TouchPadActivity extends Hilt_TouchPadActivity<ActivityTouchPadBinding> {
    private TouchMenuPopup menuPopup;
    private SendTextDialog inputPopup;
    /**
     * Public so the connection injector can assign it directly; it is null until then, and every
     * send goes through it.
     */
    public ProtocolClient mTcpConnection;

    public final ProtocolClient getTcpConnection() {
        return this.mTcpConnection;
    }

    private final void showInputPopup() {
        if (this.inputPopup == null) {
            final class InputCallback extends Lambda<Unit> implements Function1<String, Unit> {
                InputCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(String it) {
                    // Sends the text entered in the dialog as the dialog hands it over.
                    TouchPadActivity.this.getTcpConnection().sendText202(it);
                    return Unit.INSTANCE;
                }
            }
            this.inputPopup = new SendTextDialog(this, new InputCallback());
        }
        SendTextDialog dialog = this.inputPopup;
        if (dialog != null) {
            dialog.show();
        }
    }

    private final void showMenuPopup() {
        if (this.menuPopup == null) {
            final class MenuCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
                MenuCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(Integer id) {
                    // Menu positions map to actions: 0 opens the text dialog, 1, 2 and 3 send 3, 5
                    // and 6, and any other id does nothing.
                    switch(id) {
                        case 0:
                            TouchPadActivity.this.showInputPopup();
                            break;
                        case 1:
                            TouchPadActivity.this.getTcpConnection().sendValue221(3);
                            break;
                        case 2:
                            TouchPadActivity.this.getTcpConnection().sendValue221(5);
                            break;
                        case 3:
                            TouchPadActivity.this.getTcpConnection().sendValue221(6);
                    }
                    return Unit.INSTANCE;
                }
            }
            this.menuPopup = new TouchMenuPopup(this, new MenuCallback());
        }
        TouchMenuPopup popup = this.menuPopup;
        if (popup != null) {
            popup.showAt(getMBinding().btnMenu);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_menu:
                showMenuPopup();
        }
    }

    @Override
    public void initData() {
        // Hides the title bar and routes every bound click to onClick.
        hideTitleBar();
        getMBinding().setClick(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_touch_pad;
    }

    /**
     * Reorders arguments for the protocol call, coordinates first, then event code and window id;
     * for example (1, 10, 20, w) becomes sendQuad200(10, 20, 1, w).
     */
    public final void sendTouchEvent(int eventCode, int x, int y, byte winID) {
        getTcpConnection().sendQuad200(x, y, eventCode, winID);
    }
}
