/*
 * ViewModel for the teaching screens. Its send methods forward whiteboard, pen, annotation, class
 * and login commands to NettyCommandSender, and handle() turns incoming actions into LiveData
 * updates or received files. A file transfer is a sequence of actions: an AllFileSendAction
 * switches reception on or off, a start action resets state and the save directory, each
 * FileInfoAction opens a file, content actions append to it, and a finish action closes it and
 * publishes its path. Page numbers go to two Integer LiveData objects, and every other update goes
 * to dataLiveData as a tagged Data value.
 */
package com.soldevan.uboardandroid.ui.teach;

import android.os.Handler;
import android.os.Looper;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.bean.Data;
import com.soldevan.uboardandroid.bean.PageBean;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassStateAction;
import com.soldevan.uboardandroid.bean.netty.response.file.AllFileSendAction;
import com.soldevan.uboardandroid.bean.netty.response.file.AllFileSendEndAction;
import com.soldevan.uboardandroid.bean.netty.response.file.AllFileSendStartAction;
import com.soldevan.uboardandroid.bean.netty.response.file.FileContentAction;
import com.soldevan.uboardandroid.bean.netty.response.file.FileFinishAction;
import com.soldevan.uboardandroid.bean.netty.response.file.FileInfoAction;
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPageAction;
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPageSetupAction;
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPageTurnAction;
import com.soldevan.uboardandroid.bean.netty.response.whiteboard.ResponseWhiteBoardPostilSwitchAction;
import com.soldevan.uboardandroid.bean.netty.teach.ExitTeachAction;
import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.net.ProtocolClient;
import com.soldevan.uboardandroid.repository.HttpRepository;
import com.soldevan.uboardandroid.utils.ActivityStackManager;
import com.soldevan.uboardandroid.utils.FileUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TeachViewModel extends BaseViewModel {
    /**
     * Set only by AllFileSendAction. While it is false, every other file action is ignored,
     * including any that arrive in the middle of a transfer.
     */
    private boolean fileTransferActive;
    private final Lazy pageLiveData;
    private final Lazy whiteBoardPageLiveData;
    private final Lazy dataLiveData;
    /**
     * Stream for the file named by the latest accepted FileInfoAction. It is null when that name
     * was rejected or the file could not be opened, and then content writes are skipped.
     */
    private BufferedOutputStream currentFileStream;
    /**
     * Ends with a slash, so a received file name is appended directly.
     */
    private String saveDirectory;
    /**
     * Running total of content bytes since the last transfer start.
     */
    private int bytesReceived;
    /**
     * Paths in arrival order since the last start. On finish, the list's size and last entry give
     * the index and path that are published.
     */
    private List<String> receivedFileNames;
    private final NettyCommandSender nettyConnection;
    public final HttpRepository repo;

    public final void sendClassStart() {
        nettyConnection.revokeWhiteBoardPage();
    }

    public final void sendPreviousPage() {
        nettyConnection.previousWhiteBoardPage();
    }

    public final void sendClassPause() {
        nettyConnection.endScreen();
    }

    public final void sendNextPage() {
        nettyConnection.nextWhiteBoardPage();
    }

    public final void sendPageIndex(int page) {
        nettyConnection.setWhiteBoardPage(page);
    }

    /**
     * Forwards both ints to previewWhiteBoard; sendPosition uses it to send a width and a height.
     */
    public final void sendIntPair(int first, int second) {
        nettyConnection.previewWhiteBoard(first, second);
    }

    public final void sendDrawEvent(byte type, int x, int y, int viewWidth, int viewHeight) {
        nettyConnection.sendWhiteBoardMove(type, x, y, viewWidth, viewHeight);
    }

    public final void sendClear() {
        nettyConnection.sendPageWhiteBoard();
    }

    public final void requestPageNumber() {
        nettyConnection.requestWhiteBoardPageNumber();
    }

    public final void sendPenType(byte type) {
        nettyConnection.setPenType(type);
    }

    public final void sendPenColor(byte color) {
        nettyConnection.setPenColor(color);
    }

    public final void sendPostil(byte type, byte color, int size, int x, int y) {
        nettyConnection.sendWhiteBoardTouch(type, color, size, x, y);
    }

    /**
     * 发送关闭批注
     */
    public final void sendStateOff() {
        nettyConnection.setPostilSwitch((byte) 0);
    }

    /**
     * 发送开启批注
     */
    public final void sendStateOn() {
        nettyConnection.setPostilSwitch((byte) 1);
    }

    public final void sendQuery() {
        nettyConnection.setClassOnline();
    }

    public final void sendFlag(byte s) {
        nettyConnection.exitTeach(s);
    }

    /** Screen size as N 20 [w][h]. */
    public final void sendPosition(int width, int height) {
        sendIntPair(width, height);
    }

    public final void sendUndo() {
        nettyConnection.revokeWhiteBoardPage();
    }

    /** N 90 00; the PC answers 90 00 01 when a class is on. */
    public final void queryClassState() {
        sendQuery();
    }

    /** One-byte quit: 67 (43) also disconnects, 40 (28). */
    public final void sendQuit(int code) {
        // The int is narrowed to a byte, so only its low eight bits are sent; for example, 200
        // becomes -56.
        sendFlag((byte) code);
    }

    public final void login(String phone, String password) {
        nettyConnection.cloudLogin(phone, password);
    }

    @ViewModelInject
    public TeachViewModel(
            NettyCommandSender mNettyConnection,
            ProtocolClient mTcpConnection,
            HttpRepository repo,
            @Assisted SavedStateHandle savedState
    ) {
        super();

        this.nettyConnection = mNettyConnection;
        this.repo = repo;

        // Each LiveData is built on its first getter call, not in the constructor.
        this.dataLiveData = LazyKt.lazy(() -> new MutableLiveData<>());
        this.whiteBoardPageLiveData = LazyKt.lazy(() -> new MutableLiveData<>());
        this.pageLiveData = LazyKt.lazy(() -> new MutableLiveData<>());
        // Received files are saved under the app directory's File folder, which is emptied at each
        // transfer start.
        this.saveDirectory = MyApp.Companion.getInstance().getAppDir() + "/File/";
        this.receivedFileNames = new ArrayList<>();
    }

    private boolean isInsideSaveDirectory(File file) throws IOException {
        // Compares canonical paths, so ".." segments and symbolic links are resolved first, and
        // the appended separator keeps a sibling such as .../File2/x from matching .../File. For
        // example, a name of ../a.png resolves to the parent of the save directory and is refused.
        String basePath = new File(saveDirectory).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    public final MutableLiveData<Integer> getPageLiveData() {
        return (MutableLiveData<Integer>) this.pageLiveData.getValue();
    }

    public final MutableLiveData<Integer> getWhiteBoardPageLiveData() {
        return (MutableLiveData<Integer>) this.whiteBoardPageLiveData.getValue();
    }

    public final MutableLiveData<Data> getDataLiveData() {
        return (MutableLiveData<Data>) this.dataLiveData.getValue();
    }

    @Override
    public void handle(BaseNettyAction action) throws IOException {
        if (action instanceof AllFileSendAction) {
            // Reception turns on only when the first data byte equals (byte) 224; any other value
            // turns it off.
            if (((AllFileSendAction) action).getData()[0] == (byte) 224)
                fileTransferActive = true;
            else
                fileTransferActive = false;
        } else if (action instanceof AllFileSendStartAction) {
            if (!fileTransferActive) return;
            receivedFileNames.clear();
            bytesReceived = 0;
            // An existing directory is emptied so that files from an earlier transfer are not
            // mixed in. A missing directory is created, and if that fails the page count is not
            // posted.
            if (FileUtils.instance.isExistingDirectory(saveDirectory)) {
                FileUtils.instance.deleteDirContents(saveDirectory);
            } else {
                if (!FileUtils.instance.ensureDirectory(saveDirectory)) return;
            }
            // postValue can be called from any thread; the page count comes straight from the
            // start action.
            getPageLiveData().postValue(((AllFileSendStartAction) action).getPage());
        } else if (action instanceof FileInfoAction) {
            if (!fileTransferActive) return;
            String filePath = saveDirectory + ((FileInfoAction) action).getInfoName();
            // A name that resolves outside the save directory leaves currentFileStream null and is
            // not added to the list, so its content is dropped and its finish action returns
            // early.
            if (!isInsideSaveDirectory(new File(filePath))) {
                currentFileStream = null;
                return;
            }
            receivedFileNames.add(filePath);
            try {
                File file = new File(filePath);
                // An existing file is deleted and the append-mode stream below then creates it
                // empty, so a resent file replaces the old copy instead of growing it.
                if (file.exists()) {
                    file.delete();
                } else {
                    file.createNewFile();
                }
                // The stream opens in append mode; each later content chunk is added to the end of
                // the file.
                currentFileStream = new BufferedOutputStream(new FileOutputStream(file, true));
            } catch (IOException e) {
                // If opening fails, the stream is cleared but the path stays in receivedFileNames.
                currentFileStream = null;
                e.printStackTrace();
            }
        } else if (action instanceof FileContentAction) {
            if (!fileTransferActive) return;
            BufferedOutputStream fileStream = currentFileStream;
            if (fileStream != null) {
                // Chunks are written in arrival order. With no stream open they are only counted.
                fileStream.write(((FileContentAction) action).getData());
            }
            bytesReceived += ((FileContentAction) action).getData().length;
        } else if (action instanceof FileFinishAction) {
            if (!fileTransferActive) return;
            BufferedOutputStream fileStream = currentFileStream;
            // Without an open stream, nothing is closed or published.
            if (fileStream == null) return;
            fileStream.close();
            if (receivedFileNames.isEmpty()) return;
            // Each page's update is delivered (postValue would keep only the last of a quick batch).
            Data update = new Data("updatePath", new PageBean(receivedFileNames.size() - 1, CollectionsKt.last(receivedFileNames), String.valueOf(System.currentTimeMillis())));
            new Handler(Looper.getMainLooper()).post(() -> getDataLiveData().setValue(update));
        } else if (action instanceof AllFileSendEndAction) {
            if (!fileTransferActive) return;
        } else if (action instanceof ResponseWhiteBoardPageAction) {
            // The page number goes to its own LiveData, separate from the tagged updates.
            getWhiteBoardPageLiveData().postValue(((ResponseWhiteBoardPageAction) action).page);
        } else if (action instanceof ResponseWhiteBoardPageTurnAction) {
            // Type 1 posts previousPage and type 2 posts nextPage, both carrying the whole action;
            // type 3 posts pageTurning with only the page; other types are ignored.
            int i = ((ResponseWhiteBoardPageTurnAction) action).type;
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        getDataLiveData().postValue(new Data("pageTurning", ((ResponseWhiteBoardPageTurnAction) action).page));
                    }
                } else {
                    getDataLiveData().postValue(new Data("nextPage", action));
                }
            } else {
                getDataLiveData().postValue(new Data("previousPage", action));
            }
        } else if (action instanceof ResponseWhiteBoardPageSetupAction) {
            // Type 1 posts newPage and type 2 posts deletePage, each with the action; any other
            // type posts nothing.
            int i = ((ResponseWhiteBoardPageSetupAction) action).type;
            if (i != 1) {
                if (i == 2) {
                    getDataLiveData().postValue(new Data("deletePage", action));
                }
            } else {
                getDataLiveData().postValue(new Data("newPage", action));
            }
        } else if (action instanceof ResponseWhiteBoardPostilSwitchAction) {
            // Only a closing switch is reported; an opening switch posts nothing.
            if (((ResponseWhiteBoardPostilSwitchAction) action).isClosePostil) {
                getDataLiveData().postValue(new Data("closePostil", action));
            }
        } else if (action instanceof ResponseClassStateAction) {
            getDataLiveData().postValue(new Data("classState", ((ResponseClassStateAction) action).isAttendClass));
        } else if (action instanceof ExitTeachAction) {
            // Flag 67 additionally calls disconnectAll on the app. Every exit action, whatever its
            // flag, finishes the TeachLandscapeActivity instances through ActivityStackManager.
            if (action.flag == 67) {
                MyApp.Companion.getInstance().disconnectAll();
            }
            ActivityStackManager.INSTANCE.finishActivitiesOfClass(TeachLandscapeActivity.class);
        }
    }
}
