// Stand-in for myTarget's ad base under its shrunk name (o_2), named only as a type.
package com.my.target;

public class o_2 {
}
