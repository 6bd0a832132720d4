/*
 * Registers one ad source description with AdSourceManager when androidx App Startup runs this
 * initializer. create passes the Context to initSource, which asks buildSourceInfo for a filled
 * TypeBinding, hands it to AdSourceManager.putConfig and reports true; the Context itself is never
 * read. dependencies returns an empty list, so App Startup does not wait for any other initializer
 * before this one.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderCreator2;
import unnamed.AdSdkInitializer3;
import unnamed.AdSourceManager;
import unnamed.StringDecryptor;
import unnamed.TypeBinding;

public class B implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The result is true whenever initSource returns normally; an exception thrown inside
        // putConfig leaves create without a result and propagates to the caller.
        Boolean result = initSource(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677289L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty list tells App Startup that nothing has to be initialized ahead of this class.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677289L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initSource(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A new TypeBinding is built on every call, so calling initSource twice passes two
        // distinct objects to putConfig.
        AdSourceManager.putConfig(buildSourceInfo());
        Boolean result = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677289L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private TypeBinding buildSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        TypeBinding adSourceInfo = new TypeBinding();
        adSourceInfo.fieldName = StringDecryptor.decode(
                new byte[]{},
                new byte[]{});
        // valueType and ownerType hold class objects rather than instances; codeValue 30001
        // matches the code C sets, while G and k set 30002.
        adSourceInfo.valueType = AdSdkInitializer3.class;
        adSourceInfo.ownerType = AdLoaderCreator2.class;
        adSourceInfo.codeValue = 30001;
        adSourceInfo.typeName = StringDecryptor.decode(
                new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708675677289L) {
            System.out.println(elapsed + StringDecryptor.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }
}
