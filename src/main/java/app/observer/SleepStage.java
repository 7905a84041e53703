/*
 * Immutable value for one sleep stage span: start and end times with a confidence level. Equality,
 * hashing and printing all use these three fields.
 */
package app.observer;

import org.jetbrains.annotations.NotNull;

public final class SleepStage {

    public final int confidence;
    public final long endTime;
    public final long startTime;

    public SleepStage(long startTime, long endTime, int confidence) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.confidence = confidence;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SleepStage)) {
            return false;
        }
        SleepStage sleepStagesBean = (SleepStage) obj;
        if (this.startTime != sleepStagesBean.startTime) {
            return false;
        }
        if (this.endTime != sleepStagesBean.endTime) {
            return false;
        }
        return this.confidence == sleepStagesBean.confidence;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (hash(startTime)*31 + hash(endTime))*31 + confidence. For start
        // 1, end 2 and confidence 3 that is (31+2)*31+3 = 1026. Stages that are equal always get
        // equal hashes.
        return Integer.hashCode(this.confidence) + (Long.hashCode(this.endTime) + Long.hashCode(this.startTime) * 31) * 31;
    }

    @Override
    @NotNull
    public String toString() {
        // The printed label is SleepStagesBean rather than the class name, so log searches must
        // use that text.
        StringBuilder builder = new StringBuilder("SleepStagesBean(startTime=");
        builder.append(this.startTime);
        builder.append(", endTime=");
        builder.append(this.endTime);
        builder.append(", confidence=");
        builder.append(this.confidence);
        builder.append(")");
        return builder.toString();
    }
}
