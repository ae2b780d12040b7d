// Replacement for UpdatePlugin's update model (filled by the app's UpdateParser). UpdateBuilder reads
// the version code, URL and content; the other values the app sets are its defaults (not forced, not
// ignored) or unused.
package org.lzh.framework.updatepluginlib.model;

public class Update {
    private String updateUrl;
    private String updateContent;
    private int versionCode;

    /**
     * The JSON is dropped; UpdatePlugin's Update keeps it.
     */
    public Update(String json) {
    }

    public void setUpdateTime(long updateTime) {
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setForced(boolean forced) {
    }

    public void setIgnore(boolean ignore) {
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
    }
}
