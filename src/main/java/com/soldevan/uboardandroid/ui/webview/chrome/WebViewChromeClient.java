/*
 * Adapts X5 WebView chrome events to a WebChromeHost, forwarding progress and titles to it. For
 * HTML5 fullscreen video it adds the page's custom view to the host in landscape and removes it in
 * portrait. Page file inputs launch an image picker; the host must route the picker's result back
 * through onActivityResult or onActivityResultMulti. Each pending ValueCallback is held until that
 * result arrives and is then cleared, so a reply is delivered once.
 */
package com.soldevan.uboardandroid.ui.webview.chrome;

import com.soldevan.uboardandroid.R;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebViewChromeClient extends WebChromeClient {
    /**
     * Request codes passed to startActivityForResult2: the single-file path uses
     * FILE_CHOOSER_REQUEST and the multi-select path uses CHOOSER_REQUEST.
     */
    public static int FILE_CHOOSER_REQUEST = 1;
    public static int CHOOSER_REQUEST = 2;
    private WebChromeHost host;
    private WebViewActivity activity;


    private ValueCallback<Uri> filePathCallback;

    private ValueCallback<Uri[]> filePathsCallback;

    private View videoLoadingView;
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    public WebViewChromeClient(WebChromeHost host) {
        this.host = host;
        // The cast throws ClassCastException unless the host is a WebViewActivity; activity is
        // read only for resources in getDefaultVideoPoster.
        this.activity = (WebViewActivity) host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        host.updateProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        host.updateTitle(view, title);

    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Orientation and the compat call come before the duplicate check, so a refused second
        // request still switches to landscape.
        host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        host.onFullscreenEnteringCompat();
        // Only one custom view is shown at a time; a new one that arrives while another is showing
        // is dismissed at once through its own callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        host.fullViewAddView(view);
        customView = view;
        customViewCallback = callback;
        host.onFullscreenEntered();
    }

    public boolean hasCustomView() {
        return customView != null;
    }

    @Override
    public void onHideCustomView() {
        // Hide requests do nothing when no view is shown, so customViewCallback, which is set
        // together with customView, is only used after a show.
        if (customView == null) {
            return;
        }
        host.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        customView.setVisibility(View.GONE);
        if (null != host.getVideoContainer()) {
            host.getVideoContainer().removeView(customView);
        }
        // The field is cleared before the host callbacks, so hasCustomView reports false during
        // onFullscreenExiting and onFullscreenExited.
        customView = null;
        host.onFullscreenExiting();
        customViewCallback.onCustomViewHidden();
        host.onFullscreenExited();
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Asked of the host once and cached for later videos.
        if (videoLoadingView == null) {
            videoLoadingView = host.getVideoLoadingProgressView();
        }
        return videoLoadingView;
    }

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        // The bundled poster is used only when the base client supplies none; the other path calls
        // super a second time.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(activity.getResources(), R.mipmap.a_video_poster);
        }
        return super.getDefaultVideoPoster();
    }

    private void launchFileChooser(ValueCallback<Uri> callback) {
        // Stored so onActivityResult can deliver the picked Uri; a later launch overwrites a
        // callback that was never answered.
        this.filePathCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        host.startActivityForResult2(Intent.createChooser(intent, "文件选择"), FILE_CHOOSER_REQUEST);
    }

    private void launchMultiFileChooser(ValueCallback<Uri[]> callback) {
        this.filePathsCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Builds the chooser by hand, with the picker in EXTRA_INTENT and a title in EXTRA_TITLE.
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        chooser.putExtra(Intent.EXTRA_TITLE, "图片选择");
        host.startActivityForResult2(chooser, CHOOSER_REQUEST);
    }

    /**
     * file max select size one
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        launchFileChooser(uploadMsg);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // fileChooserParams is ignored, so the picker always offers images; returning true
        // promises the WebView that the callback will be answered, which onActivityResultMulti
        // does.
        launchMultiFileChooser(filePathCallback);
        return true;
    }

    public void onActivityResult(Intent data, int resultCode) {
        if (this.filePathCallback == null) {
            return;
        }
        Uri result = null;
        // A cancelled or data-less result delivers null, so the page's pending request still
        // completes.
        if (data != null && resultCode == Activity.RESULT_OK) {
            result = data.getData();
        }
        this.filePathCallback.onReceiveValue(result);
        // Cleared so a second result for the same request is ignored.
        this.filePathCallback = null;
    }

    public void onActivityResultMulti(Intent data, int resultCode) {
        if (this.filePathsCallback == null) {
            return;
        }
        Uri result = null;
        if (data != null && resultCode == Activity.RESULT_OK) {
            result = data.getData();
        }
        // Only data.getData() is read, even on the multi path: an OK result with Uri x gives {x},
        // while a cancel gives an empty array rather than null.
        if (result != null) {
            this.filePathsCallback.onReceiveValue(new Uri[]{result});
        } else {
            this.filePathsCallback.onReceiveValue(new Uri[]{});
        }
        this.filePathsCallback = null;
    }

}
