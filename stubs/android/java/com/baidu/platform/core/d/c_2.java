// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) driving route result parser of
// com.baidu.platform.core.d, named c_2 like the first-commit caller j_2 names it.
package com.baidu.platform.core.d;

public class c_2 extends com.baidu.platform.base.d_2 {
}
