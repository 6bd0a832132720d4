package com.syvetor.answer.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.DeviceAppUtils;
import unnamed.MediaPropertyStore;
import unnamed.StringDecryptor;

public class AnswerDebug {

    private static final String answerWebUrlKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    private static final String answerSwitchKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    private static final String answerStoreName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String getAnswerWebUrl() {
        return MediaPropertyStore.getInstance().getProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    public static DebugModel createDebugModel() {
        DebugModelItem debugModelItem = DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                getAnswerWebUrl(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
        {
            @Override
            public boolean onChangeValue(Context context, String value) {
                setAnswerWebUrl(value);
                return true;
            }
        });

        return DebugModel.newDebugModel(DeviceAppUtils.getApplication(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .appendItem(debugModelItem);
    }


    public static void setAnswerWebUrl(String answerWebUrl) {
        saveAnswerWebUrl(answerWebUrl);
    }
    private static void setAnswerFlag(String flag) {
        MediaPropertyStore.getInstance().putProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), flag);
    }

    private static void saveAnswerWebUrl(String answerWebUrl) {
        MediaPropertyStore.getInstance().putProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), answerWebUrl);
    }

    public static boolean isAnswerEnabled() {
        return Boolean.parseBoolean(MediaPropertyStore.getInstance().getProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }



}
