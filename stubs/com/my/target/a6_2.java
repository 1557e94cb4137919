// Stand-in for a myTarget ad under its shrunk name (a6_2), named only as a type.
package com.my.target;

public class a6_2 extends o_2 {
}
