package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

import unnamed.StringDecryptor;

@Keep
public class ExamGroupDto {
    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;
    @JSONField(name = "exams")
    public List<Exam> exams;

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + commonUrls +
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + exams +
            "}";
    }

    public static class AnswerOption {
        @JSONField(name = "correct")
        public boolean correct;
        @JSONField(name = "answerName")
        public String answerName;

        @Override
        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + answerName + "'" +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + correct +
                "}";
        }
    }

    public static class Exam {
        @JSONField(name = "answerVos")
        public List<AnswerOption> answerVos;
        @JSONField(name = "coverUrl")
        public String coverUrl;
        @JSONField(name = "examId")
        public int examId;
        @JSONField(name = "playUrl")
        public String playUrl;
        @JSONField(name = "question")
        public String question;

        @Override
        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + answerVos +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + coverUrl + "'" +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + examId +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + playUrl + "'" +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + question + "'" +
                "}";
        }
    }
}
