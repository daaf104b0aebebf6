// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) indoor route result parser of
// com.baidu.platform.core.d, named f_2 like the first-commit caller j_2 names it.
package com.baidu.platform.core.d;

public class f_2 extends com.baidu.platform.base.d_2 {
}
