// Stand-in for the uploader SDK's BDImageInfo: the state of one file of a image upload.
package com.ss.bduploader;

public class BDImageInfo {
    public int mFileIndex;
    public String mImageTosKey;
    public long mErrorCode;
    public String mErrorMsg;
    public String mMetaInfo;
    public long mProgress;
    public String mEncryptionMeta;
}
