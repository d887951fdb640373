/*
 * Stand-in for the QQ connect SDK's sign-in state, which the app's code names com.tencent.connect.b.m (only as the
 * type of a field it never sets) and no registry serves.
 */
package com.tencent.connect.b;

public class m {
}
