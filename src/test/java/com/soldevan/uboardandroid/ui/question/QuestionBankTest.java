/*
 * Checks three question-bank screens against the cloud login stub. The knowledge tree in
 * TestQuestionActivity loads from the cloud, and tapping a section opens QuestionActivity. That
 * screen starts X5IntentService and loads a URL carrying the login token and the section's knowId,
 * which the stub then serves. ErrorCorrectionActivity lists five error types and selects only the
 * tapped one. FilterActivity needs a segment tapped before a subject for that segment appears, and
 * it passes both ids on to TestQuestionActivity.
 */
package com.soldevan.uboardandroid.ui.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.CloudLogin;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.adapter.FilterAdapter;
import com.soldevan.uboardandroid.bean.SubjectInfoBean;
import com.soldevan.uboardandroid.server.X5IntentService;
import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The knowledge tree comes from the cloud and a section opens the question-bank page with the login token;
 * the filter picks a segment, then a subject loaded for it; the error-correction screen lists the cloud's
 * error types and marks the ones tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    @After
    public void tearDown() {
        // The first test sets this property to point the question-bank URL at the stub; clearing
        // it keeps it from reaching any later test.
        System.clearProperty("uboard.qb");
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 size, because an unlaid-out
     * RecyclerView has no view holders and findViewHolderForAdapterPosition would return null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aSectionOfTheKnowledgeTreeOpensItsQuestionBankPage() throws Exception {
        String base = CloudLogin.stub().baseUrl();
        CloudLogin.logIn("13800000025");
        // The trailing slash is added here, so the loaded URL is expected as base +
        // "/QuestionBank?...".
        System.setProperty("uboard.qb", base + "/");
        TestQuestionActivity activity = Robolectric.buildActivity(TestQuestionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvQuestion);
        // Waits up to 500 rounds of 10 ms (about 5 s) for the tree to arrive from the cloud.
        for (int i = 0; i < 500 && activity.questionAdapter.getData().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent page = null;
        // Tries at most the first three rows and stops at the first one whose click starts an
        // activity; rows that start nothing leave page null.
        for (int row = 0; row < 3 && page == null; row++) {
            laidOut(list).findViewHolderForAdapterPosition(row).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("a section opens the question bank", page);
        assertEquals(QuestionActivity.class.getName(), page.getComponent().getClassName());

        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, page).setup().get();
        assertEquals(X5IntentService.class.getName(), shadowOf(question).getNextStartedService().getComponent().getClassName());
        // The WebView is the first child of the container with id webView.
        WebView web = (WebView) ((ViewGroup) question.findViewById(R.id.webView)).getChildAt(0);
        // The URL must carry the stored token, decrypted, without its first seven characters.
        String token = AesCrypto.decrypt(SharedPrefs.readString("token")).substring(7);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(base + "/QuestionBank?token=" + token + "&knowId=" + page.getStringExtra("knowId")));
        // The loaded URL is fetched for real to prove the stub serves that page to this login and
        // that the page mentions the same knowId.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("the cloud serves the page to this login", 200, served.code());
            assertTrue(served.body().string().contains(page.getStringExtra("knowId")));
        }
    }

    @Test
    public void errorCorrectionListsTheCloudsErrorTypesAndTogglesOne() throws Exception {
        CloudLogin.logIn("13800000025");
        ErrorCorrectionActivity activity = Robolectric.buildActivity(ErrorCorrectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly five error types are expected from the cloud stub; the wait above gives up after
        // about 5 s.
        assertEquals(5, list.getAdapter().getItemCount());
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.errorTypeAdapter.getData().get(1).isSelect());
        // Tapping row 1 selects it without selecting row 0, so the rows toggle on their own.
        assertFalse(activity.errorTypeAdapter.getData().get(0).isSelect());
    }

    /** Waits for an entry of type ("segment" or "subject") in the filter list, taps it and returns it. */
    private static SubjectInfoBean tap(RecyclerView list, String type) throws Exception {
        // Each of up to 500 rounds scans the current data for the first SubjectInfoBean with the
        // wanted type; entries of other classes are skipped, and between rounds it sleeps 10 ms
        // and idles the looper, failing after about 5 s.
        for (int i = 0; i < 500; i++) {
            List<?> data = ((FilterAdapter) list.getAdapter()).getData();
            for (int row = 0; row < data.size(); row++) {
                if (data.get(row) instanceof SubjectInfoBean && type.equals(((SubjectInfoBean) data.get(row)).getType())) {
                    laidOut(list).findViewHolderForAdapterPosition(row).itemView.performClick();
                    return (SubjectInfoBean) data.get(row);
                }
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no " + type);
    }

    @Test
    public void filterPicksASegmentThenOneOfItsSubjectsForTheQuestionList() throws Exception {
        CloudLogin.logIn("13800000025");
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.layout_toolbar);
        // The segment is tapped first, since the subject entries are only loaded for a chosen
        // segment.
        SubjectInfoBean segment = tap(list, "segment");
        SubjectInfoBean subject = tap(list, "subject");
        activity.findViewById(R.id.ensure).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestQuestionActivity.class.getName(), next.getComponent().getClassName());
        // The ids travel as strings, so the bean ids are turned into strings before comparing.
        assertEquals(String.valueOf(segment.getId()), next.getStringExtra("segmentId"));
        assertEquals(String.valueOf(subject.getId()), next.getStringExtra("subjectId"));
    }
}
