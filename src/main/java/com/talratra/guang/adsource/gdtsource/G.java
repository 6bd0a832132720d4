/*
 * Registers one ad source description with AdSourceManager when androidx App Startup runs this
 * initializer. create forwards the Context to initSource, which takes a filled TypeBinding from
 * newAdSourceInfo, passes it to AdSourceManager.putConfig and reports true; the Context is not
 * read along the way. dependencies returns an empty list, so App Startup can run this class
 * without first running any other initializer.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderCreator;
import unnamed.AdSourceManager;
import unnamed.GdtPrivacyManager;
import unnamed.StringDecryptor;
import unnamed.TypeBinding;

public class G implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // True comes back whenever initSource finishes normally; if putConfig throws, the
        // exception leaves create instead of a result.
        Boolean result = initSource(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677111L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // No dependencies are declared, so App Startup places nothing before this initializer.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677111L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // newAdSourceInfo allocates a new TypeBinding each time, so repeated initSource calls
        // register distinct objects.
        AdSourceManager.putConfig(newAdSourceInfo());
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677111L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private TypeBinding newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        TypeBinding adSourceInfo = new TypeBinding();
        adSourceInfo.fieldName = StringDecryptor.decode(
                new byte[]{},
                new byte[]{});
        // The binding pairs GdtPrivacyManager as valueType with AdLoaderCreator as ownerType; both
        // are stored as class objects, not instances.
        adSourceInfo.valueType = GdtPrivacyManager.class;
        adSourceInfo.ownerType = AdLoaderCreator.class;
        // 30002 is shared with k, while B and C use 30001.
        adSourceInfo.codeValue = 30002;
        adSourceInfo.typeName = StringDecryptor.decode(
                new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677111L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }
}
