// Part of the uploader SDK stand-in: the settings every uploader type takes. Network type, slice
// size, socket count, BOE, the server parameter and the retry, timeout, HTTPS and DNS settings
// only tune the real SDK's transfer and are kept as given. Files are read from the reader given,
// or from the paths given (setFilePath, setPathName).
package com.ss.bduploader;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public abstract class BDBaseUploader {
    final Map<String, Object> settings = new HashMap<>();
    final UploadEngine engine = new UploadEngine();
    int processActionType;
    String serverParameter;
    String scenesTag;
    int sliceSize;
    int socketNum;
    boolean openBoe;

    /**
     * Both arguments are ignored in this stub: nothing is stored, unlike the other settings here,
     * so the network type has no effect on what the engine does. The uploader SDK instead uses the
     * network type to tune its transfer.
     */
    public void setNetworkType(int which, int type) {
    }

    public void setTopAccessKey(String key) {
        engine.accessKey = key;
    }

    public void setTopSecretKey(String key) {
        engine.secretKey = key;
    }

    public void setTopSessionToken(String token) {
        engine.sessionToken = token;
    }

    public void setUploadDomain(String domain) {
        engine.domain = domain;
    }

    public void setSpaceName(String spaceName) {
        engine.spaceName = spaceName;
    }

    public void setProcessActionType(int type) {
        processActionType = type;
    }

    public void setServerParameter(String parameter) {
        serverParameter = parameter;
    }

    public void setObjectType(String type) {
        engine.objectType = type;
    }

    public void setScenesTag(String tag) {
        scenesTag = tag;
    }

    public void setSliceSize(int size) {
        sliceSize = size;
    }

    public void setSocketNum(int count) {
        socketNum = count;
    }

    public void setOpenBoe(boolean open) {
        openBoe = open;
    }

    public void setFileRetryCount(int count) {
        settings.put("file_retry_count", count);
    }

    public void setSliceReTryCount(int count) {
        settings.put("slice_retry_count", count);
    }

    public void setMaxFailTime(int time) {
        settings.put("max_fail_time", time);
    }

    public void setRWTimeout(int timeout) {
        settings.put("rw_timeout", timeout);
    }

    public void setTranTimeOutUnit(int unit) {
        settings.put("tran_timeout_unit", unit);
    }

    public void setTcpOpenTimeOutMilliSec(int timeout) {
        settings.put("tcp_open_timeout", timeout);
    }

    public void setEnableHttps(int enable) {
        settings.put("enable_https", enable);
    }

    public void setEnableFiletryHttps(int enable) {
        settings.put("enable_file_retry_https", enable);
    }

    public void setEnableExternDNS(int enable) {
        settings.put("enable_extern_dns", enable);
    }

    public void setEnableBigFile(int enable) {
        settings.put("enable_big_file", enable);
    }

    public void setPoster(int poster) {
        settings.put("poster", poster);
    }

    public void setConfig(Map<String, Object> config) {
        settings.putAll(config);
    }

    /** The files to upload, read from these paths. */
    public void setFilePath(int count, String[] paths) {
        setMediaDataReader(new PathReader(paths), count);
    }

    public void setPathName(String path) {
        setFilePath(1, new String[]{path});
    }

    /** Reads each file by its path (getValue answers its length). */
    private static final class PathReader implements BDMediaDataReader {
        private final String[] paths;
        private final RandomAccessFile[] files;

        PathReader(String[] paths) {
            this.paths = paths;
            this.files = new RandomAccessFile[paths.length];
        }

        @Override
        public int open(int fileIndex) {
            try {
                files[fileIndex] = new RandomAccessFile(new File(paths[fileIndex]), "r");
                return 0;
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        public long getValue(int fileIndex, int key) {
            return new File(paths[fileIndex]).length();
        }

        @Override
        public int read(int fileIndex, long offset, byte[] data, int size) {
            try {
                files[fileIndex].seek(offset);
                return files[fileIndex].read(data, 0, size);
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        public int close(int fileIndex) {
            try {
                files[fileIndex].close();
                return 0;
            } catch (IOException e) {
                return -1;
            }
        }
    }

    public void setMediaDataReader(BDMediaDataReader reader, int fileCount) {
        engine.reader = reader;
        engine.fileCount = fileCount;
    }

    public void stop() {
        engine.stop();
    }

    public void close() {
        engine.stop();
        engine.reader = null;
    }

    /** What the image, imagex and object uploaders tell of each file: 1 progress, 6 uploaded, 7 failed. */
    interface FileReport {
        void send(int what, long parameter, int fileIndex, String tosKey, long code, String message);
    }

    void startPerFile(FileReport report) {
        engine.start(new UploadEngine.Events() {
            @Override
            public void progress(int fileIndex, long percent) {
                report.send(1, percent, fileIndex, null, 0, null);
            }

            @Override
            public void uploaded(int fileIndex, String uri) {
                report.send(6, 0, fileIndex, uri, 0, null);
            }

            @Override
            public void failed(int fileIndex, long code, String message) {
                report.send(7, 0, fileIndex, null, code, message);
            }

            @Override
            public void finished() {
            }
        });
    }
}
