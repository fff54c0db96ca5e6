/*
 * Decides whether a patch archive is signed with exactly the same certificates as the running app.
 * verifySignature reads each non-directory entry outside META-INF through readCertificates and
 * requires every such entry to carry the same non-empty certificate set. It then compares that set
 * with the app's package signatures, which are fetched once and kept in a static list.
 * Certificates on both sides are compared as lowercase hex strings through sameSignatureList.
 */
package patch.signature;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class SignatureVerifier {

    /**
     * Filled by the first verification that gets past the patch checks and reused for the rest of
     * the process; if the package lookup fails, an empty list is cached and every later comparison
     * then fails on size.
     */
    public static List<String> appSignatures;

    public boolean verifySignature(Application application, File apkFile) {
        JarFile jarFile = null;
        List<String> signatures = null;

        try {
            jarFile = new JarFile(apkFile);
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry next = entries.nextElement();
                if (next.isDirectory() || next.getName().startsWith("META-INF/")) {
                    continue;
                }
                // Each entry gets a fresh scratch buffer; only reading through it matters, not
                // what ends up in it.
                List<String> certificates = readCertificates(jarFile, next, new byte[8096]);
                // every entry outside META-INF has to be signed
                if (certificates == null || certificates.size() == 0) {
                    signatures = null;
                    break;
                }
                // The first signed entry sets the reference list that every later entry is
                // compared with.
                if (signatures == null) {
                    signatures = certificates;
                }
                // entries signed by different certificates make the patch invalid
                if (!sameSignatureList(signatures, certificates)) {
                    signatures = null;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // An archive with no entries outside META-INF, an unsigned entry or mismatching entries
        // all arrive here as null, so the patch is rejected.
        if (signatures == null || signatures.size() == 0) {
            return false;
        }

        if (appSignatures == null) {
            List<String> sigs = new ArrayList<>();

            PackageManager packageManager = application.getPackageManager();
            String packageName = application.getPackageName();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(packageName,
                        PackageManager.GET_SIGNATURES);
                Signature[] packageInfoSignatures = packageInfo.signatures;
                // toCharsString gives the signature bytes as lowercase hex, the same form
                // readCertificates builds from each certificate's encoding, so the two lists
                // compare as strings.
                for (Signature signature : packageInfoSignatures) {
                    String s = signature.toCharsString();
                    if (!s.isEmpty()) {
                        sigs.add(s);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            appSignatures = sigs;
        }

        if (!sameSignatureList(signatures, appSignatures)) {
            return false;
        }
        return true;
    }


    /**
     * Compares two lists as multisets: equal sizes and equal elements after sorting. Both lists
     * are sorted in place, so callers' lists, including the cached appSignatures, are reordered.
     */
    public final boolean sameSignatureList(List<String> a, List<String> b) {
        if (a.size() != b.size()) return false;
        Collections.sort(a);
        Collections.sort(b);
        for (int i = 0; i < a.size(); i++) {
            if (!TextUtils.equals(a.get(i), b.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 读取签名
     * @param jarFile 需要读取签名的 JarFile
     * @param je      JarFile 的 entry
     * @param chkBuf  校验缓冲区
     * @return 签名列表
     */
    public final List<String> readCertificates(JarFile jarFile, JarEntry je, byte[] chkBuf) {
        InputStream is = null;
        Certificate[] certs;
        try {
            is = jarFile.getInputStream(je);
            // the entry has to be read completely before its certificates are available
            while (is.read(chkBuf) != -1) {
            }
            certs = je.getCertificates();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null means the stream could not be read or the entry carries no certificates; an empty
        // list can still come back if encoding fails on the first certificate.
        if (certs == null) {
            return null;
        }

        List<String> signs = new ArrayList<>();
        try {
            for (Certificate cert : certs) {
                byte[] encoded = cert.getEncoded();
                char[] resultCharArray = new char[encoded.length * 2];
                for (int j = 0; j < encoded.length; j++) {
                    // Each byte becomes two lowercase hex digits, and the & 0x0f mask drops the
                    // sign bits that >> 4 copies in; e.g. byte 0xA3 (-93) gives -6 & 0x0f = 10, so
                    // 'a', then 3, so '3', giving "a3".
                    int v = encoded[j] >> 4 & 0x0f;
                    resultCharArray[j * 2] = (char) (v >= 10 ? ('a' + v - 10) : ('0' + v));
                    v = encoded[j] & 0x0f;
                    resultCharArray[j * 2 + 1] = (char) (v >= 10 ? ('a' + v - 10) : ('0' + v));
                }
                String s = new String(resultCharArray);
                if (!TextUtils.isEmpty(s)) {
                    signs.add(s);
                }
            }
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return signs;
    }



}
