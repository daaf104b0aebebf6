// Stand-in for the Baidu Map SDK's internal (obfuscated, as shipped) mass-transit route result parser of
// com.baidu.platform.core.d, named h_2 like the first-commit caller j_2 names it.
package com.baidu.platform.core.d;

public class h_2 extends com.baidu.platform.base.d_2 {
}
