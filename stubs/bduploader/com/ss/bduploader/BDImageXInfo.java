// Stand-in for the uploader SDK's BDImageXInfo: the state of one file of a imagex upload.
package com.ss.bduploader;

public class BDImageXInfo {
    public int mFileIndex;
    public String mImageTosKey;
    public long mErrorCode;
    public String mErrorMsg;
    public String mMetaInfo;
}
