// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) com.baidu.platform.base.d --
// named d_2 like the first-commit caller com.baidu.platform.core.d.j_2 names it: a search result
// parser; a(SearchType) names the kind of search it would read.
package com.baidu.platform.base;

public abstract class d_2 {
    public void a(SearchType searchType) {
    }
}
