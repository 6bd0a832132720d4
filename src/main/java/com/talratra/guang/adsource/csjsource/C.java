/*
 * Registers one ad source description with AdSourceManager when androidx App Startup runs this
 * initializer. create ignores its Context and calls initSource, which fills a TypeBinding inline
 * and hands it to AdSourceManager.putConfig before reporting true. dependencies returns an empty
 * list, so no other initializer has to run first.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory7;
import unnamed.AdSdkInitializer;
import unnamed.AdSourceManager;
import unnamed.StringDecryptor;
import unnamed.TypeBinding;

public class C implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean result = initSource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677042L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // The immutable empty list means App Startup orders nothing ahead of this initializer.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677042L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initSource() {
        long currentTimeMillis = System.currentTimeMillis();
        // Built fresh per call, so a second initSource call hands putConfig a separate object.
        TypeBinding adSourceInfo = new TypeBinding();
        adSourceInfo.fieldName = StringDecryptor.decode(
                new byte[]{},
                new byte[]{});
        adSourceInfo.valueType = AdSdkInitializer.class;
        adSourceInfo.ownerType = AdLoaderFactory7.class;
        // 30001 is the same code B sets; G and k set 30002.
        adSourceInfo.codeValue = 30001;
        adSourceInfo.typeName = StringDecryptor.decode(
                new byte[]{},
                new byte[]{});
        // putConfig is reached only after all five fields assigned above are set on the local
        // binding.
        AdSourceManager.putConfig(adSourceInfo);
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677042L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
