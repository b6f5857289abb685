/*
 * ViewModel for the capsule screen that holds only the Netty command sender and turns each public
 * call into one command on it. It keeps no capsule state of its own, and none of its methods
 * return a result to the caller.
 */
package com.soldevan.uboardandroid.ui.capsule.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.bean.CapsuleBean;
import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.net.ProtocolClient;
import com.soldevan.uboardandroid.repository.HttpRepository;

import kotlin.LazyKt;

import java.util.List;

/**
 * 胶囊教具业务ViewModel
 */
public final class CapsuleViewModel extends BaseViewModel {

  /**
   * Target of every command sent by the methods below; set once in the constructor.
   */
  private final NettyCommandSender nettyConnection;

  /**
   * Built through Hilt's assisted factory: the three services come from providers, and the
   * SavedStateHandle is supplied per instance. Only the sender is stored.
   */
  @ViewModelInject
  public CapsuleViewModel(final NettyCommandSender mNettyConnection,
      final ProtocolClient mTcpConnection, final HttpRepository repo,
      @Assisted final SavedStateHandle savedState) {
    super();
    nettyConnection = mNettyConnection;
    // 创建胶囊数据的延迟初始化, 结果未被保存
    LazyKt.lazy(CapsuleLiveDataInitializer.INSTANCE);
  }

  public final void loadCapsules(final List<CapsuleBean> list) {
    nettyConnection.sendCapsuleReplace(list);
  }

  public final void uploadCapsule(final CapsuleBean capsuleBean) {
    nettyConnection.addCapsule(capsuleBean);
  }

  public final void refreshCapsules() {
    nettyConnection.clearCapsule();
  }

  public final void deleteCapsule(final CapsuleBean capsuleBean) {
    nettyConnection.updateCapsule(capsuleBean);
  }

  public final void saveCapsules(final List<CapsuleBean> list) {
    nettyConnection.appendCapsule(list);
  }

  public final void sendCapsules(final List<CapsuleBean> list) {
    nettyConnection.deleteCapsule(list);
  }

  public final void startCapsule() {
    nettyConnection.sendFilePartAnswer();
  }

  public final void stopCapsule() {
    nettyConnection.requestCapsuleList();
  }

  public final void updateCapsule(final CapsuleBean capsuleBean) {
    nettyConnection.openCapsule(capsuleBean);
  }
}
