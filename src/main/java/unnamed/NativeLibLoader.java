/*
 * Supplies the SdkLauncher native loader with the device ABI list, library name mapping and
 * System-based loading.
 */
package unnamed;

import android.os.Build;

public final class NativeLibLoader implements SdkLauncher.NativeLoader {
    @Override
    public String[] getSupportedAbis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        // Before API 21, or when the list is empty, falls back to the primary ABI, plus the
        // secondary one when it is set.
        String abi = Build.CPU_ABI2;
        if (!StringUtils.isEmpty(abi)) {
            return new String[] {Build.CPU_ABI, Build.CPU_ABI2};
        } else {
            return new String[] {Build.CPU_ABI};
        }
    }

    @Override
    public String resolveLibPath(String fileName) {
        // Strips three characters from each end, so libfoo.so becomes foo; names shorter than six
        // characters throw.
        return fileName.substring(3, fileName.length() - 3);
    }

    @Override
    public String resolveLibName(String basicName) {
        // endsWith with an empty suffix is always true, so only a missing lib prefix triggers
        // mapping, e.g. foo becomes libfoo.so.
        if (!(basicName.startsWith("lib") && basicName.endsWith(""))) {
            basicName = System.mapLibraryName(basicName);
        }
        return basicName;
    }

    @Override
    public void onLibraryLoaded(String libPath) {
        System.load(libPath);
    }

    @Override
    public void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }
}
