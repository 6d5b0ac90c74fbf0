/*
 * Declares an empty public class with no fields or methods.
 */
package cn.com.lanrator.utils;

public class UserLoginInterface {
}
