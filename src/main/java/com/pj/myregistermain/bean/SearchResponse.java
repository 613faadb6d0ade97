/*
 * Search response whose object list holds hits, each identified by a type code, id and name.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class SearchResponse extends Reporse {
    public List<searchResult> object;

    public static class searchResult {
        public int type;//hospital:1, department:0, doctor:2
        public long id;
        public String name;
    }
}
