/*
 * Decimal helpers that turn doubles into BigDecimal through Double.toString, so values like 2.02
 * keep their short decimal form, plus scale, money-format and compare helpers.
 */
package com.ixbevo.closerange.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BigDecimaUtils {

    /**
     * Named results of compareTo, matching what compare returns.
     */
    public static final int COMPARETO_GREATER = 1;
    public static final int COMPARETO_EQUALS = 0;
    public static final int COMPARETO_LESS = -1;

    /**
     * 截断多余的小数位
     *
     * @param newScale 保留新的小数点
     * @return BigDecimal
     */
    public static BigDecimal format(BigDecimal data, int newScale) {
        // ROUND_DOWN truncates toward zero: 1.239 at scale 2 gives 1.23, and -1.239 gives -1.23.
        return data.setScale(newScale, BigDecimal.ROUND_DOWN);
    }

    /**
     * 向正无穷方向进位
     *
     * @param newScale 保留新的小数点，不进行四舍五入，但是会进行进位操作
     * @return BigDecimal
     */
    public static BigDecimal formatRoundUp(BigDecimal data, int newScale) {
        // ROUND_CEILING moves toward positive infinity: 1.231 at scale 2 gives 1.24, while -1.239
        // gives -1.23.
        return data.setScale(newScale, BigDecimal.ROUND_CEILING);
    }


    /**
     * 钱的格式化
     *
     * @param amount 需要进行格式化的值
     * @return 格式化后的字符串
     */
    public static String moneyFormat(Double amount) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);//定义小数位数
        df.setGroupingSize(3);//定义每组分隔符数
        df.setRoundingMode(RoundingMode.FLOOR);//定义保留规则
        // With FLOOR and two fraction digits, 1234.567 prints as 1,234.56 in a locale with comma
        // grouping; a null amount throws on unboxing.
        return df.format(amount.doubleValue());
    }

    /**
     * 如果double类型保留值位小数，且小数位为0
     */
    public static String doubleTrans(Double amount) {
        // Math.round returns a long, so a whole value such as 3.0 prints as 3 while 3.5 keeps
        // String.valueOf form 3.5.
        if (Math.round(amount) - amount == 0) {//如果小数位是0
            return String.valueOf((long) amount.doubleValue());
        }
        return String.valueOf(amount);
    }


    /**
     * 进行加法运算
     */
    public static BigDecimal add(BigDecimal base, double value) {
        BigDecimal aBigDecimal = new BigDecimal(Double.toString(value));
        return base.add(aBigDecimal);
    }

    /**
     * 进行加法运算
     */
    public static BigDecimal add(BigDecimal base, BigDecimal augend) {
        return base.add(augend);
    }

    /**
     * 减法运算
     */
    public static Double subtract(double base, double value) {
        BigDecimal b1 = new BigDecimal(Double.toString(base));
        BigDecimal b2 = new BigDecimal(Double.toString(value));
        // The exact difference is turned back into a double, so 0.3 minus 0.1 gives 0.2 rather
        // than the plain double result 0.19999999999999998.
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法运算
     */
    public static BigDecimal multiply(BigDecimal base, BigDecimal value) {
        return base.multiply(value);
    }

    /**
     * 乘法运算
     * 先将double转换为String，因为double转换成BigDecimal会不精确，例如：2.02 转成BigDecimal后，会变成2.0199999999999999289457264239899814128875732421875，
     * 而String转换为BigDecimal会变成你想要的值（2.02）
     */
    public static BigDecimal multiply(BigDecimal base, double value) {
        BigDecimal aBigDecimal = new BigDecimal(Double.toString(value));
        return base.multiply(aBigDecimal);
    }

    public static BigDecimal divide(double base, double value) {
        BigDecimal b1 = new BigDecimal(Double.toString(base));
        BigDecimal b2 = new BigDecimal(Double.toString(value));
        // The quotient keeps ten decimal places with half-up rounding, so 1 divided by 3 gives
        // 0.3333333333; a zero divisor throws ArithmeticException.
        return b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal divide(BigDecimal base, BigDecimal value) {
        return base.divide(value, 10, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 比较大小
     * 如果 base 的值小于、等于或大于 value 的值，则返回 -1、0 或 1
     */
    public static int compare(double base, double value) {
        BigDecimal b1 = new BigDecimal(Double.toString(base));
        BigDecimal b2 = new BigDecimal(Double.toString(value));
        return b1.compareTo(b2);
    }

}
