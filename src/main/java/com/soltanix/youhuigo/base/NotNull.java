package com.soltanix.youhuigo.base;

/**
 * 非空注解，告知IDE不会为null
 */
public @interface NotNull {
}
