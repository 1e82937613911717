package com.lantebex.silvertesco.model.me;

/**
 * The newest app version. The app prompts an update when maxVersion is above its own.
 */
public class VersionUpdate {

    private int maxVersion;
    private String downLoadUrl;

    public int getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }
}
