package standin.host;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in: a phone's DexFile lists the classes of the APK, but Robolectric's has no native part, so ARouter's
 * scan for its generated route classes (package com.alibaba.android.arouter.routes) would find nothing. This lists
 * those classes from the class path instead. Registered for every run in robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFile extends org.robolectric.shadows.ShadowDexFile {
  private static final String ROUTES = "com/alibaba/android/arouter/routes/";
  private static String[] names;

  @Implementation
  protected static synchronized String[] getClassNameList(Object cookie) {
    if (names == null) {
      List<String> found = new ArrayList<>();
      String path = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
      for (String entry : path.split(File.pathSeparator)) {
        File file = new File(entry);
        File[] classes = new File(file, ROUTES).listFiles();
        if (classes != null) {
          for (File c : classes) add(found, ROUTES + c.getName());
        } else if (file.isFile() && entry.endsWith(".jar")) {
          try (ZipFile jar = new ZipFile(file)) {
            for (Enumeration<? extends ZipEntry> e = jar.entries(); e.hasMoreElements(); ) {
              String name = e.nextElement().getName();
              if (name.startsWith(ROUTES)) add(found, name);
            }
          } catch (IOException ignored) {
            // An unreadable jar holds no routes.
          }
        }
      }
      names = found.toArray(new String[0]);
    }
    return names;
  }

  private static void add(List<String> found, String file) {
    if (file.endsWith(".class")) found.add(file.substring(0, file.length() - 6).replace('/', '.'));
  }
}
