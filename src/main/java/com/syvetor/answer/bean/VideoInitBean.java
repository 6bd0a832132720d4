package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.StringDecryptor;

@Keep
public class VideoInitBean {

    /**
     * 0: 激励视频
     * 1: 宝箱
     * 2: 宝箱激励视频
     */
    public static final int GAME_TYPE_EXCITATION = 0;
    public static final int GAME_TYPE_TREASURE_BOX = 1;
    public static final int GAME_TYPE_EXCITATION_TREASURE_BOX = 2;
    public static final int GAME_TYPE_CHALLENGE = 3;

    //第一次播放广告秒数
    @JSONField(name = "adVideoStart")
    public int adVideoStart;

    //每间隔多少秒出现广告
    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;
    @JSONField(name = "active")
    public boolean active;
    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;
    @JSONField(name = "adIconUrl")
    public String adIconUrl;
    @JSONField(name = "height")
    public int height;

    //开启后中插答题个数
    @JSONField(name = "answerAdInterval")
    public int answerAdInterval;

    @JSONField(name = "correctTotal")
    public int correctTotal;
    @JSONField(name = "answerBottom")
    public int answerBottom;
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;

    //游戏类型  0：默认为 激励视频，1：宝箱，2：宝箱激励视频，3：挑战
    @JSONField(name = "gameType")
    public int gameType;

    //间隔多少秒开始广告
    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;

    //宝箱开启后多少秒开始出现广告
    @JSONField(name = "adBoxStart")
    public int adBoxStart;

    //宝箱开启后每间隔多少秒出现广告
    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;

    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;
    //单题作答限时 单位秒
    @JSONField(name = "answerTimeoutSec")
    public long answerTimeoutSec;

    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;


    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + active +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + height +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + correctTotal +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adVideoStart +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adVideoInterval +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adIconUrl + "'" +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adBoxIconUrl + "'" +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + answerBottom +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + gameType +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adBoxStart +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adBoxInterval +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + canSkipReward +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + examGroupInfo +
            "}";
    }
}
