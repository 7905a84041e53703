/*
 * Mutable holder for start and end times, source, title, and placement and rule identifiers;
 * fields are set directly, with no checks.
 */
package app.model;

public final class RecordInfo {
    public long startTime;
    public long endTime;
    public String source;
    public String title;
    public int type;
    public int level;
    public String ruleId;
    public String abtId;
    public int showType;
    public String placementId;
    public int isLocal;
    public String placementKey;
}
