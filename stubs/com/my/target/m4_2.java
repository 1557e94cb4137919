// Stand-in for a myTarget SDK internal (obfuscated m4_2): a request's settings, the type only.
package com.my.target;

public class m4_2 {
}
