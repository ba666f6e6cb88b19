// Stand-in.
package com.intellij.openapi.util;

/**
 * Empty, unlike IntelliJ's class, which stores user data by key.
 */
public class UserDataHolderBase {
}
