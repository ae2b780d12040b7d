package com.tordavex.sdk.tinker.reflect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.loader.TinkerRuntimeException;
import com.tencent.tinker.loader.shareutil.ShareReflectUtil;
import com.tordavex.sdk.device.DeviceInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ReflectLibrary {
    private static final String TAG = "Tinker.ReflectLibrary";

    private static String defaultAbi = "unknown";
    /**
     * One .so entry from the APK: its name relative to lib/<abi>/ and the uncompressed size
     * reported by its ZipEntry.
     */
    String fileName;
    long fileSize;

    private ReflectLibrary() {

    }

    private ReflectLibrary(String fileName, long fileSize) {
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    /**
     * Returns null for a null context or ApplicationInfo, an APK with no lib/ entries, or a
     * missing nativeLibraryDir. A missing nativeLibraryDir also skips the device-ABI fallback
     * below. For example, if the APK holds arm64-v8a and armeabi-v7a, they are tried in that order
     * (priorities 8 and 7), and arm64-v8a wins only if every one of its libraries is installed
     * with the same size.
     */
    private static String getFinalLibraryFromApk(Context context, String... systemAbis) {
        if (context == null) {
            com.tencent.tinker.lib.util.TinkerLog.w(TAG, "getFinalLibraryFromApk, context == null!!!!");
            return null;
        }
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo == null) {
            com.tencent.tinker.lib.util.TinkerLog.w(TAG, "getFinalLibraryFromApk, applicationInfo == null!!!!");
            return null;
        }
        // Any failure while reading the APK surfaces as a TinkerRuntimeException; getCurrentAbi
        // catches it.
        HashMap<String, ArrayList<ReflectLibrary>> libmap = getLibraryAbisFromApk(appInfo.sourceDir);
        Set<String> abis = libmap.keySet();
        if (abis.isEmpty()) {
            return null;
        }
        String[] apkAbis = abis.toArray(new String[abis.size()]);
        com.tencent.tinker.lib.util.TinkerLog.i(TAG, "getFinalLibraryFromApk, apk abis:" + joinAbis(apkAbis));
        // With one ABI in the APK it is returned at once, without checking the installed files.
        if (apkAbis.length == 1 && apkAbis.length > 0) {
            return apkAbis[0];
        }
        apkAbis = sortAbis(apkAbis);
        com.tencent.tinker.lib.util.TinkerLog.i(TAG, "getFinalLibraryFromApk, apk abis after sort:" + joinAbis(apkAbis));

        File baseDir = new File(appInfo.nativeLibraryDir);
        if (!baseDir.exists()) {
            return null;
        }

        if (!baseDir.isDirectory()) {
            return null;
        }
        com.tencent.tinker.lib.util.TinkerLog.i(TAG, "getFinalLibraryFromApk, nativeLibraryDir:" + appInfo.nativeLibraryDir);

        // pick the first abi whose libraries are all installed with the expected size
        for (String abi : apkAbis) {
            ArrayList<ReflectLibrary> libs = libmap.get(abi);
            if (libs == null) {
                continue;
            }
            boolean finded = true;
            for (ReflectLibrary lib : libs) {
                File file = new File(baseDir, lib.fileName);
                // A library that is missing, is not a regular file, or differs in length from the
                // APK entry rules out the whole ABI.
                if (!file.exists() || !file.isFile() || file.length() != lib.fileSize) {
                    finded = false;
                    break;
                }
            }
            if (finded) {
                com.tencent.tinker.lib.util.TinkerLog.i(TAG, "getFinalLibraryFromApk, found abi:" + abi);
                return abi;
            }
        }
        if (systemAbis == null) {
            return null;
        }

        // The fallback follows the device's own order and takes the first ABI the APK also
        // contains, even if its files were not installed.
        for (String abi : systemAbis) {
            if (abis.contains(abi)) {
                com.tencent.tinker.lib.util.TinkerLog.i(TAG, "getFinalLibraryFromApk, found abi from system:" + abi);
                return abi;
            }
        }
        return null;
    }

    /**
     * Groups the APK's lib/<abi>/... .so entries by ABI. Entry names containing "../" are skipped.
     */
    private static HashMap<String, ArrayList<ReflectLibrary>> getLibraryAbisFromApk(String apkPath) {
        HashMap<String, ArrayList<ReflectLibrary>> map = new HashMap<>();
        ZipFile apkFile = null;

        try {
            apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                if (entry == null) {
                    continue;
                }

                String name = entry.getName();

                if (name.contains("../")) {
                    continue;
                }

                if (name.startsWith("lib/") && name.endsWith(".so")) {
                    // The limit of 3 keeps any deeper path in the library name, e.g.
                    // "lib/arm64-v8a/libfoo.so" gives ["lib", "arm64-v8a", "libfoo.so"]. A name
                    // with no ABI folder, such as "lib/x.so", splits into two parts, so index 2
                    // throws and is rethrown below.
                    String[] pathInfo = name.split("/", 3);
                    String abi = pathInfo[1];
                    String libName = pathInfo[2];
                    ArrayList<ReflectLibrary> list = map.get(abi);
                    if (list == null) {
                        list = new ArrayList<>();
                        map.put(abi, list);
                    }
                    list.add(new ReflectLibrary(libName, entry.getSize()));
                }
            }
        } catch (Exception e) {
            throw new TinkerRuntimeException(String.format("getLibraryABIsFromApk file %s fail", apkPath), e);
        } finally {
            // Closing happens on both paths. A close failure is only logged and does not hide the
            // result or the earlier exception.
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    Log.e(TAG, apkPath, e);
                }
            }
        }
        return map;
    }

    /**
     * Does nothing unless Tinker has loaded a patch with libraries for the current ABI and that
     * patch has a lib/<abi> folder on disk. Reflection errors are logged and never reach the
     * caller.
     */
    public static void attachPatchNative(Context context) {
        long start = System.currentTimeMillis();
        com.tencent.tinker.lib.tinker.Tinker tinker = com.tencent.tinker.lib.tinker.Tinker.with(context);
        if (!tinker.isTinkerLoaded()) {
            return;
        }

        TinkerLoadResult patchInfo = tinker.getTinkerLoadResultIfPresent();
        if (patchInfo.libs == null) {
            return;
        }

        HashSet<String> abis = new HashSet<>();

        // Patch library keys use the same lib/<abi>/<name> form as APK entries, so the middle part
        // gives the ABIs the patch ships.
        for (String key : patchInfo.libs.keySet()) {
            if (key.startsWith("lib/") && key.endsWith(".so")) {
                String[] pathInfo = key.split("/", 3);
                String abi = pathInfo[1];
                abis.add(abi);
            }
        }

        String currentABI = DeviceInfo.getInstance().getCurrentAbi();
        com.tencent.tinker.lib.util.TinkerLog.i(TAG, "attachPatchNative, getCurrentABI:" + currentABI);

        // "unknown" is the value getCurrentAbi returns when detection throws.
        if (currentABI.equals("unknown")) {
            com.tencent.tinker.lib.util.TinkerLog.i(TAG, "currentABI is unknown, just return");
            return;
        }

        if (!abis.contains(currentABI)) {
            return;
        }

        // The patch libraries are expected under <libraryDirectory>/lib/<abi>. If that folder is absent, the
        // class loader is left unchanged.
        File libPath = new File(patchInfo.libraryDirectory, "lib/" + currentABI);
        if (!libPath.exists()) {
            return;
        }
        com.tencent.tinker.lib.util.TinkerLog.i(TAG, "attachPatchNative, try to add library path %s to system library path", libPath.getPath());
        try {
            ClassLoader classloader = context.getClassLoader();

            if (classloader == null) {
                com.tencent.tinker.lib.util.TinkerLog.i(TAG, "attachPatchNative, classloader is null!!!!");
                return;
            }
            com.tencent.tinker.lib.util.TinkerLog.i(TAG, "attachPatchNative, before addNativeLibraryPath classloader: %s", classloader.toString());

            addNativeLibraryPath(classloader, libPath);

            com.tencent.tinker.lib.util.TinkerLog.i(TAG, "attachPatchNative, after addNativeLibraryPath classloader: %s", classloader.toString());

            com.tencent.tinker.lib.util.TinkerLog.i(TAG, "attachPatchNative, cost: %d", (System.currentTimeMillis() - start));
        } catch (Throwable e) {
            com.tencent.tinker.lib.util.TinkerLog.printErrStackTrace(TAG, e, "attachPatchNative exception:");
        }
    }

    /**
     * Must run after the class loader exists. The shape of its private fields depends on the API
     * level, so each branch reaches different fields, and a missing field or method throws to the
     * caller.
     */
    private static void addNativeLibraryPath(ClassLoader classloader, File file)
            throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // older class loaders keep the path as a string plus a list of elements
            String str = file.getPath();
            Field field = ShareReflectUtil.findField(classloader, "libPath");
            StringBuilder sb = new StringBuilder((String) field.get(classloader));
            sb.append(':').append(str);
            field.set(classloader, sb.toString());

            field = ShareReflectUtil.findField(classloader, "libraryPathElements");
            List<String> libPathElements = (List<String>) field.get(classloader);
            // The patch path goes to index 0 so it is searched before the existing entries, while
            // the string above only appends it.
            libPathElements.add(0, str);
            field.set(classloader, libPathElements);
        } else {
            Field field = ShareReflectUtil.findField(classloader, "pathList");
            Object list = field.get(classloader);
            field = ShareReflectUtil.findField(list, "nativeLibraryDirectories");
            // Before API 23 the patch directory is put in front of the directory array, and the
            // app's original native directories follow it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ShareReflectUtil.expandFieldArray(list, "nativeLibraryDirectories", new File[]{file});
            } else {
                // put the patch directory first (once), then rebuild the native path elements
                List<File> libDirs = (List<File>) field.get(list);
                // Removing it first means a second call moves the folder to the front instead of
                // adding it twice, since File equality compares paths.
                libDirs.remove(file);
                libDirs.add(0, file);
                field = ShareReflectUtil.findField(list, "systemNativeLibraryDirectories");
                List<File> systemLibDirs = (List<File>) field.get(list);
                // From API 26 the native elements are made by the one-argument form.
                Method makeElements = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? ShareReflectUtil.findMethod(list, "makePathElements", List.class)
                        : ShareReflectUtil.findMethod(list, "makePathElements", List.class, File.class, List.class);
                // Passed only to the three-argument makePathElements used below API 26.
                ArrayList suppressedExceptions = new ArrayList();
                // System directories are added after the app and patch directories, in a new list
                // so that the loader's own directory list is left without them.
                List<File> allDirs = new ArrayList<>(libDirs);
                allDirs.addAll(systemLibDirs);
                Object[] elements = (Object[]) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? makeElements.invoke(list, allDirs)
                        : makeElements.invoke(list, new Object[]{allDirs, null, suppressedExceptions}));
                field = ShareReflectUtil.findField(list, "nativeLibraryPathElements");
                field.setAccessible(true);
                // Replacing this array is what changes the library lookup. Changing
                // nativeLibraryDirectories alone would not affect directories already turned into
                // elements.
                field.set(list, elements);
            }
        }
    }

    /**
     * On API 21+, uses SUPPORTED_ABIS. A device that reports only armeabi-v7a gets armeabi added
     * after it, so APKs that ship only armeabi still match. Older devices use CPU_ABI and
     * CPU_ABI2, with empty values dropped. An empty SUPPORTED_ABIS array is returned unchanged.
     */
    private static String[] getDeviceAbis() {
        String[] abis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abis = Build.SUPPORTED_ABIS;
            if (abis != null && abis.length > 0) {
                if (abis.length == 1
                        && abis[0] != null
                        && Abi.armeabi_v7.abiName.equals(abis[0].toLowerCase())) {
                    abis = new String[]{Abi.armeabi_v7.abiName, Abi.armeabi.abiName};
                } else {
                    abis = sortAbis(abis);
                }
            }
        } else {
            abis = sortAbis(Build.CPU_ABI, Build.CPU_ABI2);
        }
        return abis;
    }

    /**
     * Drops null or empty names and orders the rest by descending Abi priority. For example,
     * ["x86", "arm64-v8a", "foo"] has priorities 4, 8 and -1 and becomes ["arm64-v8a", "x86",
     * "foo"]. Arrays.sort on objects is stable, so names of equal priority, such as x86_64 and
     * mips64 (both 5), keep their input order.
     */
    private static String[] sortAbis(String... abis) {
        final ArrayList<String> tempList = new ArrayList<>();
        if (abis != null && abis.length > 0) {
            for (String abi : abis) {
                if (!TextUtils.isEmpty(abi)) {
                    tempList.add(abi);
                }
            }
        }
        String[] result = tempList.toArray(new String[tempList.size()]);
        // higher priority first
        Arrays.sort(result, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1.equals(o2)) {
                    return 0;
                }
                // -1 marks a name not in Abi, placing it below even unknown (0).
                int o1p = -1, o2p = -1;
                for (Abi abi : Abi.getAll()) {
                    if (abi.abiName.equals(o1.toLowerCase(Locale.US))) {
                        o1p = abi.priority;
                    }
                    if (abi.abiName.equals(o2.toLowerCase(Locale.US))) {
                        o2p = abi.priority;
                    }
                    if (o1p != -1 && o2p != -1) {
                        break;
                    }
                }

                // The result is positive when o2 ranks higher, which sorts o2 first.
                int p = o2p - o1p;
                return p;
            }
        });
        return result;
    }

    /**
     * Falls back to the top device ABI when the APK gives no answer. It returns null if both the
     * APK lookup and the device list are null. An empty device list makes systemAbis[0] throw,
     * which ends as "unknown" like any other failure.
     */
    public static String getCurrentAbi(Context context) {
        String currentAbi;
        try {
            String[] systemAbis = getDeviceAbis();
            com.tencent.tinker.lib.util.TinkerLog.i(TAG, "getCurrentABI, system abi:" + joinAbis(systemAbis));
            currentAbi = getFinalLibraryFromApk(context, systemAbis);
            if (systemAbis != null && currentAbi == null) {
                return systemAbis[0];
            }
        } catch (Throwable e) {
            com.tencent.tinker.lib.util.TinkerLog.printErrStackTrace(TAG, e, "getCurrentABI exception:");
            currentAbi = "unknown";
        }
        return currentAbi;
    }

    /**
     * Used only for logging. Each entry is followed by a comma, so {"a", "b"} gives "[a,b,]", and
     * a null array gives "[]".
     */
    private static String joinAbis(String... abis) {
        if (abis == null) {
            return "[]";
        }
        StringBuffer result = new StringBuffer();
        result.append('[');
        for (String abi : abis) {
            result.append(abi).append(',');
        }
        result.append(']');
        return result.toString();
    }

    /**
     * Priority table used by sortAbis, where a higher number is preferred. Names are matched in
     * lower case with Locale.US.
     */
    enum Abi {
        arm64_v8a("arm64-v8a", 8),
        armeabi_v7("armeabi-v7a", 7),
        armeabi("armeabi", 6),
        x86_64("x86_64", 5),
        x86("x86", 4),
        mips64("mips64", 5),
        mips("mips", 4),
        unknown("unknown", 0);

        String abiName;
        int priority;

        Abi(String abiName, int priority) {
            this.abiName = abiName;
            this.priority = priority;
        }

        public static Abi[] getAll() {
            return values().clone();
        }
    }
}
