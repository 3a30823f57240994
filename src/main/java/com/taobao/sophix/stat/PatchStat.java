/*
 * Holds one patch statistic record. It carries an id that is unique within the process, a path,
 * status and version, and several numeric fields that stay at -9999 until they are set. The record
 * can be partly cleared and reused, and it renders two text forms that leave out unset values.
 */
package com.taobao.sophix.stat;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class PatchStat {

    /**
     * All records in one process share this prefix, so their ids differ only by the counter
     * suffix.
     */
    private static String processUuid = UUID.randomUUID().toString();
    private static AtomicInteger idCounter = new AtomicInteger(0);

    public String id;
    public int path;
    public String status;
    public int version;

    // -9999 marks a value that has not been set
    public long cost = -9999;
    public int genre = -9999;
    public long dex = -9999;
    public int load = -9999;
    public int errorCode = -9999;


    public PatchStat(int path) {
        // Ids take the form "<uuid>-1", "<uuid>-2", and so on, and incrementAndGet keeps them
        // distinct across threads.
        this.id = processUuid + "-" + idCounter.incrementAndGet();
        this.path = path;
    }

    /**
     * The copy keeps the source's id, so both report under the same id.
     */
    public PatchStat(PatchStat stat) {
        this.id = stat.id;
        this.path = stat.path;
        this.status = stat.status;
        this.version = stat.version;
        this.cost = stat.cost;
        this.genre = stat.genre;
        this.dex = stat.dex;
        this.load = stat.load;
        this.errorCode = stat.errorCode;
    }

    /**
     * Clears only status, cost and errorCode, while version, genre, dex and load keep their
     * values.
     */
    public void reset() {
        status = null;
        cost = -9999;
        errorCode = -9999;
    }

    /**
     * For path 3 and cost 120 with the other fields unset, the result is "path=3,cost=120". The
     * id, status, version and errorCode are never included.
     */
    public String describe() {
        StringBuilder builder = new StringBuilder();
        builder.append("path").append("=").append(path);
        if(cost != -9999) {
            builder.append(",");
            builder.append("cost").append("=").append(cost);
        }
        if(dex != -9999) {
            builder.append(",");
            builder.append("dex").append("=").append(dex);
        }
        if(genre != -9999) {
            builder.append(",");
            builder.append("genre").append("=").append(genre);
        }
        if(load != -9999) {
            builder.append(",");
            builder.append("load").append("=").append(load);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PatchStat{");
        sb.append("id='").append(id).append('\'');
        sb.append(", path=").append(path);
        sb.append(", status='").append(status).append('\'');
        sb.append(", version='").append(version).append('\'');
        if (cost != -9999) {
            sb.append(", cost=").append(cost);
        }
        if (genre != -9999) {
            sb.append(", genre=").append(genre);
        }
        if (dex != -9999) {
            sb.append(", dex=").append(dex);
        }
        if (load != -9999) {
            sb.append(", load=").append(load);
        }
        if (errorCode != -9999) {
            sb.append(", errorCode=").append(errorCode);
        }
        sb.append('}');
        return sb.toString();
    }
}
