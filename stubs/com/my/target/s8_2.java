// Stand-in for a myTarget SDK internal (obfuscated s8_2): a loaded banner section, the type only.
package com.my.target;

public class s8_2 extends o_2 {
}
