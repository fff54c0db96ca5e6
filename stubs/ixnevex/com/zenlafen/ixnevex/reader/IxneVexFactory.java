// Stand-in for the reader SDK's factory: a PDF opens in the app's PDF reader, the office formats
// in the office reader, any other format in none.
package com.zenlafen.ixnevex.reader;

import android.content.Context;

import com.bytedance.lynx.ttoffice.TTOfficeReader;

import java.util.Arrays;
import java.util.List;

import ixnevex.pdf.PdfReader;

public final class IxneVexFactory {
    private static final List<String> OFFICE_FORMATS = Arrays.asList("xls", "xlsx", "csv", "doc", "docx", "ppt",
            "pptx", "xlsm", "pptm", "docm", "et", "wps", "dps", "potx");

    private IxneVexFactory() {
    }

    public static IxneVex createReader(Context context, String format) {
        String lower = format == null ? "" : format.toLowerCase();
        if (lower.equals("pdf")) {
            return new PdfReader(context);
        }
        if (OFFICE_FORMATS.contains(lower)) {
            return new TTOfficeReader(context);
        }
        return null;
    }
}
