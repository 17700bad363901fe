package com.tm.rentpomelo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Robolectric runs the app from class files, not from dex files, so a DexFile here lists the
 * classes in the class path's folders. ARouter.init reads the app's dex files this way to find the
 * route tables that arouter-compiler generates (com.alibaba.android.arouter.routes).
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File dir = new File(entry);
            // Only folders are scanned; jar entries on the class path are skipped.
            if (dir.isDirectory()) {
                addClasses(dir, "", names);
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void addClasses(File dir, String prefix, List<String> names) {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                addClasses(file, prefix + file.getName() + ".", names);
            } else if (file.getName().endsWith(".class")) {
                // Drops ".class" (6 chars); nested classes keep their $ names.
                names.add(prefix + file.getName().substring(0, file.getName().length() - 6));
            }
        }
    }
}
