/*
 * Produces random integers, random alphanumeric strings and sets of distinct random integers.
 * getRandomSet replaces the shared static set, and putNum fills it by recursion through
 * getRandomNum until it holds length values.
 */
package com.syvolin.primary.Utils;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class RandomUtil {

    private static Set<Integer> integerSet;

    /**
     * @param min
     * @param max
     * @return 由 random.nextInt(max) 取余后加上 min 得到的随机数
     */
    public static int getRandomNum(int min, int max){
        // max must be positive or nextInt throws, and the result stays below max. For example, min
        // 0 and max 10 give 0..9. With min 3 and max 5, draws 0..4 pass through %3 and +3 to give
        // 3,4,5,3,4.
        Random random = new Random();
        //getNum，这个数以内的随机数
        int getNum = random.nextInt(max);
        //先取余，然后加上最小值
        return getNum%(max-min+1)+min;
    }

    /**
     * @return 随机Str
     */
    public static String getRandomString(int length){
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        //生成随机数字和字母
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        // The bound 62 matches str's length, so every index is valid.
        for (int i = 0; i <length; i++) {
            //随机取一个下标。
            int number = random.nextInt(62);
            //将产生的随机字符组合在一起。
            char num = str.charAt(number);

            sb.append(num);
        }
        return sb.toString();
    }


    /**
     *
     * @param length 随机num的长度
     * @param max 随机num的最大值: 0 <= x < max
     * @return 随机的set集合
     */
    public static Set<Integer> getRandomSet(int length, int max){
        integerSet = new HashSet<>();
        putNum(length,max);
        return integerSet;
    }

    private static void putNum(int length, int max){
        if(integerSet.size() < length){
            // Values lie in 0..max-1, so the recursion ends only when length is at most max; each
            // draw, duplicate or not, adds one stack frame.
            int num = getRandomNum(0,max);
            if(!integerSet.contains(num)){
                integerSet.add(num);
            }
            putNum(length,max);
        }
    }

}
