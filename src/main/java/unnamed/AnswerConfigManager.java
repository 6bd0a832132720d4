/*
 * Holds quiz progress counters and ad-pacing rules for the answering flow in one lazily created
 * shared instance. bindVideoInit must run first: it keeps the VideoInitBean and seeds the counters
 * from it, and most checks read that bean directly, so they would throw NullPointerException
 * before binding, while the two icon getters return "" instead. Callers update the counters
 * through the setters as questions are answered. shouldShowAdVideo, shouldShowAnswerAd and
 * shouldShowAdBoxByInterval turn those counters and the bean's start and interval values into
 * yes/no decisions. bindGiveUpRewardTip makes part of a tip text clickable and passes the click to
 * a caller's Runnable.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AnswerConfigManager {

    private int answerExamTotal;//已答题目数

    /**
     * The correctTotal value at which shouldShowAdBoxByInterval last recorded an interval hit; 0
     * means none yet, which isAdBoxCorrectHit treats as no hit.
     */
    private int lastBoxCorrectTotal = 0;//上一次小红包关联的答题正确次数

    private int correctTotal;//答对题目次数

    private int correctEachChallenge;//连续答对题目次数
    private long answerTimeoutSec;

    private int answerAdInterval;//答题动画开启次数间隔

    private static AnswerConfigManager instance;

    private VideoInitBean videoInit;

    /**
     * Creates the instance on the first call; the second null check, made while holding the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static AnswerConfigManager getInstance() {
        if (instance == null) {
            synchronized (AnswerConfigManager.class) {
                if (instance == null) {
                    instance = new AnswerConfigManager();
                }
            }
        }
        return instance;
    }

    private AnswerConfigManager() {
    }

    /**
     * 获取下一道来第几道
     *
     * @return
     */
    public int getNextExamIndex() {
        // The question number is 1-based, so after 3 answered questions this returns 4.
        return answerExamTotal + 1;
    }


    public boolean shouldShowAdVideo() {
        // A zero interval turns video ads off and also keeps the modulo below from dividing by
        // zero.
        if (videoInit.adVideoInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Example with adVideoStart 5 and adVideoInterval 3: correctTotal must exceed 5, and at 7
        // the check is (7 - 5 + 1) % 3 = 0, so true; the next true is at 10.
        boolean b = correctTotal > videoInit.adVideoStart  && ((correctTotal - videoInit.adVideoStart  + 1) % videoInit.adVideoInterval) == 0;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message =
                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoStart  +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoInterval +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + b;
        return b;
    }

    /**
     * 设置连击次数
     *
     * @param i
     */
    public void setCorrectEachChallenge(int i) {
        this.correctEachChallenge = i;
    }

    public boolean isGameType0() {
        return videoInit.gameType == 0;
    }

    public Integer getGameType() {
        return videoInit.gameType;
    }


    public boolean isGameType1() {
        return videoInit.gameType == 1;
    }

    public boolean isGameType2() {
        return videoInit.gameType == 2;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public int getCorrectEachChallenge() {
        return correctEachChallenge;
    }

    //初始化数据
    public void bindVideoInit(VideoInitBean videoInit) {
        // Primitive settings are copied into fields, while the bean itself is kept by reference
        // for the other checks; box tracking is reset to 0 and the streak starts at 1, not 0.
        this.videoInit =videoInit;
        this.answerExamTotal = videoInit.answerExamTotal;
        this.correctTotal = videoInit.correctTotal;
        this.lastBoxCorrectTotal = 0;
        this.correctEachChallenge = 1;
        this.answerTimeoutSec = videoInit.answerTimeoutSec;
        this.answerAdInterval = videoInit.answerAdInterval;
    }


    /**
     * 设置答对题目次数
     *
     * @param correctTotal
     */
    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    /**
     * 设置已答题目数
     *
     * @param answerExamTotal
     */
    public void setAnswerExamTotal(int answerExamTotal) {
        this.answerExamTotal = answerExamTotal;
    }

    public boolean canSkipReward() {
        return videoInit.canSkipReward;
    }

    public long getAnswerTimeoutSec() {
        return answerTimeoutSec;
    }

    public String getAdIconUrl() {
        if(videoInit!=null){
            return videoInit.adIconUrl;
        }
        return "";
    }

    public String getAdBoxIconUrl() {
        if(videoInit!=null){
            return videoInit.adBoxIconUrl;
        }
        return "";
    }

    /**
     * 答题动画几次开启一次
     *
     * @return
     */
    public boolean shouldShowAnswerAd() {
        // A zero interval turns the answer animation ad off before the streak test runs.
        if (answerAdInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        //不仅要连续答对x次，还要余数通过
        boolean shouldShow = false;
        // Traced with interval 3: a streak of 3 passes both tests, a streak of 2 fails the first,
        // and a streak of 4 gives 3 % 4 = 3, so false.
        if (answerAdInterval <= correctEachChallenge && answerAdInterval % correctEachChallenge  == 0 ) {
            //这种情况就是连续答对n次
            shouldShow = true;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message =
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctEachChallenge +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + answerAdInterval +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldShow;
        return shouldShow;
    }

    /**
     * 为放弃奖励提示设置可点击的文字
     *
     * @param giveUpRewardTipTv
     * @param listener
     */
    public void bindGiveUpRewardTip(TextView giveUpRewardTipTv, Runnable listener) {
        if (giveUpRewardTipTv == null) {
            return;
        }
        // The whole tip text; the span below covers only the decoded link text inside it, which
        // must occur in this string, because indexOf would give -1 and setSpan rejects a negative
        // start.
        String c = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString ss = new SpannableString(c);
        int andStartIndex = c.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int endIndex = andStartIndex + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        ss.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // A null listener is allowed; the click is still reported to the analytics helper.
                if (listener != null) {
                    listener.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Color.parseColor throws IllegalArgumentException if the decoded color string
                // cannot be parsed.
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));//设置颜色
                ds.setUnderlineText(true);        //设置下划线  true：下划线，false：没有下划线
            }
        }, andStartIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字点击事件
        giveUpRewardTipTv.setText(ss);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, so
        // the listener would never run.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
    }

    public boolean isAdBoxCorrectHit(int itemBoxCorrectTotal) {
        // Any zero value means no match: box ads are off, the caller has no count, or no interval
        // hit has been recorded yet.
        if(videoInit.adBoxInterval == 0 || itemBoxCorrectTotal == 0  || lastBoxCorrectTotal == 0 ){
            return false;
        }
        //这种情况是量同时，同时弹出
        return itemBoxCorrectTotal == lastBoxCorrectTotal;
    }

    /**
     * 小红包气泡次数
     *
     * @return
     */
    public boolean shouldShowAdBoxByInterval() {
        // A zero interval turns box ads off and keeps the modulo below from dividing by zero.
        if (videoInit.adBoxInterval == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // Example with adBoxStart 2 and adBoxInterval 4: correctTotal 5 gives (5 - 2 + 1) % 4 = 0,
        // so a hit; the next is at 9.
        boolean shouldShow = correctTotal > videoInit.adBoxStart && ((correctTotal - videoInit.adBoxStart  + 1) % videoInit.adBoxInterval) == 0;
        if (shouldShow) {
            // The same count was already handled, so calling again without a new correct answer
            // does not show the box a second time.
            if (lastBoxCorrectTotal == correctTotal) {
                //这种情况是量同时，同时弹出
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            long l = AdSlotManager.getLastShownTime();
            long cur = System.currentTimeMillis();
            // A last shown time of 0 means no earlier ad, so there is no cooldown. Otherwise, with
            // adVideoIntervalTime 30 and an ad shown 12 s ago, 12000 < 30000 and the box is held
            // back.
            if (l > 0 && cur - l < videoInit.adVideoIntervalTime * 1000L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String a = StringDecoder.decode(new byte[]{}, new byte[]{});
                String b = StringDecoder.decode(new byte[]{}, new byte[]{});

                String message = a + (cur - l) / 1000 + b + correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The count is recorded even when the cooldown blocks the box, so this hit is used
                // up and does not fire again at the same count.
                this.lastBoxCorrectTotal = correctTotal;
                return false;
            }

            // The count is recorded only on a hit that is shown, so later calls at the same count
            // return false.
            this.lastBoxCorrectTotal = correctTotal;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message =
                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxStart  +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxInterval +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldShow;
        return shouldShow;
    }


}
