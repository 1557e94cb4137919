// Stand-in for a myTarget SDK internal (obfuscated a6_2): a loaded ad section, the type only.
package com.my.target;

public class a6_2 extends o_2 {
}
