/*
 * Does double arithmetic through BigDecimal.valueOf, which uses each double's shortest decimal
 * text, so add(0.1, 0.2) gives 0.3 instead of 0.30000000000000004.
 */
package com.telsano.huoyb.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的加减乘除(避免double的二进制误差)
 */
public class MathUtil {

	public static double add(double a, double b) {
		return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
	}

	public static double subtract(double a, double b) {
		return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
	}

	public static double multiply(double a, double b) {
		return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
	}

	// 保留scale位小数, 四舍五入
	public static double divide(double a, double b, int scale) {
		// Example: divide(2, 3, 2) gives 0.67; a divisor of 0 throws ArithmeticException.
		return BigDecimal.valueOf(a)
				.divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP)
				.doubleValue();
	}
}
