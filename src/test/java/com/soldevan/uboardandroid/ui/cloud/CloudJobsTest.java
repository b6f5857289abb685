/*
 * Drives the cloud courseware screens under Robolectric against an HTTP stub and checks both what
 * the rows show and what the stub's API then reports. Each test registers an account through
 * AccountFlowTest.register, seeds courseware with stub.addCourseware, opens a screen and waits
 * with until for the asynchronous load. It then acts through the dialogs that
 * ShadowDialog.getLatestDialog returns. The public static helpers find a row by courseware name,
 * force the RecyclerView to lay out so a view holder exists, match visible text exactly, and click
 * inside a row. They are static so other tests, such as the download list test, can reuse them.
 */
package com.soldevan.uboardandroid.ui.cloud;

import static com.soldevan.uboardandroid.testing.StubServers.type;
import static com.soldevan.uboardandroid.testing.StubServers.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.next.easynavigation.view.EasyNavigationBar;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.testing.StubServers;
import com.soldevan.uboardandroid.ui.filemove.FileFloderActivity;
import com.soldevan.uboardandroid.ui.find.FindActivity;
import com.soldevan.uboardandroid.ui.login.AccountFlowTest;
import com.soldevan.uboardandroid.ui.main.CloudFragment;
import com.soldevan.uboardandroid.ui.main.CourseWareFragment;
import com.soldevan.uboardandroid.ui.main.MainMenuActivity;
import com.soldevan.uboardandroid.ui.search.SearchActivity;
import com.soldevan.uboardandroid.ui.share.QRcodeShareActivity;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import httpstub.HttpStub;

/** Cloud courseware from its screens against the HTTP stand-in: the cloud tab's list, rename, delete and share, the find page, search, and moving into a folder. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {
    /**
     * Replaced before every test by setUp, so courseware seeded in one test is not assumed to
     * exist in the next.
     */
    private HttpStub stub;

    @Before
    public void setUp() throws Exception {
        stub = StubServers.http();
        // Clears saved user data so the account registered next starts without a login left by an
        // earlier test.
        SharedPrefs.clearUserData();
    }

    /** Position of the row named name, or -1. */
    public static int row(BaseQuickAdapter<?, ?> adapter, String name) {
        // Linear scan that casts every item to CourseWareBean, so the adapter must hold only
        // beans. With duplicate names the first position wins, and name must be non-null because
        // equals is called on it.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(((CourseWareBean) adapter.getData().get(i)).getCoursewareName())) return i;
        }
        // The until conditions test ">= 0" against this -1 to mean "listed".
        return -1;
    }

    /** The row's view at position, laid out and bound. */
    public static View rowView(BaseQuickAdapter<?, ?> adapter, int position) {
        RecyclerView list = adapter.getRecyclerView();
        // Measures and lays out the list in a fixed 1080 by 1920 box so the RecyclerView binds
        // view holders without a real window. Idling the main looper then runs any posted binding
        // work.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, for
        // example one below what fits in 1920 px. In that case this line throws
        // NullPointerException instead of returning a view.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a shown text view under root reads text. */
    public static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches by case-insensitive containment. Searching "Lesson-19" would
        // also collect a view reading "Lesson-19 renamed".
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The exact contentEquals and the isShown check narrow the loose matches to a visible view
        // whose whole text equals text. This is what lets a test tell an old name from a renamed
        // one.
        return found.stream().anyMatch(v -> v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    public static boolean rowShows(BaseQuickAdapter<?, ?> adapter, int position, String text) {
        return shows(rowView(adapter, position), text);
    }

    public static void clickInRow(BaseQuickAdapter<?, ?> adapter, int position, int id) {
        rowView(adapter, position).findViewById(id).performClick();
        // Drains the main looper after the click so a dialog or list change the click posts has
        // happened before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cloudTabListsACoursewareAndRenamesIt() throws Exception {
        AccountFlowTest.register(stub, "13800000019", "secret19", null);
        stub.addCourseware("13800000019", "Lesson-19", StubServers.ubc("Lesson-19"));
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Index 1 of fragmentList is the courseware tab. Its cloud fragment owns the adapter that
        // these tests watch.
        CloudFragment cloud = ((CourseWareFragment) main.fragmentList.get(1)).mCloudFragment;
        until("listed", () -> row(cloud.mAdapter, "Lesson-19") >= 0);
        assertTrue(rowShows(cloud.mAdapter, row(cloud.mAdapter, "Lesson-19"), "Lesson-19"));
        assertTrue(rowView(cloud.mAdapter, row(cloud.mAdapter, "Lesson-19")).findViewById(R.id.btnMore).isShown());
        // The more button opens a menu dialog, and its rename item opens a second dialog. The idle
        // after that click is what makes getLatestDialog return the rename dialog and not the
        // menu.
        clickInRow(cloud.mAdapter, row(cloud.mAdapter, "Lesson-19"), R.id.btnMore);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etCoursewareName)).setText("Lesson-19 renamed");
        rename.findViewById(R.id.btnConfirm).performClick();
        // Waits for both the new name to be present and the old name to be gone, so a rename that
        // added a row without replacing it would not pass.
        until("renamed", () -> row(cloud.mAdapter, "Lesson-19 renamed") >= 0 && row(cloud.mAdapter, "Lesson-19") < 0);
        // Checks the server side as well. The keyword "Lesson-19" still matches the renamed
        // courseware, so the keyword search must return it under its new name.
        assertTrue(StubServers.post("api/Service/GetPersonalCourseWareByKey", "keyword", "Lesson-19").contains("Lesson-19 renamed"));
    }

    @Test
    public void theSelectBarDeletesTheSelectedRows() throws Exception {
        AccountFlowTest.register(stub, "13800000219", "secret19", null);
        for (String name : new String[] {"Keep-19", "Drop-19a", "Drop-19b"}) stub.addCourseware("13800000219", name, StubServers.ubc(name));
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        CloudFragment cloud = ((CourseWareFragment) main.fragmentList.get(1)).mCloudFragment;
        // Waits for all three seeded rows before entering select mode, so the positions used below
        // exist.
        until("listed", () -> cloud.mAdapter.getData().size() == 3);
        // Enters and then cancels select mode first, to check that cancel leaves select mode,
        // before selecting for real.
        main.findViewById(R.id.iv_select).performClick();
        cloud.getView().findViewById(R.id.tv_cancel).performClick();
        assertFalse("cancel ends select mode", cloud.mAdapter.isSelectMode());
        main.findViewById(R.id.iv_select).performClick();
        // Marks both Drop rows through their select areas. Each click idles the looper so the mark
        // is applied before the next row is looked up.
        clickInRow(cloud.mAdapter, row(cloud.mAdapter, "Drop-19a"), R.id.layout_select);
        clickInRow(cloud.mAdapter, row(cloud.mAdapter, "Drop-19b"), R.id.layout_select);
        main.findViewById(R.id.constraintLayout3).performClick();
        // The single row left must be Keep-19 at position 0, which shows that only the marked rows
        // were removed.
        until("deleted rows gone", () -> cloud.mAdapter.getData().size() == 1 && row(cloud.mAdapter, "Keep-19") == 0);
        assertEquals(main.getString(R.string.delete_success), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void shareOpensTheQrCodeOfALinkThatServesTheFile() throws Exception {
        AccountFlowTest.register(stub, "13800000119", "secret19", null);
        // The file's path is kept so its bytes can be compared with what the share link serves.
        Path file = StubServers.ubc("Shared-19");
        stub.addCourseware("13800000119", "Shared-19", file);
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        CloudFragment cloud = ((CourseWareFragment) main.fragmentList.get(1)).mCloudFragment;
        until("listed", () -> row(cloud.mAdapter, "Shared-19") >= 0);
        clickInRow(cloud.mAdapter, row(cloud.mAdapter, "Shared-19"), R.id.btnMore);
        // The share item opens a further dialog, and its QR code item is what starts the QR
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutQrcode).performClick();
        // A one-element array, so the lambda below can hand the intent it polled back to the
        // asserts.
        Intent[] qr = new Intent[1];
        // The permission request MainMenuActivity starts first names no component.
        until("QR screen", () -> (qr[0] = shadowOf(main).getNextStartedActivity()) != null && qr[0].getComponent() != null);
        assertEquals(QRcodeShareActivity.class.getName(), qr[0].getComponent().getClassName());
        assertEquals("Shared-19", qr[0].getStringExtra("shareName"));
        // Downloading the URL passed to the QR screen and comparing it byte for byte with the
        // uploaded file shows that the link serves the file itself.
        try (InputStream in = new URL(qr[0].getStringExtra("url")).openStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(file), in.readAllBytes()));
        }
    }

    @Test
    public void findListsSharedCoursewareAndCollectsIt() throws Exception {
        // The first account uploads and shares Market-21 in the clear, with an empty password and
        // isEncryption 0. This puts it on the shared list that other users browse.
        AccountFlowTest.register(stub, "13800000121", "secret21", null);
        String id = stub.addCourseware("13800000121", "Market-21", StubServers.ubc("Market-21"));
        StubServers.post("api/Service/SharePersonalCourseWare", "courseid", id, "sharepwd", "", "isEncryption", "0", "savetype", "3");
        // Clears the first login and registers a second account, so the find page shows courseware
        // shared by somebody else.
        SharedPrefs.clearUserData();
        AccountFlowTest.register(stub, "13800000221", "secret21", null);
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(3, true);
        // Opening tab 3 is followed by a wait until a user id is saved. The find tab is opened
        // only after that.
        until("user id loaded", () -> !SharedPrefs.readString("userId").isEmpty());
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(2, true);
        // Waits for the find fragment to be resumed before its entry view is clicked.
        until("find tab", () -> main.fragmentList.get(2).isResumed());
        main.findViewById(R.id.c).performClick();
        // The click only records an intent under Robolectric, so FindActivity is built from that
        // intent by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        FindActivity find = Robolectric.buildActivity(FindActivity.class, next).setup().get();
        until("listed", () -> row(find.mAdapter, "Market-21") >= 0);
        // Waits until the layout manager has a row of non-zero height showing the name, before
        // rowShows forces a layout of its own.
        until("row laid out with its name", () -> {
            View market = find.mAdapter.getRecyclerView().getLayoutManager().findViewByPosition(row(find.mAdapter, "Market-21"));
            return market != null && market.getHeight() > 0 && shows(market, "Market-21");
        });
        assertTrue(rowShows(find.mAdapter, row(find.mAdapter, "Market-21"), "Market-21"));
        clickInRow(find.mAdapter, row(find.mAdapter, "Market-21"), R.id.btnMore);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutCollect).performClick();
        // Polls the favourites API until Market-21 is there. Checked exceptions are rethrown as
        // AssertionError because the lambda cannot throw them.
        until("collected", () -> {
            try {
                return StubServers.post("api/Service/GetPersonalCourseWareCollectInfo", "pageindex", "1", "pagesize", "20").contains("Market-21");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The cloud tab's type switch to the favorites lists it, once the tab's reload on return has answered
        // (it would replace the favorites; its empty page sets a new empty view).
        CloudFragment cloud = ((CourseWareFragment) main.fragmentList.get(1)).mCloudFragment;
        // Keeps the empty view the cloud tab shows now. Its replacement is the sign that the
        // reload started by returning to the tab has answered.
        View empty = cloud.mAdapter.getEmptyLayout().getChildAt(0);
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(1, true);
        until("cloud tab reloaded", () -> cloud.mAdapter.getEmptyLayout().getChildAt(0) != empty);
        cloud.getView().findViewById(R.id.tv_main_bar_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The title click shows a popup window of list types. Its collect entry is checked by its
        // label before being used to switch the list to favourites.
        View favorites = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layoutCollect);
        assertTrue(((TextView) favorites.findViewById(R.id.tv_collect)).getText().toString().equals(main.getString(R.string.my_ok_courseware)));
        favorites.performClick();
        until("favorites listed", () -> row(cloud.mAdapter, "Market-21") >= 0 && rowShows(cloud.mAdapter, row(cloud.mAdapter, "Market-21"), "Market-21"));
        clickInRow(cloud.mAdapter, row(cloud.mAdapter, "Market-21"), R.id.btnMore);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutCancelCollect).performClick();
        // Cancelling the collection from the row's more dialog must take the row off the
        // favourites list.
        until("removed from favorites", () -> row(cloud.mAdapter, "Market-21") < 0);
    }

    @Test
    public void searchFindsByKeyword() throws Exception {
        AccountFlowTest.register(stub, "13800000022", "secret22", null);
        String id = stub.addCourseware("13800000022", "Fractions-22", StubServers.ubc("Fractions-22"));
        stub.addCourseware("13800000022", "Poems-22", StubServers.ubc("Poems-22"));
        // Type 1 searches the user's own courseware. The lowercase keyword "fraction" is expected
        // to find "Fractions-22".
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("type", 1)).setup().get();
        type(search, R.id.editSearch, "fraction");
        // Exactly one result, so Poems-22 must not match the keyword.
        until("found", () -> search.adapter.getData().size() == 1 && row(search.adapter, "Fractions-22") == 0);
        assertTrue(rowShows(search.adapter, 0, "Fractions-22"));
        // Shares Fractions-22 before the type 2 search is opened, so the shared search has
        // something to find.
        StubServers.post("api/Service/SharePersonalCourseWare", "courseid", id, "sharepwd", "", "isEncryption", "0", "savetype", "3");
        SearchActivity shared = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("type", 2)).setup().get();
        type(shared, R.id.editSearch, "fraction");
        until("shared one found", () -> row(shared.adapter, "Fractions-22") == 0);
        type(shared, R.id.editSearch, "nothing-22");
        // A search with no results must empty the list instead of leaving the previous result on
        // it.
        until("a search that finds nothing empties the list", () -> shared.adapter.getData().isEmpty());
    }

    @Test
    public void moveIntoANewFolder() throws Exception {
        AccountFlowTest.register(stub, "13800000023", "secret23", null);
        String id = stub.addCourseware("13800000023", "Lesson-23", StubServers.ubc("Lesson-23"));
        // The screen is given the courseware to move through the coursewareId extra.
        FileFloderActivity move = Robolectric.buildActivity(FileFloderActivity.class, new Intent().putExtra("coursewareId", id)).setup().get();
        move.findViewById(R.id.right_create_folder).performClick();
        Dialog folder = ShadowDialog.getLatestDialog();
        ((EditText) folder.findViewById(R.id.etFolderName)).setText("Unit-23");
        folder.findViewById(R.id.confirmButton).performClick();
        // The newly created folder shows up as a row of the same adapter as the move targets.
        until("folder made", () -> row(move.courseWareAdapter, "Unit-23") >= 0);
        int at = row(move.courseWareAdapter, "Unit-23");
        assertTrue(rowShows(move.courseWareAdapter, at, "Unit-23"));
        // The folder's id is read from its bean so the server can be asked for the folder's
        // contents afterwards.
        String folderId = ((CourseWareBean) move.courseWareAdapter.getData().get(at)).getId();
        clickInRow(move.courseWareAdapter, at, R.id.layoutSelect);
        move.findViewById(R.id.btn_move).performClick();
        // The move is complete once the screen finishes itself. It must finish with RESULT_OK, and
        // the folder listing on the server must then contain Lesson-23.
        until("moved", move::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(move).getResultCode());
        assertTrue(StubServers.post("api/Service/GetPersonalCourseWareFloder", "courseid", folderId).contains("Lesson-23"));
    }
}
