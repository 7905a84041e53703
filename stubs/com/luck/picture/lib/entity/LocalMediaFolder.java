// Stand-in for com.luck.picture.lib.entity.LocalMediaFolder (PictureSelector, not served): an album of the media store.
package com.luck.picture.lib.entity;

public class LocalMediaFolder {
    private long bucketId = -1;

    public long getBucketId() { return bucketId; }
    public void setBucketId(long bucketId) { this.bucketId = bucketId; }
}
