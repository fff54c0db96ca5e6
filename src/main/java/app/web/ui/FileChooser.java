/*
 * Supplies pieces for a web file chooser. It captures the default locale's three-letter language
 * code when built, turns that code into a localized chooser title, and creates temporary JPEG
 * files in the app's external Pictures folder. The activity is held weakly, and the upload
 * callback, photo file and accepted types are public fields for other code to fill and read. Each
 * method first asks PatchProxy.proxy; when it reports the call as supported, its result is used in
 * place of the method's own work.
 */
package app.web.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.ValueCallback;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;

import app.support.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileChooser {

    /**
     * Lower-case ISO 639-2 code of the default locale, such as "fra", or empty if the lookup
     * threw.
     */
    public String language;
    /**
     * Held weakly so this object does not keep the activity alive; the constructor's cast means a
     * non-Activity Context throws ClassCastException.
     */
    public WeakReference<Activity> activity;
    /**
     * Receives the chosen files as an array of Uris.
     */
    public ValueCallback<Uri[]> uploadCallback;
    public File photoFile;
    public String[] acceptTypes;

    /**
     * The language is read once here, so a later change of default locale does not change the
     * chooser title.
     */
    public FileChooser(Context activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, null, true, 17095);
        String language;
        if (result.isSupported) {
            language = (String) result.result;
        } else {
            language = "";
            try {
                // Lower-casing with Locale.US keeps the result independent of the device locale's
                // case rules; getISO3Language can throw for locales without a three-letter code,
                // leaving the language empty.
                language = Locale.getDefault().getISO3Language().toLowerCase(Locale.US);
            } catch (Throwable ignored) {
            }
        }

        this.language = language;
        this.activity = new WeakReference<>((Activity) activity);
    }

    /**
     * Decodes with Base64 flag 0 (DEFAULT) and reads the bytes as UTF-8; malformed input throws
     * IllegalArgumentException.
     */
    public static String decodeBase64(String string) throws IllegalArgumentException, UnsupportedEncodingException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, null, null, true, 17092);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            byte[] bytes = Base64.decode(string, 0);
            return new String(bytes, "UTF-8");
        }
    }

    /**
     * Each call creates a new, empty file whose name is the built prefix, random characters chosen
     * by createTempFile and ".jpg"; if getExternalFilesDir returns null, createTempFile falls back
     * to the system temp directory.
     */
    public final File createImageFile() throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 17093);
        if (result.isSupported) {
            return (File) result.result;
        } else {
            String timeStamp = AppUtils.concatThree("JPEG_", (new SimpleDateFormat("")).format(new Date()), "_");
            File storageDir = AppConfigDelegate.INSTANCE.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            return File.createTempFile(timeStamp, ".jpg", storageDir);
        }
    }

    public final String getChooserTitle() {
        // Starts at 0 so "zho" keeps index 0 without its own assignment.
        int index = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, null, false, 17089);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            try {
                String language = this.language;
                // Maps the three-letter code to a title index from 0 to 23; for example "deu"
                // gives 9 and "kor" gives 14.
                switch (language) {
                    case "ara":
                        index = 4;
                        break;
                    case "ben":
                        index = 3;
                        break;
                    case "deu":
                        index = 9;
                        break;
                    case "fas":
                        index = 19;
                        break;
                    case "fra":
                        index = 15;
                        break;
                    case "guj":
                        index = 23;
                        break;
                    case "hin":
                        index = 2;
                        break;
                    case "ita":
                        index = 21;
                        break;
                    case "jav":
                        index = 10;
                        break;
                    case "jpn":
                        index = 7;
                        break;
                    case "kor":
                        index = 14;
                        break;
                    case "mar":
                        index = 16;
                        break;
                    case "msa":
                        index = 11;
                        break;
                    case "pan":
                        index = 8;
                        break;
                    case "por":
                        index = 5;
                        break;
                    case "rus":
                        index = 6;
                        break;
                    case "spa":
                        index = 1;
                        break;
                    case "tam":
                        index = 17;
                        break;
                    case "tel":
                        index = 12;
                        break;
                    case "tha":
                        index = 22;
                        break;
                    case "tur":
                        index = 20;
                        break;
                    case "urd":
                        index = 18;
                        break;
                    case "vie":
                        index = 13;
                        break;
                    case "zho":
                        break;
                    // Any unlisted code, including the empty string left by a failed lookup, gives
                    // -1, for example "nld".
                    default:
                        index = -1;
                        break;
                }

                // Each index returns its own Base64-decoded title; -1 falls through to the
                // default.
                switch (index) {
                    case 0:
                        return decodeBase64("");
                    case 1:
                        return decodeBase64("");
                    case 2:
                        return decodeBase64("");
                    case 3:
                        return decodeBase64("");
                    case 4:
                        return decodeBase64("");
                    case 5:
                        return decodeBase64("");
                    case 6:
                        return decodeBase64("");
                    case 7:
                        return decodeBase64("");
                    case 8:
                        return decodeBase64("");
                    case 9:
                        return decodeBase64("");
                    case 10:
                        return decodeBase64("");
                    case 11:
                        return decodeBase64("");
                    case 12:
                        return decodeBase64("");
                    case 13:
                        return decodeBase64("");
                    case 14:
                        return decodeBase64("");
                    case 15:
                        return decodeBase64("");
                    case 16:
                        return decodeBase64("");
                    case 17:
                        return decodeBase64("");
                    case 18:
                        return decodeBase64("");
                    case 19:
                        return decodeBase64("");
                    case 20:
                        return decodeBase64("");
                    case 21:
                        return decodeBase64("");
                    case 22:
                        return decodeBase64("");
                    case 23:
                        return decodeBase64("");
                    default:
                        break;
                }
            } catch (Throwable ignored) {
            }

            // Fallback for unlisted languages and for any Throwable from the switches or decoding,
            // such as malformed Base64 or a null language.
            return "Choose a file";
        }
    }
}
