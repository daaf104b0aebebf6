// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) walking route result parser of
// com.baidu.platform.core.d, named o_2 like the first-commit caller j_2 names it.
package com.baidu.platform.core.d;

public class o_2 extends com.baidu.platform.base.d_2 {
}
