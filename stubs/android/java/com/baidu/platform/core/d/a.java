// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) bike route result parser of
// com.baidu.platform.core.d, named a like the first-commit caller j_2 names it.
package com.baidu.platform.core.d;

public class a extends com.baidu.platform.base.d_2 {
}
