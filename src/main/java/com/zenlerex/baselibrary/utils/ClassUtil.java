/*
 * Finds the concrete implementations of an interface by scanning class names.
 * getAllClassByInterface turns the text before the pattern's first * into a prefix and asks
 * classNames for every name under it. It then filters those names with a regex built from the
 * pattern and loads each match without initializing it. classNames reads the installed dex on a
 * Dalvik-named VM. On any other VM it looks up the prefix's package folder through the class
 * loader, walks directories with walk and reads jar entries.
 */
package com.zenlerex.baselibrary.utils;

import android.app.Application;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.regex.Pattern;

import dalvik.system.DexFile;

public class ClassUtil {

    /**
     * Concrete classes that implement iface and whose full name matches namePattern, in which *
     * stands for one package segment or one class name. A name without * is loaded directly.
     */
    public static List<Class<?>> getAllClassByInterface(Class<?> iface, String namePattern) {
        ClassLoader loader = iface.getClassLoader();
        // For example, "com.a.*.Handler" gives the prefix "com.a.". A pattern without * skips
        // listing, and its single name is only matched and loaded.
        List<String> names = namePattern.contains("*")
                ? classNames(loader, namePattern.substring(0, namePattern.indexOf('*')))
                : Collections.singletonList(namePattern);
        // Dots are escaped and each * becomes [^.]+. So "com.a.*.Handler" matches com.a.x.Handler
        // but not com.a.x.y.Handler or com.a.Handler.
        Pattern pattern = Pattern.compile(namePattern.replace(".", "\\.").replace("*", "[^.]+"));
        List<Class<?>> result = new ArrayList<>();
        for (String name : new LinkedHashSet<>(names)) { // a class path may list one folder twice
            if (!pattern.matcher(name).matches()) continue;
            try {
                // Passing false leaves static initializers unrun. A class that fails to load or
                // link is logged and skipped, and the scan goes on.
                Class<?> c = Class.forName(name, false, loader);
                if (iface.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                    result.add(c);
                }
            } catch (ClassNotFoundException | LinkageError e) {
                LogUtil.d("ClassUtil skips %s : %s", name, e);
            }
        }
        return result;
    }

    /**
     * Names of the classes under a package prefix: from the app's dex on a device, else from the
     * class path's folders and jars.
     */
    @SuppressWarnings("deprecation")
    private static List<String> classNames(ClassLoader loader, String prefix) {
        List<String> names = new ArrayList<>();
        try {
            if (System.getProperty("java.vm.name", "").contains("Dalvik")) {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                Enumeration<String> entries = new DexFile(app.getPackageCodePath()).entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement();
                    if (name.startsWith(prefix)) names.add(name);
                }
                return names;
            }
            // The prefix is cut back to its last dot: "com.a." gives the folder "com/a/", whose
            // trailing slash is dropped for getResources. A partial name such as "com.a.Ha" also
            // lists com/a, and the regex narrows the result afterwards.
            String path = prefix.substring(0, prefix.lastIndexOf('.') + 1).replace('.', '/');
            Enumeration<URL> urls = loader.getResources(path.substring(0, path.length() - 1));
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    walk(new File(url.toURI()), path.replace('/', '.'), names);
                } else if ("jar".equals(url.getProtocol())) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(path) && name.endsWith(".class")) {
                            // Drops the six-character ".class" suffix and turns slashes into dots,
                            // so com/a/x/Handler.class becomes com.a.x.Handler.
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("ClassUtil cannot list " + prefix, e);
        }
        return names;
    }

    private static void walk(File dir, String pkg, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                // pkg always ends in a dot, so each nested folder adds its own name and another
                // dot.
                walk(f, pkg + f.getName() + ".", names);
            } else if (f.getName().endsWith(".class")) {
                names.add(pkg + f.getName().substring(0, f.getName().length() - 6));
            }
        }
    }
}
