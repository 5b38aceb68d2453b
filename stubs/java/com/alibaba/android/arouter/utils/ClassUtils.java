package com.alibaba.android.arouter.utils;

// Stands in for arouter-api 1.5.2's ClassUtils, which lists class names from the app's dex files.
// Robolectric runs the app without dex files, so this lists them from the class path instead.

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

public class ClassUtils {

    /**
     * Names of the classes in the package and its sub-packages, from the directories and jars
     * of the class loader that loaded ARouter.
     */
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws PackageManager.NameNotFoundException, IOException, InterruptedException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                for (JarEntry entry : Collections.list(connection.getJarFile().entries())) {
                    addClassName(classNames, entry.getName(), path);
                }
                continue;
            }
            Path root;
            try {
                root = Paths.get(url.toURI());
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> files = Files.walk(root)) {
                files.forEach(file -> addClassName(classNames,
                        path + "/" + root.relativize(file).toString().replace(File.separatorChar, '/'), path));
            }
        }
        return classNames;
    }

    private static void addClassName(Set<String> classNames, String entryName, String path) {
        if (entryName.startsWith(path + "/") && entryName.endsWith(".class")) {
            classNames.add(entryName.substring(0, entryName.length() - ".class".length()).replace('/', '.'));
        }
    }
}
