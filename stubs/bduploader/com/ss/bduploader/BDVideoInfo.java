// Stand-in for the uploader SDK's BDVideoInfo: the outcome of a video upload.
package com.ss.bduploader;

public class BDVideoInfo {
    public String mVideoId;
    public String mCoverUri;
    public long mErrorCode;
    public String mLog;
    public String mTosKey;
    public long mProgress;
    public String mErrorMsg;
}
