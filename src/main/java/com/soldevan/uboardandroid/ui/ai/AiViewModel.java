/*
 * ViewModel for the AI assistant screen that turns each UI action into one call on
 * NettyCommandSender. The actions cover whiteboard page navigation and editing, ending the screen,
 * setting the class online, starting and closing the assistant, reporting recognition status,
 * sending explanation text and opening classroom tools. Every method forwards directly, without
 * local state or checks, so call ordering and failure handling are left to the sender.
 */
package com.soldevan.uboardandroid.ui.ai;

import androidx.annotation.NonNull;
import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class AiViewModel extends BaseViewModel {

	/**
	 * The one sender used by every forwarding method, set once in the constructor.
	 */
	private final NettyCommandSender nettyConnection;

	@ViewModelInject
	public AiViewModel(@NonNull NettyCommandSender mNettyConnection,@NonNull @Assisted SavedStateHandle savedState) {
		super();
		this.nettyConnection = mNettyConnection;
	}

	public final void nextWhiteBoardPage() {
		nettyConnection.nextWhiteBoardPage();
	}
	/**
	 * The index is forwarded without any range check.
	 */
	public final void setWhiteBoardPage(int index) {
		nettyConnection.setWhiteBoardPage(index);
	}
	public final void addWhiteBoardPage() {
		nettyConnection.addWhiteBoardPage();
    }
	public final void copyWhiteBoardPage() {
		nettyConnection.copyWhiteBoardPage();
    }
	public final void deleteWhiteBoardPage() {
		nettyConnection.deleteWhiteBoardPage();
	}
	public final void recoverWhiteBoardPage() {
		nettyConnection.recoverWhiteBoardPage();
	}
	public final void revokeWhiteBoardPage() {
		nettyConnection.revokeWhiteBoardPage();
	}
	public final void saveWhiteBoardPage() {
		nettyConnection.saveWhiteBoardPage();
	}
	public final void previousWhiteBoardPage() {
		nettyConnection.previousWhiteBoardPage();
	}
	public final void endScreen() {
		nettyConnection.endScreen();
	}
	public final void sendAIExplain(@NonNull String msg) {
		// The message text is handed to the sender unchanged.
		nettyConnection.sendAIExplain(msg);
	}
	public final void setClassOnline() {
		nettyConnection.setClassOnline();
	}
	public final void closeAIAssistant() {
		nettyConnection.closeAIAssistant();
	}
	public final void startAIAssistant() {
		nettyConnection.startAIAssistant();
	}
	public final void openToolBoard() {
		// Each openTool method asks the sender to open one tool and returns nothing, so callers
		// get no result back.
		nettyConnection.openToolBoard();
	}
	public final void openToolCalendar() {
		nettyConnection.openToolCalendar();
	}
	public final void openToolClock() {
		nettyConnection.openToolClock();
	}
	public final void openToolCurtain() {
		nettyConnection.openToolCurtain();
	}
	public final void openToolFestival() {
		nettyConnection.openToolFestival();
	}
	public final void openToolKeyboard() {
		nettyConnection.openToolKeyboard();
	}
	public final void openToolMemoryCard() {
		nettyConnection.openToolMemoryCard();
	}
	public final void openToolPaint() {
		nettyConnection.openToolPaint();
	}
	public final void openToolPeriodicTable() {
		nettyConnection.openToolPeriodicTable();
	}
	public final void openToolScoreboard() {
		nettyConnection.openToolScoreboard();
	}
	public final void aiRecognitionFail() {
		// The three recognition calls report failure, success or start, and nothing here makes
		// start come before success or failure.
		nettyConnection.aiRecognitionFail();
	}
	public final void aiRecognitionSuccess() {
		nettyConnection.aiRecognitionSuccess();
	}
	public final void aiRecognitionStart() {
		nettyConnection.aiRecognitionStart();
	}

}
