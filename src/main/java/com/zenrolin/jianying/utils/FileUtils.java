/*
 * Declares FileUtils with no fields or methods in this package.
 */
package com.zenrolin.jianying.utils;

public class FileUtils {
}
