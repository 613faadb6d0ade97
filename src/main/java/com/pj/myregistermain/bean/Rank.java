/*
 * Holds the caller's rank and a list of rank entries, each a string-to-string map.
 */
package com.pj.myregistermain.bean;

import java.util.List;
import java.util.Map;

public class Rank {

    private int myRank;
    private List<Map<String,String>> rankItems;

    /**
     * Exposes myRank under the property name rank through getRank and setRank.
     */
    public int getRank() {
        return myRank;
    }

    public void setRank(int rank) {
        this.myRank = rank;
    }

    public List<Map<String, String>> getRankItems() {
        return rankItems;
    }

    public void setRankItems(List<Map<String, String>> rankItems) {
        this.rankItems = rankItems;
    }
}
