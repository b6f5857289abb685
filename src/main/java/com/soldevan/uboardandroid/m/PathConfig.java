/*
 * Builds fixed path strings under the app's external cache directory, a QR-share directory on
 * external storage, and a per-user directory named from the decrypted "phone" preference. Each
 * path is a static final value computed once, when the class is first initialized. The getters
 * only return those stored strings.
 */
package com.soldevan.uboardandroid.m;

import android.os.Environment;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import java.io.File;

public final class PathConfig {

    /**
     * Java runs static initializers in source order, so this instance is created first and the
     * paths after it. The first touch of the class therefore calls MyApp, Environment, SharedPrefs
     * and AesCrypto, all of which must be ready by then.
     */
    public static final PathConfig INSTANCE = new PathConfig();

    private final static int MARK_VALUE = 0x29A;

    //解压的目录
    private final static String unzipDir = cacheDirPath() + File.separator
            + "unZipUbmx";


    //Pages目录
    private final static String pagesDir = unzipDir + File.separator
            + "Pages";

    //解压的目录2
    private final static String unzip2Dir = cacheDirPath() + File.separator
            + "unZipUbmx2";

    //pages.xml 文件路径
    private final static String pagesXmlPath = unzip2Dir + File.separator
            + "pages.xml";

    //解压的目录
    private final static String unzipUbcDir = cacheDirPath() + File.separator
            + "unZipUbc";


    private final static String unzipIwbDir = cacheDirPath() + File.separator
            + "unZipIwb";


    //ubc解压目录下的Slides文件夹
    private final static String slidesDir = cacheDirPath() + File.separator
            + "unZipUbc/Slides";

    //ubc解压目录下的Resources文件夹
    private final static String resourcesDir = cacheDirPath() + File.separator
            + "unZipUbc/Resources/";

    //Resources下的SlideSnap文件夹
    private final static String slideSnapDir = resourcesDir + "SlideSnap/";

    //Slide_0.xml 文件路径
    private final static String slidesXmlPath = cacheDirPath() + File.separator
            + "unZipUbc" + "/Slides/Slide_0.xml";


    //二维码分享的文件夹
    private final static String qrCodeShareDir = Environment.getExternalStorageDirectory().getPath() + "/UBoardAndroid/" + "QRCodeShare/";

    //以手机号区分的用户目录
    private final static String userDir = cacheDirPath() + File.separator
            + AesCrypto.decrypt(SharedPrefs.readString("phone")) + "/";

    //外部缓存目录，不存在时为null
    private static String cacheDirPath() {
        // MyApp's instance must exist before PathConfig is first initialized.
        File externalCacheDir = MyApp.Companion.getInstance().getExternalCacheDir();
        // If this returns null, string concatenation puts the text "null" at the head of every
        // cache-based path.
        return externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null;
    }

    /**
     * Fixed at class init, so a later change to the stored phone is not seen by this getter.
     */
    public final String getUserDir() {
        return PathConfig.userDir;
    }

    public final String getQrCodeShareDir() {
        return PathConfig.qrCodeShareDir;
    }

    public final int getMarkValue() {
        return MARK_VALUE;
    }

    public final String getUnzipUbcDir() {
        return PathConfig.unzipUbcDir;
    }

    public final String getResourcesDir() {
        return PathConfig.resourcesDir;
    }

    public final String getSlidesDir() {
        return PathConfig.slidesDir;
    }

    /**
     * For cache directory C this is C/unZipUbc/Resources/SlideSnap/, with a trailing slash ready
     * for a file name.
     */
    public final String getSlideSnapDir() {
        return PathConfig.slideSnapDir;
    }

    private PathConfig() {

    }
}
