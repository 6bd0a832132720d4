package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class AnswerWebCallbackBean {
    @JSONField(name = "exams")
    public List<ExamGroupDto.Exam> exams;
    @JSONField(name = "nextPage")
    public boolean nextPage;
    @JSONField(name = "currChallengeCorrect")
    public int currChallengeCorrect;
    @JSONField(name = "correctTotal")
    public int correctTotal;
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;
}
