// Stand-in for the uploader SDK's BDObjectInfo: the state of one file of a object upload.
package com.ss.bduploader;

public class BDObjectInfo {
    public int mFileIndex;
    public String mImageTosKey;
    public long mErrorCode;
    public String mErrorMsg;
    public String mMetaInfo;
}
