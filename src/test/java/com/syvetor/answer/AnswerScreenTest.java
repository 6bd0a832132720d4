/*
 * Robolectric tests of the answer home screen, reached through MainActivity and the ARouter route.
 * Before each test a new activity is set up, and the tests work on the fragment's VideoQuanWebView
 * and its VideoWebInterface bridge. They check the bundled page and web view settings, a bridge
 * call answered as JSON, quiz state pushed to the page as a script, the interstitial overlay and
 * its progress report, and asset files served by WebViewInterceptor. They also check the ad-video
 * cadence in AnswerConfigManager and the challenge video's countdown and timeout. Timed work is
 * driven by idling the main looper, or for the challenge countdown by real sleeps followed by an
 * idle.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alvenia.kxcy.R;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.ExamGroupDto;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.answer.view.TimeOutProgressBarView;
import com.syvetor.answer.video.BaseAnswerVideoView;
import com.syvetor.answer.video.ChallengeAnswerVideoView;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.answer.web.VideoWebInterface;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;

import org.json.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import kotlin.Unit;

import unnamed.AnswerConfigManager;
import unnamed.ExamGroupWebBridge;
import unnamed.WebViewInterceptor;
import wendu.dsbridge.CompletionHandler;

/**
 * The answer home from the launcher's routes, its JS bridge on the set-up web view, quiz state to the page, overlay,
 * cadence, bundled files served to it. The quiz option views parse hidden colour strings, which decode to "" here:
 * they can't be inflated; the challenge's countdown runs without them.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerScreenTest {

    /**
     * One exam with two answers, the first one correct; newChallenge puts two copies of it into
     * the exam group.
     */
    private static final String EXAM = "{\"examId\":1,\"playUrl\":\"q1\",\"question\":\"1+1?\",\"answerVos\":"
            + "[{\"answerName\":\"2\",\"correct\":true},{\"answerName\":\"3\",\"correct\":false}]}";

    private VideoQuanWebView page;
    private VideoWebInterface bridge;

    /**
     * Runs before every test, so each test gets its own activity, fragment, page and bridge.
     */
    @Before
    public void openAnswerHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getMainService() instanceof AnswerMainBusinessService);
        // The home fragment is built through its route and committed synchronously, so its web
        // view exists before the casts below.
        Fragment home = (Fragment) ARouter.getInstance().build("/Answer/AnswerMainFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, home).commitNow();
        page = (VideoQuanWebView) ((VideoWebViewFragment) home).getQuanWebView();
        // The bridge is the object the page registered as its JS interface; the tests call its
        // methods as the page's script would.
        bridge = (VideoWebInterface) page.getJsInterface();
    }

    @Test
    public void homeShowsTheBundledPageWithTheAnswerBridge() throws Exception {
        // Until something else is loaded, the last loaded URL is the bundled page;
        // quizStateIsReportedToThePage relies on this to tell a pushed script apart.
        assertEquals(CommonWebViewFragment.BUNDLED_PAGE, shadowOf(page.getWebView()).getLastLoadedUrl());
        assertSame(page, bridge.getContainer());
        assertTrue(page.getWebView().getSettings().getJavaScriptEnabled()); // set up with DSBridge
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getWebView().getSettings().getMixedContentMode());
        // Calls the bridge method by name through the web view, passing an empty data object; the
        // test expects code 0 and data holding JSON object text.
        JSONObject answer = new JSONObject(page.getWebView().call("getContainerSize", "{\"data\":{}}"));
        assertEquals(0, answer.getInt("code"));
        assertTrue(answer.getString("data").startsWith("{"));
    }

    @Test
    public void quizStateIsReportedToThePage() {
        ExamGroupDto.Exam exam = JSON.parseObject(EXAM, ExamGroupDto.Exam.class);
        // Pushing exam 0's state loads a script into the web view, so the last loaded URL changes
        // from the bundled page to a call ending in a closing parenthesis.
        ExamGroupWebBridge.INSTANCE.pushExamState(page.getWebView(), exam, 0, true, false, false, false);
        String script = shadowOf(page.getWebView()).getLastLoadedUrl();
        assertTrue(!script.equals(CommonWebViewFragment.BUNDLED_PAGE) && script.endsWith(")"));
    }

    @Test
    public void interstitialOverlayGoesOverThePageAndReportsItsProgress() throws Exception {
        List<String> progress = new ArrayList<>();
        // The handler only collects progress data; the complete methods do nothing, because the
        // test checks what reaches the page through setProgressData.
        bridge.showSplashInnerA(new JSONObject().put("", "answer_inner"), new CompletionHandler<String>() {
            public void complete(String value) { }
            public void complete() { }
            public void setProgressData(String value) { progress.add(value); }
        });
        // The overlay container is found by id inside the page view; a CPOnSPage2 as its first
        // child shows the interstitial went over the page.
        ViewGroup overlay = page.findViewById(R.id.answer_a_view);
        assertTrue(overlay.getChildAt(0) instanceof CPOnSPage2);
        // Six seconds of looper time let the overlay's timers run out with no real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, progress.size()); // the ad's outcome went to the page
        assertEquals(0, overlay.getChildCount()); // and the overlay closed
    }

    @Test
    public void pageRequestsForBundledFilesAreServedFromAssets() throws Exception {
        // A bundled file comes back as a response with its contents; the check for videoInit only
        // confirms that the expected page was read.
        WebResourceResponse page = WebViewInterceptor.getInstance2().interceptRequest("http://localhost/web/index.html");
        assertTrue(new String(page.getData().readAllBytes(), "UTF-8").contains("videoInit"));
        // A file that is not bundled gives null, not an empty response.
        assertNull(WebViewInterceptor.getInstance2().interceptRequest("http://localhost/web/missing.js"));
    }

    @Test
    public void adVideoComesEveryIntervalOfCorrectAnswersAfterTheStart() {
        AnswerConfigManager config = AnswerConfigManager.getInstance();
        config.bindVideoInit(JSON.parseObject("{\"adVideoStart\":2,\"adVideoInterval\":3,\"answerExamTotal\":6}", VideoInitBean.class));
        // With answerExamTotal 6, the next exam index is expected to be 7.
        assertEquals(7, config.getNextExamIndex());
        // The cases traced for start 2 and interval 3: 2 correct answers bring no ad video, 4
        // bring one, and 5 bring none again.
        config.setCorrectTotal(2);
        assertFalse(config.shouldShowAdVideo());
        config.setCorrectTotal(4);
        assertTrue(config.shouldShowAdVideo());
        config.setCorrectTotal(5);
        assertFalse(config.shouldShowAdVideo());
    }

    /**
     * Builds a challenge view (gameType 3) with a 1-second answer timeout over two copies of EXAM.
     */
    private ChallengeAnswerVideoView newChallenge() { // less the option views
        VideoInitBean bean = JSON.parseObject("{\"gameType\":3,\"answerTimeoutSec\":1,\"examGroupInfo\":{\"exams\":["
                + EXAM + "," + EXAM + "]}}", VideoInitBean.class);
        AnswerConfigManager.getInstance().bindVideoInit(bean); // as page.loadVideo does before it makes the view
        // MediaInfo(3000, 0) makes every clip 3000 ms long and ready with no preparation delay, so
        // playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(clip -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // A new ContextThemeWrapper hands out its own cloned LayoutInflater, so the factory set
        // below affects only views inflated for this challenge.
        ContextThemeWrapper context = new ContextThemeWrapper(page.getContext().getApplicationContext(), 0);
        // the option views (hidden colours) are left out of the challenge layout; the countdown and timeout use none of them
        LayoutInflater.from(context).setFactory((name, c, attrs) -> name.endsWith("SelectionStrokeTextView2") ? new View(c) : null);
        return new ChallengeAnswerVideoView(context, page.getWebView(), bean);
    }

    @Test
    public void challengeUnansweredInTimePlaysTheTimeoutClip() throws Exception {
        ChallengeAnswerVideoView quiz = newChallenge();
        quiz.setFullScreen(true); // the page's setActive(true): question clip and countdown start
        assertEquals(BaseAnswerVideoView.STATE_PREPARING, quiz.getPlayState());
        // The countdown is waited out in real time: the test sleeps past the 1-second limit, then
        // idles the main looper to run what was posted.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(BaseAnswerVideoView.STATE_BUFFERED, quiz.getPlayState()); // the timeout clip, answer locked
        // started is true after the timeout here, while the hidden-video test expects it false.
        assertTrue(quiz.getStarted());
    }

    @Test
    public void challengeCountdownStopsWhileTheVideoIsHiddenAndStartsAgainOnReturn() throws Exception {
        ChallengeAnswerVideoView quiz = newChallenge();
        quiz.setFullScreen(true);
        quiz.setFullScreen(false); // the page's setActive(false)
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(BaseAnswerVideoView.STATE_PREPARING, quiz.getPlayState()); // no timeout while hidden
        assertFalse(quiz.getStarted());
        // Back in full screen the countdown runs again; after another 1.5 s, past the 1 s limit,
        // the timeout clip's state is reached.
        quiz.setFullScreen(true);
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(BaseAnswerVideoView.STATE_BUFFERED, quiz.getPlayState());
    }

    @Test
    public void progressCardBoundWhileShownRunsItsBar() {
        // The card is added to the overlay container before binding, so it is attached and shown
        // when bound.
        AnswerAView card = new AnswerAView(page.getContext());
        ((ViewGroup) page.findViewById(R.id.answer_a_view)).addView(card);
        ShowSplashInnerABean bean = new ShowSplashInnerABean();
        bean.progressTimeMillis = 1000;
        // progressTimeMillis 1000, then 2 s of looper time: the bar is expected to end at a
        // progress of 1000.
        card.bindBean(bean);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1000, ((ProgressBar) card.findViewById(R.id.progress_bar)).getProgress());
    }

    @Test
    public void countdownBarStoppedThenStartedAgainReportsOnlyTheNewEnd() {
        TimeOutProgressBarView bar = new TimeOutProgressBarView(page.getContext());
        List<String> ends = new ArrayList<>();
        // Started, stopped, then started again, with 2 s idled afterwards; only "next" may arrive,
        // so stop must keep the first end from firing. The lambdas return Unit.INSTANCE because
        // the callback is a Kotlin function type.
        bar.startProgress(1, 0, null, () -> { ends.add("first"); return Unit.INSTANCE; });
        bar.stop();
        bar.startProgress(1, 0, null, () -> { ends.add("next"); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("next"), ends);
    }

    @Test
    public void pageResetsTheAnswerWithNoArgument() {
        // A null argument from the page must be accepted; the test passes as long as neither the
        // call nor the work it posts to the looper throws.
        bridge.resetVideoAnswer(null);
        ShadowLooper.idleMainLooper();
    }
}
