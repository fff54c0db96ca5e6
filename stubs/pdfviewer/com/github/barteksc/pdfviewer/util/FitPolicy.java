// Stand-in for the PDF view library's fit policy: which side of a page fills the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
