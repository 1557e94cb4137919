// Stand-in for a myTarget SDK internal (obfuscated o_2): a load result, the type only.
package com.my.target;

public class o_2 {
}
