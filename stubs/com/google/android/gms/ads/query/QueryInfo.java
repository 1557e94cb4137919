// Stand-in for the Google Mobile Ads SDK (play-services-ads): the signals of one ad request, as a
// query string.
package com.google.android.gms.ads.query;

public class QueryInfo {
    private final String query;

    public QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
