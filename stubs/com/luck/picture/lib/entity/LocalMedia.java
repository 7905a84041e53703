// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector, not served): one picked image or video.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LocalMedia implements Parcelable {
    private String path;
    private String sandboxPath;
    private String originalPath;
    private String mimeType;
    private int width;
    private int height;
    private boolean isOriginal;

    public LocalMedia() {
    }

    /** A content:// uri or a file path. */
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    /** The copy in the app's own storage, when one was made. */
    public String getSandboxPath() { return sandboxPath; }
    public void setSandboxPath(String sandboxPath) { this.sandboxPath = sandboxPath; }
    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public boolean isOriginal() { return isOriginal; }
    public void setOriginal(boolean original) { isOriginal = original; }

    /** The file to use: the sandbox copy, else the original when chosen, else the path. */
    public String getAvailablePath() {
        if (!TextUtils.isEmpty(sandboxPath)) return sandboxPath;
        if (isOriginal && !TextUtils.isEmpty(originalPath)) return originalPath;
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(sandboxPath);
        dest.writeString(originalPath);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (isOriginal ? 1 : 0));
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            LocalMedia m = new LocalMedia();
            m.path = in.readString();
            m.sandboxPath = in.readString();
            m.originalPath = in.readString();
            m.mimeType = in.readString();
            m.width = in.readInt();
            m.height = in.readInt();
            m.isOriginal = in.readByte() != 0;
            return m;
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
