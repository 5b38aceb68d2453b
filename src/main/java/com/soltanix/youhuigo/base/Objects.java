package com.soltanix.youhuigo.base;

import com.google.common.base.MoreObjects;

import java.util.Arrays;

/**
 * 对象帮助工具类
 */
public final class Objects {

    /**
     * Private constructor, so the class holds static helpers only and cannot be instantiated.
     */
    private Objects() {
    }


    /**
     * @see #equal(Object, Object)
     */
    public static boolean equals(Object a, Object b) {
        return equal(a, b);
    }


    /**
     * 检查两个对象是否相等，两者都为null时也视为相等
     *
     * @return {@code true}如果两个对象相等
     */
    public static boolean equal(Object a, Object b) {
        // The reference check covers both-null and same-instance cases. a.equals(b) runs only when
        // a is non-null, so b may be null.
        return (a == b) || (a != null && a.equals(b));
    }


    /**
     * 基于{@link Arrays#hashCode(Object[])}返回对象数组的哈希码
     *
     * @return {@code objects}的哈希码
     * @see Arrays#hashCode(Object[])
     */
    public static int hashCode(Object... objects) {
        // A null array hashes to 0. Element order matters, so hash(x, y) and hash(y, x) usually
        // differ.
        return Arrays.hashCode(objects);
    }


    /**
     * 基于{@link Arrays#hashCode(Object[])}返回对象数组的哈希码
     *
     * @return {@code objects}的哈希码
     * @see Arrays#hashCode(Object[])
     */
    public static int hash(Object... objects) {
        return hashCode(objects);
    }


    /**
     * 如果{@code a}不为null则返回{@code a}，否则返回{@code b}
     *
     * @return {@code a} if it is not {@code null};或
     *     否则{@code b}
     * @throws NullPointerException if both {@code a} and {@code b} are null
     * @see MoreObjects#firstNonNull
     */
    @Deprecated
    public static <T> T firstNonNull(T a, T b) {
        return MoreObjects.firstNonNull(a, b);
    }


}
